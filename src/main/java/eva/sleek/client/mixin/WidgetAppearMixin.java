package eva.sleek.client.mixin;

import eva.sleek.client.SleekConfig;
import eva.sleek.client.SleekRender;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.util.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes every button/widget <b>slide up into place</b> when it first renders: it starts a few pixels
 * lower and eases up to its resting position over a short duration. The motion is applied with a
 * matrix transform around the vanilla render so it never disturbs hit-testing, and it is delayed by
 * the widget's vertical position so the menu cascades in.
 */
@Mixin(AbstractWidget.class)
public abstract class WidgetAppearMixin {

	private static final long DURATION_MS = 180L;
	private static final float RISE_PX = 10f;

	/**
	 * This is set on the first animated render and never reset, so each widget instance rises only
	 * once.
	 */
	@Unique private long sleek$bornMs = -1L;
	@Unique private boolean sleek$pushed;

	@Inject(method = "extractRenderState", at = @At("HEAD"))
	private void sleek$appearStart(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
		// Clear this first so the RETURN hook pops only a matrix pushed during this same call.
		sleek$pushed = false;
		if (!SleekConfig.animateMenus) return;

		long now = Util.getMillis();
		if (sleek$bornMs < 0) sleek$bornMs = now; // first render anchors the cascade clock

		AbstractWidget self = (AbstractWidget) (Object) this;
		// stagger by vertical position so widgets ripple in top-to-bottom (capped so big menus don't lag)
		float delay = Math.min(90f, self.getY() * 0.25f);
		// t is negative while the delay runs and reaches 1 after the delay plus 180 ms.
		float t = ((now - sleek$bornMs) - delay) / (float) DURATION_MS;
		// Settled widgets skip the push entirely.
		if (t >= 1f) return; // already settled

		float dy = (1f - SleekRender.smoothstep(t)) * RISE_PX;
		// Every push must be matched by the pop in sleek$appearEnd, and sleek$pushed records that
		// it happened.
		graphics.pose().pushMatrix();
		graphics.pose().translate(0f, dy);
		sleek$pushed = true;
	}

	@Inject(method = "extractRenderState", at = @At("RETURN"))
	private void sleek$appearEnd(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
		if (sleek$pushed) {
			graphics.pose().popMatrix();
			sleek$pushed = false;
		}
	}
}
