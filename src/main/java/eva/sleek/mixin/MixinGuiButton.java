/*
 * Replaces button drawing with rounded, layered fills when SleekConfig.styleButtons is on and
 * field_146125_m is true; otherwise the vanilla drawButton runs untouched. Each draw recomputes
 * field_146123_n from the mouse and eases a per-button hover value by elapsed time. It then picks
 * border, body and text colours from one of three palettes, draws the shape, calls func_146119_b,
 * centres the label and cancels the original method.
 */
package eva.sleek.mixin;

import eva.sleek.SleekConfig;
import eva.sleek.SleekRender;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiButton.class)
public abstract class MixinGuiButton {

    @Shadow public int field_146128_h;
    @Shadow public int field_146129_i;
    @Shadow public int field_146120_f;
    @Shadow public int field_146121_g;
    @Shadow public boolean field_146124_l;
    @Shadow public boolean field_146125_m;
    @Shadow protected boolean field_146123_n;
    @Shadow public String field_146126_j;

    @Shadow
    protected abstract void func_146119_b(Minecraft mc, int mouseX, int mouseY);

    /**
     * Hover amount eased toward 1 or 0; sleek$lastMs is the time of the previous draw, -1 until
     * the first.
     */
    @Unique private float sleek$hover;
    @Unique private long sleek$lastMs = -1L;

    @Inject(method = {"drawButton"}, at = {@At("HEAD")}, cancellable = true)
    private void sleek$draw(Minecraft mc, int mouseX, int mouseY, CallbackInfo ci) {
        if (!SleekConfig.styleButtons || !this.field_146125_m) return;
        // Half-open hit test: with x 10 and width 100, mouseX 10 is inside and 110 is not.
        this.field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
        int x = field_146128_h, y = field_146129_i, w = field_146120_f, h = field_146121_g;
        // Radius follows height: 20 or more gives 6, 14 to 19 gives 4, anything smaller gives 2.
        int r = h >= 20 ? 6 : h >= 14 ? 4 : 2;

        long now = Minecraft.func_71386_F();
        // Seconds since the last draw, e.g. 16 ms gives 0.016; the first draw has no previous time
        // and uses a full second.
        float dt = sleek$lastMs < 0 ? 1f : (now - sleek$lastMs) / 1000f;
        sleek$lastMs = now;
        // snappy hover response
        sleek$hover = SleekRender.approach(sleek$hover, (field_146124_l && field_146123_n) ? 1f : 0f, dt, 14f);

        int accent = SleekConfig.accent();
        int border, body, txt;
        if (!field_146124_l) {
            border = SleekConfig.liquidGlass ? 0x18FFFFFF : 0x14FFFFFF;
            body = SleekConfig.liquidGlass ? 0x14FFFFFF : 0xA0161619;
            txt = 0xFF5C5C60;
        } else if (SleekConfig.liquidGlass) {
            border = SleekRender.lerpArgb(0x40_FFFFFF, accent, sleek$hover);
            body = SleekRender.lerpArgb(0x24_FFFFFF, 0x3C_FFFFFF, sleek$hover);
            txt = 0xFFF2F2F2;
        } else {
            border = SleekRender.lerpArgb(0x26_FFFFFF, accent, sleek$hover);
            body = SleekRender.lerpArgb(0xF0_1C1C22, SleekRender.scaleRgb(accent, 0.32f, 240), sleek$hover);
            txt = 0xFFF2F2F2;
        }
        if (SleekConfig.liquidGlass) {
            // Dark base under the translucent glass layers that are drawn after it.
            SleekRender.fillRounded(x, y, w, h, r, 0xA0_101014, 0xA0_101014, true, true);
        }
        SleekRender.fillRounded(x, y, w, h, r, border, border, true, true);
        // Body inset by one pixel with a radius one smaller, leaving a 1 px ring of the border
        // colour.
        SleekRender.fillRounded(x + 1, y + 1, w - 2, h - 2, Math.max(r - 1, 0), body, body, true, true);

        // Slow looping sheen, phase-offset per button so they don't move in sync.
        if (SleekConfig.liquidGlass && field_146124_l) {
            // identityHashCode & 1023 shifts the clock by 0 to 1023 ms within the 2600 ms loop.
            SleekRender.glassSheen(x + 1, y + 1, w - 2, h - 2, Math.max(r - 1, 0),
                    SleekRender.loopPhase(now + (System.identityHashCode(this) & 1023), 2600L), 0xFFFFFFFF);
        }

        func_146119_b(mc, mouseX, mouseY); // sliders drag and draw their knob here, as in vanilla
        FontRenderer fr = mc.field_71466_p;
        int tw = fr.func_78256_a(field_146126_j);
        fr.func_175063_a(field_146126_j, x + (w - tw) / 2f, y + (h - 8) / 2f, txt);
        // Cancelling stops the vanilla texture and label from drawing over this one.
        ci.cancel();
    }
}
