package eva.sleek.client.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import eva.sleek.client.SleekConfig;
import eva.sleek.client.SleekRender;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.contextualbar.ExperienceBarRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Styles the experience bar: a dark rounded track with a thin border, and a green fill that eases
 * smoothly as XP changes instead of snapping.
 */
@Mixin(ExperienceBarRenderer.class)
public class ExperienceBarMixin {

	private static final int BORDER = 0x1EFF_FFFF;
	private static final int TRACK  = 0xC210_1014;
	private static final int FILL_TOP = 0xFF8C_E24D;
	private static final int FILL_BOTTOM = 0xFF5F_B32B;

	/**
	 * Negative means no fill has been drawn yet, so the first styled frame jumps straight to the
	 * target width instead of easing up from zero.
	 */
	@Unique private float sleek$fill = -1f;
	@Unique private long sleek$lastMs = -1L;

	/**
	 * First blit in {@code extractBackground} = the whole-bar background sprite. Draw our own rounded
	 * track instead.
	 */
	@Redirect(
			method = "extractBackground",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIII)V", ordinal = 0)
	)
	private void sleek$xpTrack(GuiGraphicsExtractor graphics, RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
		if (!SleekConfig.styleExperienceBar) {
			graphics.blitSprite(pipeline, sprite, x, y, width, height);
			return;
		}
		// Half the height gives fully round ends; the inner pass shrinks the radius by one so its
		// corners stay concentric with the 1px border.
		int r = height / 2;
		SleekRender.fillRounded(graphics, x, y, width, height, r, BORDER, BORDER, true, true);
		SleekRender.fillRounded(graphics, x + 1, y + 1, width - 2, height - 2, Math.max(r - 1, 0), TRACK, TRACK, true, true);
	}

	/**
	 * The progress blit = the fill, sized to the current progress. We draw our own smoothly-eased
	 * fill over the track instead, so the bar grows/shrinks eased rather than snapping.
	 */
	@Redirect(
			method = "extractBackground",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIIIIIII)V", ordinal = 0)
	)
	private void sleek$xpFill(GuiGraphicsExtractor graphics, RenderPipeline pipeline, Identifier sprite,
			int spriteWidth, int spriteHeight, int u, int v, int x, int y, int drawWidth, int drawHeight) {
		if (!SleekConfig.styleExperienceBar) {
			graphics.blitSprite(pipeline, sprite, spriteWidth, spriteHeight, u, v, x, y, drawWidth, drawHeight);
			return;
		}
		long now = Util.getMillis();
		// The first frame assumes one second has passed, which has no effect because the fill is
		// seeded from drawWidth on that same frame.
		float dt = sleek$lastMs < 0 ? 1f : (now - sleek$lastMs) / 1000f;
		sleek$lastMs = now;

		sleek$fill = sleek$fill < 0 ? drawWidth : SleekRender.approach(sleek$fill, drawWidth, dt, 10f);
		int r = drawHeight / 2;
		int inset = 1;
		// The fill is inset 1px on every side so the border ring stays visible; e.g. an eased
		// width of 40.4 rounds to 40 and draws 38px wide.
		int fillW = Math.max(0, Math.round(sleek$fill) - inset * 2);
		int fillH = Math.max(0, drawHeight - inset * 2);
		// Nothing is drawn at zero progress, or when the inset leaves no area.
		if (fillW > 0 && fillH > 0) {
			SleekRender.fillRounded(graphics, x + inset, y + inset, fillW, fillH, Math.max(r - 1, 0),
					FILL_TOP, FILL_BOTTOM, true, false);
		}
	}
}
