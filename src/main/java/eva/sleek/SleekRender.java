package eva.sleek;

import net.minecraft.client.gui.Gui;

/**
 * Rendering primitives and motion helpers shared across every Sleek component.
 *
 * <p>Drawing goes through {@link Gui#func_73734_a}; the static helpers hold no state between
 * calls, while {@link Spring} keeps its own per-instance motion state.
 */
public final class SleekRender {

    private SleekRender() {}

    /** Draws a solid rectangle spanning {@code [left, right) x [top, bottom)}; skips empty or fully transparent ones. */
    private static void rect(int left, int top, int right, int bottom, int color) {
        // Both end bounds are exclusive, so a zero-width or zero-height rect draws nothing. Colors
        // need alpha in the top byte: 0x5B8DEF with no alpha is skipped.
        if (right > left && bottom > top && (color >>> 24) != 0) {
            Gui.func_73734_a(left, top, right, bottom, color);
        }
    }

    /** {@link #fillRounded} with all four corners rounded and a flat, single-color fill. */
    public static void fillRounded(int x, int y, int width, int height, int radius, int color) {
        fillRounded(x, y, width, height, radius, color, color, true, true);
    }

    /**
     * Fills a rounded rectangle spanning {@code (x, y)} to {@code (x + width, y + height)} with a
     * {@code topColor}-to-{@code bottomColor} vertical gradient, with independent left/right corner
     * rounding.
     */
    public static void fillRounded(int x, int y, int width, int height, int radius, int topColor, int bottomColor, boolean roundLeft, boolean roundRight) {
        fillRoundedCore(x, y, width, height, radius, topColor, bottomColor, roundLeft, roundRight, roundLeft, roundRight);
    }

    /**
     * {@link #fillRounded} but with independent <b>top/bottom</b> corner rounding instead of
     * left/right.
     */
    public static void fillRoundedY(int x, int y, int width, int height, int radius, int topColor, int bottomColor, boolean roundTop, boolean roundBottom) {
        fillRoundedCore(x, y, width, height, radius, topColor, bottomColor, roundTop, roundTop, roundBottom, roundBottom);
    }

    /**
     * The actual rasterizer: row-by-row, with per-corner-flag anti-aliased arc edges on whichever
     * of the four corners are enabled.
     */
    private static void fillRoundedCore(int x, int y, int width, int height, int radius, int topColor, int bottomColor, boolean roundTL, boolean roundTR, boolean roundBL, boolean roundBR) {
        if (width <= 0 || height <= 0) {
            return;
        }
        // The radius is clamped to half the shorter side so the top and bottom corner zones never
        // overlap. A 60x2 bar gets at most radius 1, and a negative radius becomes 0.
        radius = Math.max(0, Math.min(radius, Math.min(width, height) / 2));
        for (int row = 0; row < height; row++) {
            // Dividing by height - 1 makes the first row exactly topColor and the last row exactly
            // bottomColor. A one-row fill would divide by zero, hence the guard.
            int color = height <= 1 ? topColor : lerpArgb(topColor, bottomColor, (float) row / (height - 1));
            boolean topZone = row < radius;
            boolean botZone = row >= height - radius;
            boolean leftRound = (topZone && roundTL) || (botZone && roundBL);
            boolean rightRound = (topZone && roundTR) || (botZone && roundBR);
            if (!leftRound && !rightRound) {
                rect(x, y + row, x + width, y + row + 1, color);
                continue;
            }
            // Vertical distance from this row's pixel centre to the arc centre. With radius 4, row
            // 0 gives 3.5, and the last row mirrors it.
            float dyc = topZone ? (radius - (row + 0.5F)) : (radius - (height - row - 0.5F));
            int solidLeft = 0;
            int solidRight = width;
            if (leftRound) {
                solidLeft = radius;
                // Scans from the outer edge inward and stops at the first fully covered pixel,
                // where the solid span begins.
                for (int px = 0; px < radius; px++) {
                    float cov = cornerCoverage(radius, radius - (px + 0.5F), dyc);
                    if (cov >= 0.999F) {
                        solidLeft = px;
                        break;
                    }
                    // Nearly invisible edge pixels are skipped instead of drawn.
                    if (cov > 0.02F) {
                        rect(x + px, y + row, x + px + 1, y + row + 1, withAlpha(color, cov));
                    }
                }
            }
            if (rightRound) {
                solidRight = width - radius;
                for (int px = 0; px < radius; px++) {
                    float cov = cornerCoverage(radius, radius - (px + 0.5F), dyc);
                    if (cov >= 0.999F) {
                        solidRight = width - px;
                        break;
                    }
                    if (cov > 0.02F) {
                        rect(x + width - px - 1, y + row, x + width - px, y + row + 1, withAlpha(color, cov));
                    }
                }
            }
            // Narrow shapes can leave no solid middle after both corner scans.
            if (solidRight > solidLeft) {
                rect(x + solidLeft, y + row, x + solidRight, y + row + 1, color);
            }
        }
    }

    /** Approximate fraction of a pixel, offset {@code (dxc, dyc)} from the corner circle's center, that lies inside the arc. */
    private static float cornerCoverage(int radius, float dxc, float dyc) {
        // A pixel at or past the circle centre horizontally lies fully inside the arc.
        if (dxc <= 0) {
            return 1F;
        }
        float d = (float) Math.sqrt(dxc * dxc + dyc * dyc);
        // A one-pixel linear ramp across the arc edge. With radius 4 and offset (0.5, 3.5), d is
        // about 3.54 and coverage about 0.96.
        return Math.max(0F, Math.min(1F, radius - d + 0.5F));
    }

    /** Returns {@code color} with its alpha channel scaled by {@code mul} (clamped to 0..1). */
    public static int withAlpha(int color, float mul) {
        // Scales the existing alpha and truncates: 0xFF at 0.5 becomes 127.
        int a = (int) (((color >>> 24) & 0xFF) * Math.max(0F, Math.min(1F, mul)));
        return (a << 24) | (color & 0xFFFFFF);
    }

    /** Scales {@code color}'s RGB channels by {@code mul} (capped at 255) and replaces its alpha with {@code alpha} -- for brightening/dimming an ARGB color. */
    public static int scaleRgb(int color, float mul, int alpha) {
        // Each channel is rounded: 0x5B (91) at 1.2 becomes 109. The alpha argument is masked to
        // its low byte.
        int r = Math.min(255, Math.round(((color >> 16) & 0xFF) * mul));
        int g = Math.min(255, Math.round(((color >> 8) & 0xFF) * mul));
        int b = Math.min(255, Math.round((color & 0xFF) * mul));
        return ((alpha & 0xFF) << 24) | (r << 16) | (g << 8) | b;
    }

    /** A 0..1 sawtooth that repeats every {@code periodMs}. */
    public static float loopPhase(long nowMs, long periodMs) {
        // periodMs must be positive. For example, 2500 ms with a 1000 ms period gives 0.5.
        return (float) (nowMs % periodMs) / periodMs;
    }

    /**
     * Paints one vertical sheen band across {@code (x, y + radius)}..{@code (x+width, y+height-radius)},
     * its horizontal center sweeping left-to-right as {@code progress} goes 0->1. The band has no
     * hard edge -- its alpha fades out quadratically from its center to each side.
     */
    public static void glassSheen(int x, int y, int width, int height, int radius, float progress, int tint) {
        // The band is at least 8 pixels wide. Travel covers the width plus one band on each side,
        // so at progress 0 the band sits just off the left edge and at 1 just off the right. For
        // example, width 160 gives band 20 and travel 200, and progress 0.5 puts the centre at x +
        // 80.
        int band = Math.max(8, width / 8);
        float travel = width + band * 2F;
        float center = x - band + progress * travel;
        int top = y + radius;
        int bot = y + height - radius;
        // The inset keeps the sheen clear of the rounded corners. A shape no taller than twice the
        // radius draws nothing.
        if (bot <= top) {
            return;
        }
        // Columns are clipped to the shape's own width.
        int c0 = Math.max(x, (int) (center - band));
        int c1 = Math.min(x + width, (int) (center + band) + 1);
        for (int col = c0; col < c1; col++) {
            float d = Math.abs((col + 0.5F) - center) / band;
            float a = Math.max(0F, 1F - d);
            // Peak alpha is half of the tint's own alpha.
            a = a * a * 0.5F;
            rect(col, top, col + 1, bot, withAlpha(tint, a));
        }
    }

    /**
     * Eases {@code current} toward {@code target} for a frame that took {@code dt} seconds, with
     * {@code speed} controlling responsiveness (higher == snappier). Exponentially closes the gap
     * rather than linearly stepping, so it overshoots nothing. Snaps exactly to {@code target} once
     * within a hundredth.
     */
    public static float approach(float current, float target, float dt, float speed) {
        // The step factor is capped at 1, so a long frame lands on the target instead of passing
        // it. Going from 0 toward 10 with dt 0.016 and speed 10, the factor is 0.16, which gives
        // 1.6.
        float next = current + (target - current) * Math.min(1F, dt * speed);
        return Math.abs(target - next) < 0.01F ? target : next;
    }

    /** Classic Hermite ease on [0,1] -- slow-in, slow-out. */
    public static float smoothstep(float t) {
        // The input is clamped first. For example, 0.25 maps to 0.15625.
        t = Math.max(0F, Math.min(1F, t));
        return t * t * (3F - 2F * t);
    }

    /** Per-channel linear blend between two ARGB colors at interpolant {@code t} in [0, 1]. */
    public static int lerpArgb(int colorA, int colorB, float t) {
        t = Math.max(0F, Math.min(1F, t));
        int aA = (colorA >>> 24) & 0xFF;
        int rA = (colorA >>> 16) & 0xFF;
        int gA = (colorA >>> 8) & 0xFF;
        int bA = colorA & 0xFF;
        int aB = (colorB >>> 24) & 0xFF;
        int rB = (colorB >>> 16) & 0xFF;
        int gB = (colorB >>> 8) & 0xFF;
        int bB = colorB & 0xFF;
        // Each channel is rounded separately. t was clamped above, so every channel stays between
        // the two inputs.
        int a = Math.round(aA + (aB - aA) * t);
        int r = Math.round(rA + (rB - rA) * t);
        int g = Math.round(gA + (gB - gA) * t);
        int b = Math.round(bA + (bB - bA) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * A springy <i>damped harmonic oscillator</i>: {@code pos} chases {@code target}, accelerating
     * toward it proportional to the gap and braking by a damping factor proportional to current
     * {@code vel}.
     *
     * <p>Unlike {@link #approach}, this can overshoot and bounce back before settling.
     *
     * <p>{@code dt} is clamped to 50ms inside {@link #update}, so a single long hitch cannot blow
     * the integrator up.
     */
    public static final class Spring {
        /**
         * NaN marks a spring that has not been updated yet.
         */
        public float pos = Float.NaN;
        private float vel;

        /**
         * Advances one frame. {@code stiffness} (how hard it pulls toward {@code target}) and
         * {@code damping} (how much of current {@code vel} it bleeds off, as a per-second rate,
         * clamped so extreme dt can never flip it into an energy gain).
         * Returns the new {@link #pos}; the first call jumps straight to {@code target}.
         */
        public float update(float target, float dt, float stiffness, float damping) {
            if (Float.isNaN(pos)) {
                pos = target;
                return pos;
            }
            dt = Math.min(dt, 0.05F);
            // Velocity changes before position moves, so this frame's pull already affects this
            // frame's motion.
            vel += (target - pos) * stiffness * dt;
            // Clamped at zero: when damping * dt exceeds 1 the velocity stops instead of
            // reversing.
            vel *= Math.max(0F, 1F - damping * dt);
            pos += vel * dt;
            // The spring settles only when it is both near the target and slow, so a fast pass
            // through the target does not stop it.
            if (Math.abs(pos - target) < 0.01F && Math.abs(vel) < 0.5F) {
                pos = target;
                vel = 0F;
            }
            return pos;
        }

        /** Jumps straight to {@code target} with zero velocity. */
        public void snap(float target) {
            pos = target;
            vel = 0;
        }
    }
}
