package eva.sleek.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * GUI-rendering helpers: rounded rectangles, gradients and a glass sheen.
 * All shapes are composed of single-row or single-column {@code fill} calls.
 *
 * <p>Coordinates are screen pixels; colours are 0xAARRGGBB.</p>
 */
public final class SleekRender {
    private SleekRender() {
    }

    /** Rounded rectangle filled with a single colour, all four corners rounded. */
    public static void fillRounded(GuiGraphicsExtractor graphics, int x, int y, int width, int height,
                                   int radius, int color) {
        fillRounded(graphics, x, y, width, height, radius, color, color, true, true);
    }

    /** Rounded fill with a vertical gradient; rounding of the left and right corners selectable per side. */
    public static void fillRounded(GuiGraphicsExtractor graphics, int x, int y, int width, int height,
                                   int radius, int colorTop, int colorBottom,
                                   boolean roundLeft, boolean roundRight) {
        // roundLeft drives both left corners and roundRight both right corners.
        fillRoundedCore(graphics, x, y, width, height, radius, colorTop, colorBottom,
                roundLeft, roundRight, roundLeft, roundRight);
    }

    /** Rounded fill with a vertical gradient; rounding of the top and bottom corners selectable independently. */
    public static void fillRoundedY(GuiGraphicsExtractor graphics, int x, int y, int width, int height,
                                    int radius, int colorTop, int colorBottom,
                                    boolean roundTop, boolean roundBottom) {
        fillRoundedCore(graphics, x, y, width, height, radius, colorTop, colorBottom,
                roundTop, roundTop, roundBottom, roundBottom);
    }

    private static void fillRoundedCore(GuiGraphicsExtractor graphics, int x, int y, int width, int height,
                                        int radius, int colorTop, int colorBottom,
                                        boolean roundTL, boolean roundTR, boolean roundBL, boolean roundBR) {
        if (width <= 0 || height <= 0) {
            return;
        }
        // Clamp the radius to half the shorter side so the top and bottom corner zones never
        // overlap, and treat a negative radius as 0. For example, width 10, height 7 and radius 5
        // give a radius of 3.
        radius = Math.max(0, Math.min(radius, Math.min(width, height) / 2));
        for (int row = 0; row < height; row++) {
            // A single row takes colorTop directly, which avoids dividing by zero. Otherwise t
            // runs from 0 on the first row to 1 on the last.
            int color = height <= 1 ? colorTop
                    : lerpArgb(colorTop, colorBottom, (float) row / (height - 1));
            boolean topZone = row < radius;
            boolean botZone = row >= height - radius;
            boolean leftRound = topZone ? roundTL : (botZone && roundBL);
            boolean rightRound = topZone ? roundTR : (botZone && roundBR);
            if (!leftRound && !rightRound) {
                graphics.fill(x, y + row, x + width, y + row + 1, color);
                continue;
            }
            // Vertical distance from the arc centre to this row's pixel centre. The bottom zone is
            // measured from the bottom edge, so it mirrors the top. For example, radius 4 on row 0
            // gives 3.5.
            float dyc = topZone ? (radius - (row + 0.5f)) : (radius - (height - row - 0.5f));
            // solid span between the anti-aliased corner pixels of each rounded side
            int solidLeft = 0;
            int solidRight = width;
            if (leftRound) {
                solidLeft = radius;
                // Scan from the outer edge inward. The first fully covered pixel ends the
                // anti-aliased run and starts the solid span. If no pixel reaches full coverage,
                // the solid span starts at radius.
                for (int px = 0; px < radius; px++) {
                    float cov = cornerCoverage(radius, radius - (px + 0.5f), dyc);
                    if (cov >= 0.999f) {
                        solidLeft = px;
                        break;
                    }
                    // Pixels with coverage of 2% or less are skipped, since they would be almost
                    // invisible.
                    if (cov > 0.02f) {
                        graphics.fill(x + px, y + row, x + px + 1, y + row + 1, withAlpha(color, cov));
                    }
                }
            }
            if (rightRound) {
                solidRight = width - radius;
                for (int px = 0; px < radius; px++) {
                    float cov = cornerCoverage(radius, radius - (px + 0.5f), dyc);
                    if (cov >= 0.999f) {
                        // Mirror of the left side: px columns in from the right edge.
                        solidRight = width - px;
                        break;
                    }
                    if (cov > 0.02f) {
                        graphics.fill(x + width - px - 1, y + row, x + width - px, y + row + 1,
                                withAlpha(color, cov));
                    }
                }
            }
            // On narrow shapes the two solid bounds can meet or cross, and then only corner pixels
            // are drawn.
            if (solidRight > solidLeft) {
                graphics.fill(x + solidLeft, y + row, x + solidRight, y + row + 1, color);
            }
        }
    }

    /**
     * Fraction (0=transparent..1=opaque) of the pixel offset {@code dxc}/{@code dyc} from the corner arc's centre
     * that lies inside an arc of {@code radius}, with a half-pixel anti-aliased edge.
     */
    private static float cornerCoverage(int radius, float dxc, float dyc) {
        if (dxc <= 0f) {
            return 1f;
        }
        float d = (float) Math.sqrt(dxc * dxc + dyc * dyc);
        // A pixel centre lying exactly on the arc gets 0.5. For example, radius 4 and d 4 give
        // coverage 0.5.
        return Math.max(0f, Math.min(1f, radius - d + 0.5f));
    }

    public static int withAlpha(int color, float mul) {
        // Only alpha is scaled, and RGB is kept. For example, alpha 0x80 with mul 0.5 gives 0x40.
        int a = (int) (((color >>> 24) & 0xFF) * Math.max(0f, Math.min(1f, mul)));
        return (a << 24) | (color & 0xFFFFFF);
    }

    /** Multiply a colour's RGB by factor {@code mul} (>1 = lighter, <1 = darker) and set alpha {@code alpha}. */
    public static int scaleRgb(int color, float mul, int alpha) {
        // Channels are capped at 255. The input alpha is discarded and replaced by the low 8 bits
        // of alpha.
        int r = Math.min(255, Math.round(((color >> 16) & 0xFF) * mul));
        int g = Math.min(255, Math.round(((color >> 8) & 0xFF) * mul));
        int b = Math.min(255, Math.round((color & 0xFF) * mul));
        return ((alpha & 0xFF) << 24) | (r << 16) | (g << 8) | b;
    }

    /** 0..1 phase that loops once per {@code periodMs}. */
    public static float loopPhase(long nowMs, long periodMs) {
        // A periodMs of zero throws ArithmeticException.
        return (float) (nowMs % periodMs) / periodMs;
    }

    /**
     * A soft vertical highlight band that sweeps across the shape left-to-right as {@code progress} goes 0..1.
     * The falloff from the band centre is quadratic, peaking at half the alpha of {@code tint}; the rounded top and
     * bottom rows are left out.
     */
    public static void glassSheen(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int radius,
                                  float progress, int tint) {
        // The band is at least 8 px wide. Travel adds one band on each side, so at progress 0 and
        // 1 the band sits just outside the shape. For example, width 100 gives band 12 and travel
        // 124.
        int band = Math.max(8, width / 8);
        float travel = width + band * 2f;
        float center = x - band + progress * travel;
        int top = y + radius;
        int bot = y + height - radius;
        // Nothing is drawn when the shape has no rows between its rounded top and bottom.
        if (bot <= top) {
            return;
        }
        int c0 = Math.max(x, (int) (center - band));
        int c1 = Math.min(x + width, (int) (center + band) + 1);
        for (int col = c0; col < c1; col++) {
            float d = Math.abs((col + 0.5f) - center) / band;
            float a = Math.max(0f, 1f - d);
            a = a * a * 0.5f; // quadratic falloff, peaking at half alpha
            int c = withAlpha(tint, a);
            // Columns whose alpha rounds down to 1 or less are skipped.
            if ((c >>> 24) > 1) {
                graphics.fill(col, top, col + 1, bot, c);
            }
        }
    }

    /** Exponentially smooth a value toward a target (frame-rate independent-ish). */
    public static float approach(float current, float target, float dt, float speed) {
        // The step factor is capped at 1, so a long frame lands on the target instead of passing
        // it.
        float next = current + (target - current) * Math.min(1f, dt * speed);
        return Math.abs(target - next) < 0.01f ? target : next;
    }

    /**
     * Spring-damper animator: a stateful position that can overshoot and settles toward its target. Starts unset and
     * jumps to the first target it is given. Use a fresh {@code Spring} instance per animated element.
     */
    public static final class Spring {
        /**
         * NaN marks the spring as unset until the first update.
         */
        public float pos = Float.NaN;
        private float vel;

        /** Integrate one frame toward {@code target}; returns the current (possibly overshooting) position. */
        public float update(float target, float dt, float stiffness, float damping) {
            if (Float.isNaN(pos)) {
                pos = target;
                return pos;
            }
            dt = Math.min(dt, 0.05f); // clamp so a frame hitch can't blow the integration up
            // Velocity is updated before position, and the position step uses the new velocity.
            vel += (target - pos) * stiffness * dt;
            // The damping factor is floored at 0, so a large damping times dt stops motion rather
            // than reversing it.
            vel *= Math.max(0f, 1f - damping * dt);
            pos += vel * dt;
            // Snapping only when both offset and speed are small prevents a fast pass through the
            // target from being frozen.
            if (Math.abs(pos - target) < 0.01f && Math.abs(vel) < 0.5f) {
                pos = target;
                vel = 0f;
            }
            return pos;
        }

        /** Snap to a position with no velocity. */
        public void snap(float target) {
            pos = target;
            vel = 0f;
        }
    }

    /** S-curve (smoothstep) 0..1 for eased progress. */
    public static float smoothstep(float t) {
        t = Math.max(0f, Math.min(1f, t));
        return t * t * (3f - 2f * t);
    }

    /** Linear-interpolate two ARGB colours by fraction {@code t} (0 = colorA, 1 = colorB). */
    public static int lerpArgb(int colorA, int colorB, float t) {
        t = Math.max(0f, Math.min(1f, t));
        int aA = (colorA >>> 24) & 0xFF;
        int rA = (colorA >>> 16) & 0xFF;
        int gA = (colorA >>> 8) & 0xFF;
        int bA = colorA & 0xFF;
        int aB = (colorB >>> 24) & 0xFF;
        int rB = (colorB >>> 16) & 0xFF;
        int gB = (colorB >>> 8) & 0xFF;
        int bB = colorB & 0xFF;
        int a = Math.round(aA + (aB - aA) * t);
        int r = Math.round(rA + (rB - rA) * t);
        int g = Math.round(gA + (gB - gA) * t);
        int b = Math.round(bA + (bB - bA) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
