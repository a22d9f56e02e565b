/*
 * Swaps the container screen's background-layer call inside drawScreen for a rounded panel that
 * fades in over 180 ms. The panel sits at field_147003_i, field_147009_r and is field_146999_f by
 * field_147000_g in size. With styleContainerScreens off, the shadowed func_146976_a is called as
 * before; with it on, that method is not called at all.
 */
package eva.sleek.mixin;

import eva.sleek.SleekConfig;
import eva.sleek.SleekRender;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(GuiContainer.class)
public abstract class MixinGuiContainer {
    @Shadow protected int field_146999_f;
    @Shadow protected int field_147000_g;
    @Shadow protected int field_147003_i;
    @Shadow protected int field_147009_r;

    private static final int PANEL_BORDER = 0x2E_FFFFFF;
    private static final int PANEL_TOP = 0xEE17171D;
    private static final int PANEL_BOTTOM = 0xEE101014;
    private static final int PANEL_RADIUS = 8;
    private static final long OPEN_FADE_MS = 180;

    /**
     * Time of this screen instance's first styled draw; 0 means not yet drawn, so each new screen
     * fades in again.
     */
    @Unique private long sleek$openedMs;

    @Shadow
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Redirect(method = "drawScreen", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/inventory/GuiContainer;drawGuiContainerBackgroundLayer(FII)V"))
    private void sleek$panel(GuiContainer self, float partialTicks, int mouseX, int mouseY) {
        if (!SleekConfig.styleContainerScreens) {
            func_146976_a(partialTicks, mouseX, mouseY);
            return;
        }
        long now = Minecraft.func_71386_F();
        // fade the panel in from the first frame it is drawn
        if (sleek$openedMs == 0L) sleek$openedMs = now;
        // Elapsed time over 180 ms goes to smoothstep, e.g. 90 ms passes 0.5. Every colour below
        // has its alpha run through withAlpha with this value.
        float alpha = SleekRender.smoothstep((now - sleek$openedMs) / (float) OPEN_FADE_MS);
        int x = field_147003_i, y = field_147009_r, w = field_146999_f, h = field_147000_g;
        // Glass: a dark base, then a translucent white layer, then an inner gradient from 0x33 at
        // the top to 0x1F at the bottom, then the looping sheen.
        if (SleekConfig.liquidGlass) {
            SleekRender.fillRounded(x, y, w, h, PANEL_RADIUS,
                    SleekRender.withAlpha(0xB0_101014, alpha), SleekRender.withAlpha(0xB0_101014, alpha), true, true);
            SleekRender.fillRounded(x, y, w, h, PANEL_RADIUS,
                    SleekRender.withAlpha(0x80FFFFFF, alpha), SleekRender.withAlpha(0x80FFFFFF, alpha), true, true);
            SleekRender.fillRounded(x + 1, y + 1, w - 2, h - 2, PANEL_RADIUS - 1,
                    SleekRender.withAlpha(0x33FFFFFF, alpha), SleekRender.withAlpha(0x1FFFFFFF, alpha), true, true);
            SleekRender.glassSheen(x + 1, y + 1, w - 2, h - 2, PANEL_RADIUS - 1,
                    SleekRender.loopPhase(now, 2600L), SleekRender.withAlpha(0xFFFFFFFF, alpha));
        } else {
            // Plain: the border colour over the whole rect, then the top-to-bottom body gradient
            // inset by one pixel.
            SleekRender.fillRounded(x, y, w, h, PANEL_RADIUS,
                    SleekRender.withAlpha(PANEL_BORDER, alpha), SleekRender.withAlpha(PANEL_BORDER, alpha),
                    true, true);
            SleekRender.fillRounded(x + 1, y + 1, w - 2, h - 2, PANEL_RADIUS - 1,
                    SleekRender.withAlpha(PANEL_TOP, alpha), SleekRender.withAlpha(PANEL_BOTTOM, alpha),
                    true, true);
        }
    }
}
