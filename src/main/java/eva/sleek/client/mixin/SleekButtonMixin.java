package eva.sleek.client.mixin;

import eva.sleek.client.SleekConfig;
import eva.sleek.client.SleekRender;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.util.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces vanilla's flat buttons across menus. Instead of drawing the stock button sprite, we paint a
 * modern rounded button:
 *
 * <ul>
 *   <li><b>Images/state:</b> rounded corners, theme accent border + hover tint, and a dimmed
 *       treatment for inactive buttons. When liquid glass is enabled, buttons use a translucent glass
 *       style with a moving sheen.</li>
 *   <li><b>Animation:</b> hover swells the button smoothly; a press nudges it in briefly.</li>
 * </ul>
 *
 * We cancel the default sprite draw while our style is active, so the text pass afterward still runs
 * normally.
 */
@Mixin(AbstractButton.class)
public abstract class SleekButtonMixin {

	// stateful per-button (single-threaded, render thread only)
	@Unique private float sleek$hover;
	@Unique private long sleek$lastMs = -1L;
	/**
	 * This starts far enough in the past that no squeeze shows before the first click.
	 */
	@Unique private long sleek$pressMs = -1000L;

	// default (non-glass) palette
	private static final int BORDER_NORMAL = 0x26FF_FFFF;
	private static final int BORDER_HOVER  = 0xFF5B_8DEF;
	private static final int BORDER_DISABLED = 0x14FF_FFFF;
	private static final int BODY_NORMAL   = 0xF01C_1C22;
	private static final int BODY_HOVER    = 0xF026_3447;
	private static final int BODY_DISABLED = 0xA016_1619;

	/** Replace vanilla's flat sprite with our modern button, drawn at a smoothly-animated size. */
	@Inject(at = @At("HEAD"), method = "extractDefaultSprite", cancellable = true)
	private void sleek$modernRender(GuiGraphicsExtractor graphics, CallbackInfo ci) {
		if (!SleekConfig.styleButtons) return; // style disabled -> keep vanilla artwork

		AbstractButton self = (AbstractButton) (Object) this;

		int x = self.getX();
		int y = self.getY();
		int w = self.getWidth();
		int h = self.getHeight();

		// pick a corner radius that suits the button's size
		int r = h >= 20 ? 6 : (h >= 14 ? 4 : 2);

		// ---------- animation: smooth hover swell + press nudge, eased directly from frame time ----------
		long now = Util.getMillis();
		// The first draw has no earlier timestamp, so a one-second step is assumed.
		float dt = sleek$lastMs < 0 ? 1f : (now - sleek$lastMs) / 1000f;
		sleek$lastMs = now;

		// Inactive buttons never swell, even when hovered or focused.
		float hoverTarget = (self.isActive() && self.isHoveredOrFocused()) ? 1f : 0f;
		sleek$hover = SleekRender.approach(sleek$hover, hoverTarget, dt, 14f);
		// Hover rounds to a whole pixel, flipping at 0.5, so the swell is 0 or 1px on each side.
		int grow = Math.round(sleek$hover); // eased swell by up to +1px, centred

		long sincePress = now - sleek$pressMs;
		// The squeeze lasts 120 ms and shrinks from 2px to 0; at 60 ms it removes 1px. With full
		// hover at the press, the net grow starts at -1.
		if (sincePress < 120) {
			// quick inward squeeze that relaxes back
			grow -= Math.round((1f - (sincePress / 120f)) * 2f);
		}

		// A negative grow shrinks the box inward while keeping it centred.
		x -= grow;
		y -= grow;
		w += grow * 2;
		h += grow * 2;

		// ---------- colour by state, blended by the hover amount so the change is smooth ----------
		int accent = SleekConfig.accent();
		int border;
		int body;
		// Inactive colours are fixed and skip the accent and hover blend.
		if (!self.isActive()) {
			border = SleekConfig.liquidGlass ? 0x18FF_FFFF : BORDER_DISABLED;
			body = SleekConfig.liquidGlass ? 0x14FF_FFFF : BODY_DISABLED;
		} else if (SleekConfig.liquidGlass) {
			border = SleekRender.lerpArgb(0x40FF_FFFF, accent, sleek$hover);
			body = SleekRender.lerpArgb(0x24FF_FFFF, 0x3CFF_FFFF, sleek$hover);
		} else {
			border = SleekRender.lerpArgb(BORDER_NORMAL, accent, sleek$hover);
			body = SleekRender.lerpArgb(BODY_NORMAL, SleekRender.scaleRgb(accent, 0.32f, 240), sleek$hover);
		}
		if (SleekConfig.liquidGlass) {
			SleekRender.fillRounded(graphics, x, y, w, h, r, 0xA010_1014, 0xA010_1014, true, true);
		}
		SleekRender.fillRounded(graphics, x, y, w, h, r, border, border, true, true); // outer ring with alpha
		SleekRender.fillRounded(graphics, x + 1, y + 1, w - 2, h - 2, Math.max(r - 1, 0), body, body, true, true); // body
		if (SleekConfig.liquidGlass && self.isActive()) {
			// offset the sheen per button so they don't all shimmer in sync
			float sheenPhase = SleekRender.loopPhase(now + (System.identityHashCode(self) & 1023), 2600L);
			SleekRender.glassSheen(graphics, x + 1, y + 1, w - 2, h - 2, Math.max(r - 1, 0), sheenPhase, 0xFFFFFFFF);
		}

		// The cancel comes only after the custom drawing, and only when styling is on; otherwise
		// the vanilla sprite draws.
		ci.cancel();
	}

	/** Clicking starts the press animation. */
	@Inject(at = @At("HEAD"), method = "onClick")
	private void sleek$pressPulse(MouseButtonEvent event, boolean doubleClick, CallbackInfo ci) {
		// Every onClick call restarts the 120 ms squeeze, without checking whether the button is
		// active.
		sleek$pressMs = Util.getMillis();
	}
}
