/*
 * Unit-tests SleekRender's drawing and animation helpers on bare 40×40 canvases. Rounded fills are
 * checked for partly covered corners, radius clamping, drawing nothing at empty sizes, rounding
 * chosen per side, and vertical gradients. The colour helpers are checked for clamping and
 * capping. The easing and spring tests check snapping to the target, bounded overshoot and a
 * capped time step.
 */
package eva.sleek.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.junit.jupiter.api.Test;

class SleekRenderTest {
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * Reads the whole canvas as ARGB ints so two canvases can be compared pixel for pixel.
     */
    private static int[] pixels(GuiGraphicsExtractor graphics) {
        BufferedImage image = graphics.image();
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    private static boolean partial(GuiGraphicsExtractor graphics, int x, int y) {
        // Blue below 0xFF means a white fill did not fully cover the pixel; untouched pixels count
        // too.
        return (graphics.pixel(x, y) & 0xFF) < 0xFF;
    }

    @Test
    void roundedFillCoversCornersPartlyClampsTheRadiusAndRoundsOnlyTheChosenCorners() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(40, 40, 1);
        // A 20×12 rectangle at (10, 10) with radius 6. The corner pixel stays black, (11, 12) is
        // partly covered, and (20, 16) in the middle is solid.
        SleekRender.fillRounded(graphics, 10, 10, 20, 12, 6, WHITE);
        assertEquals(0, graphics.pixel(10, 10) & 0xFFFFFF);
        assertTrue(partial(graphics, 11, 12) && (graphics.pixel(11, 12) & 0xFF) > 0);
        assertEquals(WHITE, graphics.pixel(20, 16));

        GuiGraphicsExtractor clamped = new GuiGraphicsExtractor(40, 40, 1);
        SleekRender.fillRounded(clamped, 10, 10, 20, 12, 100, WHITE);
        // Radius 100 draws exactly as radius 6 did, half the 12 px height.
        assertArrayEquals(pixels(graphics), pixels(clamped));

        GuiGraphicsExtractor empty = new GuiGraphicsExtractor(40, 40, 1);
        SleekRender.fillRounded(empty, 10, 10, 0, 12, 3, WHITE);
        SleekRender.fillRounded(empty, 10, 10, 12, -1, 3, WHITE);
        // Zero width and negative height both leave the canvas untouched.
        assertArrayEquals(pixels(new GuiGraphicsExtractor(40, 40, 1)), pixels(empty));

        GuiGraphicsExtractor left = new GuiGraphicsExtractor(40, 40, 1);
        // Here the two flags pick the left and right sides, so only the left corners are rounded.
        SleekRender.fillRounded(left, 0, 0, 20, 20, 6, WHITE, WHITE, true, false);
        assertTrue(partial(left, 0, 0) && partial(left, 0, 19));
        assertEquals(WHITE, left.pixel(19, 0));
        assertEquals(WHITE, left.pixel(19, 19));

        GuiGraphicsExtractor bottom = new GuiGraphicsExtractor(40, 40, 1);
        // In fillRoundedY the flags pick top and bottom instead, so only the bottom corners are
        // rounded.
        SleekRender.fillRoundedY(bottom, 0, 0, 20, 20, 6, WHITE, WHITE, false, true);
        assertEquals(WHITE, bottom.pixel(0, 0));
        assertEquals(WHITE, bottom.pixel(19, 0));
        assertTrue(partial(bottom, 0, 19) && partial(bottom, 19, 19));

        GuiGraphicsExtractor gradient = new GuiGraphicsExtractor(40, 40, 1);
        // Radius 0 with two colours runs a gradient down the 11 rows. Row 5 is 5/10 of the way, so
        // red and blue are both 0x80.
        SleekRender.fillRounded(gradient, 0, 0, 10, 11, 0, 0xFFFF0000, 0xFF0000FF, true, true);
        assertEquals(0xFFFF0000, gradient.pixel(5, 0));
        assertEquals(0xFF800080, gradient.pixel(5, 5));
        assertEquals(0xFF0000FF, gradient.pixel(5, 10));
    }

    @Test
    void colourHelpersClampAndCap() {
        assertEquals(0xFF0000FF, SleekRender.lerpArgb(0xFFFF0000, 0xFF0000FF, 2f));
        // Interpolation factors are clamped to 0–1, so 2 gives the end colour and -1 the start
        // colour.
        assertEquals(0xFFFF0000, SleekRender.lerpArgb(0xFFFF0000, 0xFF0000FF, -1f));
        assertEquals(0x40123456, SleekRender.withAlpha(0x80123456, 0.5f));
        // withAlpha scales the existing alpha (0x80 × 0.5 = 0x40), and factor 3 is capped at the
        // original 0x80, not raised above it.
        assertEquals(0x80123456, SleekRender.withAlpha(0x80123456, 3f));
        // Each channel doubles with a cap: 0x80 becomes 0xFF, 0x20 becomes 0x40, 0x10 becomes
        // 0x20. The alpha becomes the given 0x40.
        assertEquals(0x40FF4020, SleekRender.scaleRgb(0xFF802010, 2f, 0x40));
    }

    @Test
    void easingSnapsAndTheSpringSettlesWithoutBlowingUp() {
        assertEquals(0.5f, SleekRender.approach(0f, 1f, 0.1f, 5f));
        // A value 0.005 short of the target lands exactly on it instead of creeping closer
        // forever.
        assertEquals(1f, SleekRender.approach(0.995f, 1f, 0.001f, 1f));

        SleekRender.Spring spring = new SleekRender.Spring();
        // A new spring's first update jumps straight to its target rather than animating up from
        // 0.
        assertEquals(40f, spring.update(40f, 1f, 600f, 26f));
        float max = 0;
        for (int frame = 0; frame < 120; frame++) {
            max = Math.max(max, spring.update(100f, 0.016f, 600f, 26f));
        }
        assertEquals(100f, spring.pos);
        // After 120 frames of 16 ms toward 100, the spring rests exactly at 100 and never
        // overshoots past 130.
        assertTrue(max < 130f);

        SleekRender.Spring hitch = new SleekRender.Spring();
        SleekRender.Spring frame = new SleekRender.Spring();
        hitch.update(0f, 0f, 100f, 5f);
        frame.update(0f, 0f, 100f, 5f);
        // A 3-second hitch moves the spring exactly as a 0.05-second frame does, so long pauses
        // cannot fling it.
        assertEquals(frame.update(50f, 0.05f, 100f, 5f), hitch.update(50f, 3f, 100f, 5f));
    }
}
