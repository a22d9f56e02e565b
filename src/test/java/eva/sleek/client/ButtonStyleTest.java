/*
 * Drives the title and config screens through the Game harness to check Sleek's button styling.
 * Styled buttons replace the vanilla sprites with rounded panels, coloured by whether the button
 * is active and whether it is hovered. The tests also cover the hover accent, the moving
 * liquid-glass sheen, the shrink pulse on a click and the slide-in when menu animations are on.
 * SleekConfig is static shared state, and Game.start rewrites the config to "{}" and reloads it,
 * so each test starts on defaults and sets its flags after starting.
 */
package eva.sleek.client;

import static eva.sleek.client.Game.BACKGROUND;
import static eva.sleek.client.Game.assertNear;
import static eva.sleek.client.Game.over;
import static eva.sleek.client.Game.rgb;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;

/** Singleplayer is at (113, 108) and Multiplayer, inactive, at (113, 132) on the title screen, both 200x20. */
class ButtonStyleTest {

    @Test
    void buttonsAreRoundedAndTakeTheirStatePalettes() throws Exception {
        Minecraft minecraft = Game.start(new TitleScreen());
        // With animations off, widgets sit at their final places on the first frame; the last test
        // shows they start 10 px lower otherwise.
        SleekConfig.animateMenus = false;
        GuiGraphicsExtractor frame = minecraft.frame();
        assertTrue(frame.drawn.stream().noneMatch(d -> d.startsWith("sprite widget/button")));
        // (113, 108) is Singleplayer's top-left corner, which the rounding leaves as bare
        // background.
        assertEquals(BACKGROUND, rgb(frame, 113, 108));
        // The expected colour layers a faint white over the background and then the 0xF0-alpha
        // fill. Inactive Multiplayer, at y 142, gets a weaker white and a more transparent 0xA0
        // fill. assertNear allows 2 per channel.
        assertNear(over(over(BACKGROUND, 0x26FFFFFF), 0xF01C1C22), rgb(frame, 118, 118));
        assertNear(over(over(BACKGROUND, 0x14FFFFFF), 0xA0161619), rgb(frame, 118, 142));
        // (213, 107) is one pixel above the middle of Singleplayer's top edge, empty until the
        // button is hovered.
        assertEquals(BACKGROUND, rgb(frame, 213, 107));

        minecraft.mouseX = 213;
        minecraft.mouseY = 118;
        // Hovering the button's centre for 300 ms brings the default blue accent onto the pixel
        // just above its top edge.
        minecraft.run(300);
        assertEquals(0x5B8DEF, rgb(minecraft.frame(), 213, 107));

        minecraft.mouseX = 0;
        // The pointer is moved off and the hover is let fade, so only the glass effect shapes the
        // next frames.
        minecraft.run(300);
        SleekConfig.liquidGlass = true;
        // The darkest glass pixel expected: a dark 0xA0 tint, then two white layers of 0x40 and
        // 0x24 alpha.
        int glass = over(over(over(BACKGROUND, 0xA0101014), 0x40FFFFFF), 0x24FFFFFF);
        int brightest = 0;
        Set<List<Integer>> rows = new HashSet<>();
        for (int shot = 0; shot < 4; shot++) {
            frame = minecraft.frame();
            List<Integer> row = new ArrayList<>();
            // Row y 116 is scanned over x 114–170 and 256–311, skipping x 171–255 around the
            // centred label.
            for (int x = 114; x < 312; x = x == 170 ? 256 : x + 1) {
                row.add(rgb(frame, x, 116));
            }
            // Each row's darkest pixel matches the plain glass mix, so the sheen only brightens.
            assertNear(glass, Collections.min(row));
            brightest = Math.max(brightest, Collections.max(row));
            rows.add(row);
            // Shots are 650 ms apart, so four shots span about 2 s of the animation.
            minecraft.run(650);
        }
        assertTrue(brightest > glass + 0x101010);
        // At least three of the four rows differ, so the bright part moves over time.
        assertTrue(rows.size() >= 3);

        SleekConfig.styleButtons = false;
        frame = minecraft.frame();
        assertTrue(frame.drawn.contains("sprite widget/button"));
        assertTrue(frame.drawn.contains("sprite widget/button_disabled"));
    }

    /**
     * Scans right from x 40 until a pixel differs from the background; the row must have something
     * drawn right of x 40.
     */
    private static int leftEdge(Minecraft minecraft, int y) {
        GuiGraphicsExtractor frame = minecraft.frame();
        int x = 40;
        while (rgb(frame, x, y) == BACKGROUND) {
            x++;
        }
        return x;
    }

    @Test
    void aClickPulsesTheButtonSmallerForAboutAHundredAndTwentyMilliseconds() throws Exception {
        Minecraft minecraft = Game.start(new SleekConfigScreen(new TitleScreen()));
        SleekConfig.animateMenus = false;
        minecraft.run(300);
        // At rest, the config screen's button on row 84 starts at x 58.
        assertEquals(58, leftEdge(minecraft, 84));

        // Moving the pointer off right after the click keeps hover from changing the measured
        // edge.
        minecraft.click(133, 84);
        minecraft.mouseX = 0;
        // With no time advanced, the edge has moved in 2 px; 130 ms later it is back at 58.
        assertEquals(60, leftEdge(minecraft, 84));
        minecraft.run(130);
        assertEquals(58, leftEdge(minecraft, 84));
    }

    /**
     * Finds the first non-background pixel going down column 118 from y 100.
     */
    private static int topEdge(Minecraft minecraft) {
        GuiGraphicsExtractor frame = minecraft.frame();
        int y = 100;
        while (rgb(frame, 118, y) == BACKGROUND) {
            y++;
        }
        return y;
    }

    @Test
    void widgetsSlideUpIntoPlaceWhileMenuAnimationsAreOn() throws Exception {
        Minecraft minecraft = Game.start(new TitleScreen());
        // With animations on, the first frame draws Singleplayer at y 118, 10 px below its place;
        // 300 ms later it sits at 108.
        assertEquals(118, topEdge(minecraft));
        minecraft.run(300);
        assertEquals(108, topEdge(minecraft));

        SleekConfig.animateMenus = false;
        minecraft.setScreen(new TitleScreen());
        // With animations off, a freshly opened screen draws its widgets in place on the very
        // first frame.
        assertEquals(108, topEdge(minecraft));
    }
}
