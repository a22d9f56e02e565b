/*
 * Restyles the hotbar by redirecting the two drawTexturedModalRect calls in renderTooltip. The
 * first becomes a rounded panel from sleek$panel, and the second a selection box whose x is eased
 * by a spring instead of jumping between slots. Both fall back to func_73729_b with the original
 * arguments when styleHotbar is off. Vignette drawing is cancelled outright when hideVignette is
 * set.
 */
package eva.sleek.mixin;

import eva.sleek.SleekConfig;
import eva.sleek.SleekRender;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiIngame.class)
public abstract class MixinGuiIngame {

    private static final int BORDER = 0x22FFFFFF;
    private static final int BODY = 0xC214141A;     // ~76% near-black
    private static final int SELECTION_FILL = 0x2EFFFFFF;

    /**
     * Spring state for the selection's x, kept per GuiIngame; sleek$hbMs is the previous frame
     * time, -1 before the first.
     */
    @Unique private final SleekRender.Spring sleek$selX = new SleekRender.Spring();
    @Unique private long sleek$hbMs = -1L;

    /** Redirect BOTH hotbar draws inside renderTooltip (ordinal 0 = frame, 1 = selection highlight). */
    @Redirect(method = "renderTooltip", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiIngame;drawTexturedModalRect(IIIIII)V", ordinal = 0))
    private void sleek$hotbarFrame(GuiIngame self, int x, int y, int u, int v, int w, int h) {
        if (!SleekConfig.styleHotbar) { self.func_73729_b(x, y, u, v, w, h); return; }
        // Rounded backdrop in place of the vanilla hotbar texture.
        sleek$panel(x, y, w, h);
    }

    @Redirect(method = "renderTooltip", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiIngame;drawTexturedModalRect(IIIIII)V", ordinal = 1))
    private void sleek$hotbarSelection(GuiIngame self, int ox, int oy, int u, int v, int w, int h) {
        if (!SleekConfig.styleHotbar) { self.func_73729_b(ox, oy, u, v, w, h); return; }
        // Eased sliding selection: smooth position instead of snapping.
        long now = Minecraft.func_71386_F();
        // Seconds between frames, with one second used on the first frame.
        float dt = sleek$hbMs < 0 ? 1f : (now - sleek$hbMs) / 1000f;
        sleek$hbMs = now;
        // The spring's target is the vanilla x, ox, passed with 600 and 26; the result is rounded
        // to whole pixels.
        int sx = Math.round(sleek$selX.update(ox, dt, 600f, 26f));
        int acc = SleekConfig.accent();
        SleekRender.fillRounded(sx + 2, oy + 2, 20, 20, 6, SELECTION_FILL);
        // A 14 px accent bar, 2 px tall, at sx + 5, which centres it on the 20 px box that starts
        // at sx + 2.
        SleekRender.fillRoundedY(sx + 5, oy + 19, 14, 2, 1,
                acc, acc, true, true);
        // we draw it; skip the vanilla sprite blit
    }

    @Unique private void sleek$panel(int x, int y, int w, int h) {
        int r = 6;
        // Same layering as the glass container panel, with radius 6 and the sheen driven by
        // wall-clock time.
        if (SleekConfig.liquidGlass) {
            SleekRender.fillRounded(x, y, w, h, r, 0xA0101014, 0xA0101014, true, true);
            SleekRender.fillRounded(x, y, w, h, r, 0x50FFFFFF, 0x50FFFFFF, true, true);
            SleekRender.fillRounded(x + 1, y + 1, w - 2, h - 2, r - 1, 0x30FFFFFF, 0x1CFFFFFF, true, true);
            SleekRender.glassSheen(x + 1, y + 1, w - 2, h - 2, r - 1,
                    SleekRender.loopPhase(Minecraft.func_71386_F(), 2600L), 0xFFFFFFFF);
        } else {
            SleekRender.fillRounded(x, y, w, h, r, BORDER, BORDER, true, true);
            SleekRender.fillRounded(x + 1, y + 1, w - 2, h - 2, r - 1, BODY, BODY, true, true);
        }
    }

    @Inject(method = "renderVignette", at = @At("HEAD"), cancellable = true)
    private void sleek$vignette(float level, ScaledResolution res, CallbackInfo ci) {
        if (SleekConfig.hideVignette) ci.cancel();
    }
}
