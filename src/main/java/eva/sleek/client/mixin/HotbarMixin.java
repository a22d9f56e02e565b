package eva.sleek.client.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import eva.sleek.client.SleekConfig;
import eva.sleek.client.SleekRender;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Styles the in-game hotbar: a translucent rounded dock behind the row, and a selection highlight that
 * <b>slides smoothly</b> between slots whenever the selection changes, underlined in the configured
 * accent colour.
 */
@Mixin(Gui.class)
public class HotbarMixin {

	private static final int BORDER = 0x22FF_FFFF;
	private static final int BODY   = 0xC214_141A;
	private static final int SELECTION_FILL = 0x2EFF_FFFF;
	private static final int ACCENT = 0xFF5B_8DEF;

	// slide state for the selection highlight
	@Unique private final SleekRender.Spring sleek$selX = new SleekRender.Spring();
	/**
	 * This is updated only by the selection redirect and is negative until the first styled
	 * selection draw.
	 */
	@Unique private long sleek$lastMs = -1L;

	/** 1st blit = hotbar background -> draw a rounded dock in its place. */
	@Redirect(
			method = "extractItemHotbar",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIII)V", ordinal = 0)
	)
	private void sleek$hotbarBackground(GuiGraphicsExtractor graphics, RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
		if (!SleekConfig.styleHotbar) {
			graphics.blitSprite(pipeline, sprite, x, y, width, height);
			return;
		}
		sleek$panel(graphics, x, y, width, height);
	}

	/** 2nd blit = selection highlight -> instead draw the sliding highlight. */
	@Redirect(
			method = "extractItemHotbar",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIII)V", ordinal = 1)
	)
	private void sleek$selection(GuiGraphicsExtractor graphics, RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
		if (!SleekConfig.styleHotbar) {
			graphics.blitSprite(pipeline, sprite, x, y, width, height);
			return;
		}
		long now = Util.getMillis();
		// There is no earlier timestamp on the first frame, so a one-second step is passed.
		float dt = sleek$lastMs < 0 ? 1f : (now - sleek$lastMs) / 1000f;
		sleek$lastMs = now;

		// slide smoothly toward the selected slot's x
		int sx = Math.round(sleek$selX.update(x, dt, 600f, 26f));
		int accent = SleekConfig.accent();
		// soft tint + a crisp accent underline
		SleekRender.fillRounded(graphics, sx + 1, y + 1, width - 2, height - 1, 6, SELECTION_FILL);
		// The underline sits 3px above the bottom, 5px in from each side; e.g. a 24px-wide slot
		// gives a 14px line.
		SleekRender.fillRoundedY(graphics, sx + 5, y + height - 3, width - 10, 2, 1, accent, accent, true, true);
	}

	/**
	 * The offhand slot, drawn either left (ordinal 2) or right (ordinal 3) of the hotbar. Draw a panel
	 * in its place, trimmed by 3px on one side and slightly inset vertically.
	 */
	@Redirect(
			method = "extractItemHotbar",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIII)V", ordinal = 2)
	)
	private void sleek$offhandLeft(GuiGraphicsExtractor graphics, RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
		if (!SleekConfig.styleHotbar) {
			graphics.blitSprite(pipeline, sprite, x, y, width, height);
			return;
		}
		// The width loses 3px from the right, and the height loses 1px at the top and bottom.
		sleek$panel(graphics, x, y + 1, width - 3, height - 2);
	}

	@Redirect(
			method = "extractItemHotbar",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIII)V", ordinal = 3)
	)
	private void sleek$offhandRight(GuiGraphicsExtractor graphics, RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
		if (!SleekConfig.styleHotbar) {
			graphics.blitSprite(pipeline, sprite, x, y, width, height);
			return;
		}
		// This mirrors the left case: shifting x by 3 moves the trim to the left edge.
		sleek$panel(graphics, x + 3, y + 1, width - 3, height - 2);
	}

	/** Translucent rounded panel (glass style when liquid glass is on) used by the dock and the offhand slot. */
	@Unique
	private void sleek$panel(GuiGraphicsExtractor graphics, int x, int y, int width, int height) {
		int r = 6;
		if (SleekConfig.liquidGlass) {
			// The glass layers blend in order: a dark translucent base, a white wash over the same
			// area, an inner gradient, then the sheen. Reordering them changes the resulting
			// colour.
			SleekRender.fillRounded(graphics, x, y, width, height, r, 0xA010_1014, 0xA010_1014, true, true);
			SleekRender.fillRounded(graphics, x, y, width, height, r, 0x50FF_FFFF, 0x50FF_FFFF, true, true);
			SleekRender.fillRounded(graphics, x + 1, y + 1, width - 2, height - 2, Math.max(r - 1, 0), 0x30FF_FFFF, 0x1CFF_FFFF, true, true);
			// The sheen phase loops every 2600 ms of clock time, so it keeps moving even when the
			// hotbar is otherwise static.
			SleekRender.glassSheen(graphics, x + 1, y + 1, width - 2, height - 2, Math.max(r - 1, 0), SleekRender.loopPhase(Util.getMillis(), 2600L), 0xFFFFFFFF);
			return;
		}
		SleekRender.fillRounded(graphics, x, y, width, height, r, BORDER, BORDER, true, true);
		SleekRender.fillRounded(graphics, x + 1, y + 1, width - 2, height - 2, Math.max(r - 1, 0), BODY, BODY, true, true);
	}
}
