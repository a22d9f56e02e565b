/*
 * Checks the styled HUD in an open world. The hotbar is a rounded dark dock, with an accent
 * underline that slides to the selected slot. The offhand panel sits on the side set by
 * leftHanded. The experience bar is a rounded track whose fill eases toward the player's progress.
 * The vignette stays hidden while hideVignette is on. Pixels are compared with WORLD, the colour
 * the world shows through the HUD.
 */
package eva.sleek.client;

import static eva.sleek.client.Game.WORLD;
import static eva.sleek.client.Game.accented;
import static eva.sleek.client.Game.assertNear;
import static eva.sleek.client.Game.over;
import static eva.sleek.client.Game.rgb;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.junit.jupiter.api.Test;

/** The hotbar is at (122, 218), 182x22; the experience bar at (122, 211), 182x5. */
class HudTest {
    /**
     * The expected dock colour: a faint white over the world colour, then a 0xC2-alpha dark fill.
     */
    private static final int PANEL = over(over(WORLD, 0x22FFFFFF), 0xC214141A);

    /**
     * No screen is opened, so the frame shows the in-world HUD.
     */
    private static Minecraft inGame() throws Exception {
        Minecraft minecraft = Game.start(null);
        minecraft.openWorld();
        return minecraft;
    }

    /**
     * Finds the first accent pixel along y 237 from x 100; it returns 330 if none is found.
     */
    private static int underlineLeft(GuiGraphicsExtractor frame) {
        int x = 100;
        while (x < 330 && !accented(frame, x, 237)) {
            x++;
        }
        return x;
    }

    @Test
    void hotbarIsARoundedDockWithASlidingSelectionAndOffhandPanels() throws Exception {
        Minecraft minecraft = inGame();
        GuiGraphicsExtractor frame = minecraft.frame();
        assertTrue(frame.drawn.stream().noneMatch(d -> d.startsWith("sprite hud/hotbar")));
        assertNear(PANEL, rgb(frame, 192, 229));
        // (122, 218) is the hotbar's top-left corner, cut by the rounding, while (95, 229) to its
        // left is the offhand panel.
        assertEquals(WORLD, rgb(frame, 122, 218));
        assertNear(PANEL, rgb(frame, 95, 229));
        // Slot 0's underline starts at x 126, 4 px inside the hotbar.
        assertEquals(126, underlineLeft(frame));

        minecraft.player.inventory.selected = 4;
        assertEquals(126, underlineLeft(minecraft.frame()));
        assertTrue(Game.passesBetween(minecraft, HudTest::underlineLeft, 126, 206));
        // Slot 4 does not move on the first frame and only passes through the gap. It ends at 206
        // = 126 + 4 × 20, since slots are 20 px apart.
        assertEquals(206, underlineLeft(minecraft.frame()));

        minecraft.player.leftHanded = true;
        frame = minecraft.frame();
        assertNear(PANEL, rgb(frame, 329, 229));
        // Left-handed, the offhand panel moves to the right side at x 329, and the left spot shows
        // the world again.
        assertEquals(WORLD, rgb(frame, 95, 229));

        SleekConfig.styleHotbar = false;
        frame = minecraft.frame();
        assertTrue(frame.drawn.contains("sprite hud/hotbar"));
        assertTrue(frame.drawn.contains("sprite hud/hotbar_selection"));
        assertTrue(frame.drawn.contains("sprite hud/hotbar_offhand_right"));
    }

    /**
     * Counts pixels on row 213, x 123–302, that read as green fill: green above 0x80 and red at
     * least 40 below it.
     */
    private static int fillWidth(GuiGraphicsExtractor frame) {
        int width = 0;
        for (int x = 123; x < 303; x++) {
            int c = frame.pixel(x, 213);
            int green = (c >> 8) & 0xFF;
            if (green > 0x80 && ((c >> 16) & 0xFF) < green - 40) {
                width++;
            }
        }
        return width;
    }

    @Test
    void experienceBarIsARoundedTrackWithAnEasedFill() throws Exception {
        Minecraft minecraft = inGame();
        GuiGraphicsExtractor frame = minecraft.frame();
        assertTrue(frame.drawn.stream().noneMatch(d -> d.startsWith("sprite hud/experience")));
        // The corner at (122, 211) differs from the middle of the top edge, so the track's corners
        // are rounded.
        assertNotEquals(rgb(frame, 250, 211), rgb(frame, 122, 211));
        // Expected track colour: a faint white, then a 0xC2-alpha dark fill over the world.
        assertNear(over(over(WORLD, 0x1EFFFFFF), 0xC2101014), rgb(frame, 250, 213));
        assertEquals(52, fillWidth(frame));

        minecraft.player.experienceProgress = 0.6F;
        assertEquals(52, fillWidth(minecraft.frame()));
        minecraft.run(100);
        int eased = fillWidth(minecraft.frame());
        // After setting 0.6, the fill keeps its old width on the first frame. It is strictly
        // between 52 and 107 after 100 ms, and reaches 107 by 2 s.
        assertTrue(eased > 52 && eased < 107, "eased " + eased);
        minecraft.run(2000);
        assertEquals(107, fillWidth(minecraft.frame()));

        SleekConfig.styleExperienceBar = false;
        frame = minecraft.frame();
        assertTrue(frame.drawn.contains("sprite hud/experience_bar_background"));
        assertTrue(frame.drawn.contains("sprite hud/experience_bar_progress"));
    }

    @Test
    void vignetteIsHiddenWhileHideVignetteIsOn() throws Exception {
        Minecraft minecraft = inGame();
        assertEquals(WORLD, rgb(minecraft.frame(), 0, 0));
        SleekConfig.hideVignette = false;
        // With the vignette shown, the corner at (0, 0) is darkened away from the world colour.
        assertNotEquals(WORLD, rgb(minecraft.frame(), 0, 0));
    }
}
