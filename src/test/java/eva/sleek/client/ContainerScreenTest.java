/*
 * Checks the styled container screens. A chest becomes a panel that fades in, with lighter slot
 * cells and no vanilla textures. Its labels are drawn light, with glyphs stripped, and the slot
 * highlight travels to the hovered slot over time. The creative inventory's tabs get a rising
 * selected tab, a sliding accent underline, a hand cursor over unselected tabs, and an accent
 * scroller that turns grey when there is nothing to scroll. The tests turn styleContainerScreens
 * off at the end and expect vanilla sprites and the 0x404040 label colour back.
 * SleekText.stripGuiGlyphs is also tested on its own.
 */
package eva.sleek.client;

import static eva.sleek.client.Game.BACKGROUND;
import static eva.sleek.client.Game.accented;
import static eva.sleek.client.Game.rgb;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.cursor.CursorType;
import com.mojang.blaze3d.platform.cursor.CursorTypes;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

import org.junit.jupiter.api.Test;

/** The chest screen's image is at (125, 37); the creative inventory's at (116, 52), its top tabs at y 24. */
class ContainerScreenTest {
    /**
     * A style using the "icons" font; text in that font counts as glyphs to strip.
     */
    private static final Style ICONS = Style.EMPTY.withFont(new FontDescription(Identifier.withDefaultNamespace("icons")));

    /**
     * Plain text, then a private-use character, then a run in the icons font; stripped and
     * trimmed, it reads "Loot".
     */
    private static Component lootTitle() {
        return Component.literal("Loot ").append(Component.literal("\uE000"))
                .append(Component.literal("X").withStyle(ICONS));
    }

    private static List<String> texts(GuiGraphicsExtractor frame) {
        // Each text entry in the frame's draw log reads "text <string> #<ARGB colour>".
        return frame.drawn.stream().filter(d -> d.startsWith("text ")).toList();
    }

    @Test
    void chestIsAFadingPanelWithCellsLightStrippedLabelsAndASpringingHighlight() throws Exception {
        Minecraft minecraft = Game.start(new ContainerScreen(new Inventory(), lootTitle()));
        GuiGraphicsExtractor frame = minecraft.frame();
        // On the first frame the panel has not faded in yet, so (128, 117) is still background.
        assertEquals(BACKGROUND, rgb(frame, 128, 117));
        // The labels are stripped and light from the first frame, and "Loot "'s trailing space is
        // trimmed.
        assertEquals(List.of("text Loot #FFE6E6EA", "text Inventory #FFE6E6EA"), texts(frame));
        minecraft.run(300);
        frame = minecraft.frame();
        assertTrue(frame.drawn.stream().noneMatch(d -> d.startsWith("texture textures/gui/container/")));
        int panel = rgb(frame, 128, 117);
        assertNotEquals(BACKGROUND, panel);
        // The slot cell at (159, 63) is drawn with a higher value than the panel behind it.
        assertTrue(rgb(frame, 159, 63) > panel);

        minecraft.mouseX = 159;
        minecraft.mouseY = 63;
        minecraft.run(300);
        frame = minecraft.frame();
        // (177, 63) is the next slot, 18 px to the right; only the hovered one carries the accent,
        // and no vanilla highlight sprite is drawn.
        assertTrue(accented(frame, 159, 63) && !accented(frame, 177, 63));
        assertTrue(frame.drawn.stream().noneMatch(d -> d.startsWith("sprite container/slot_highlight")));
        minecraft.mouseX = 177;
        frame = minecraft.frame();
        // On the frame right after the pointer moves, the highlight is still on the old slot; it
        // moves over time, not at once.
        assertTrue(accented(frame, 159, 63) && !accented(frame, 177, 63));
        minecraft.run(300);
        frame = minecraft.frame();
        assertTrue(!accented(frame, 159, 63) && accented(frame, 177, 63));

        SleekConfig.stripGuiGlyphs = false;
        // With stripping off, the private-use character and the icon run stay in the title, still
        // in the light colour.
        assertEquals("text Loot \uE000X #FFE6E6EA", texts(minecraft.frame()).get(0));

        SleekConfig.styleContainerScreens = false;
        frame = minecraft.frame();
        // Unstyled screens draw the title in the vanilla dark grey, along with the vanilla chest
        // texture and highlight sprites.
        assertEquals("text Loot \uE000X #FF404040", texts(frame).get(0));
        assertTrue(frame.drawn.contains("texture textures/gui/container/generic_54.png"));
        assertTrue(frame.drawn.contains("sprite container/slot_highlight_back"));
        assertTrue(frame.drawn.contains("sprite container/slot_highlight_front"));

        SleekConfig.styleContainerScreens = true;
        SleekConfig.stripGuiGlyphs = true;
        minecraft.setScreen(new ContainerScreen(new Inventory(), Component.literal("\uE000\uF8FF").withStyle(ICONS)));
        // A title made only of glyphs strips to nothing and is not drawn at all, leaving only the
        // Inventory label.
        assertEquals(List.of("text Inventory #FFE6E6EA"), texts(minecraft.frame()));
    }

    @Test
    void stripGuiGlyphsDropsOtherFontsAndPrivateUseAndTrims() {
        Component title = Component.literal("  A\uE000B\uF8FF").append(Component.literal("\uDB80\uDC00C"))
                .append(Component.literal("icon").withStyle(ICONS)).append(Component.literal(" D\uDBFF\uDFFD\uF900 "));
        // Worked result: leading spaces are trimmed. U+E000 and U+F8FF are private use and
        // dropped. The surrogate pairs encode U+F0000 and U+10FFFD, supplementary private-use
        // points, also dropped. "icon" goes with its font. U+F900 lies past U+F8FF, so it stays;
        // the trailing space is trimmed.
        assertEquals("ABC D\uF900", SleekText.stripGuiGlyphs(title));
    }

    /**
     * Returns the first x from 110 whose column holds an accent pixel in rows 24–30, or -1 if none
     * does.
     */
    private static int underlineLeft(GuiGraphicsExtractor frame) {
        for (int x = 110; x < 240; x++) {
            for (int y = 24; y <= 30; y++) {
                if (accented(frame, x, y)) {
                    return x;
                }
            }
        }
        return -1;
    }

    @Test
    void creativeTabsRiseWithASlidingUnderlineAHandCursorAndAnAccentScroller() throws Exception {
        Minecraft minecraft = Game.start(new CreativeModeInventoryScreen(new Inventory()));
        // Selects the first top tab at x 129, then rests the pointer over the unselected tab at x
        // 156.
        minecraft.click(129, 34);
        minecraft.mouseX = 156;
        minecraft.mouseY = 40;
        minecraft.run(300);
        GuiGraphicsExtractor frame = minecraft.frame();
        // The styled creative screen draws no sprites or textures at all.
        assertTrue(frame.drawn.stream().noneMatch(d -> d.startsWith("sprite") || d.startsWith("texture")));
        assertEquals(0x5B8DEF, rgb(frame, 129, 25));
        assertNotEquals(BACKGROUND, rgb(frame, 129, 27));
        // The selected tab reaches up to y 27, but the unselected one at x 156 does not.
        assertEquals(BACKGROUND, rgb(frame, 156, 27));
        assertTrue(frame.drawn.contains("text Building Blocks #FFE6E6EA"));
        // (297, 77) is on the scroller, which shows the accent while the tab can scroll.
        assertEquals(0x5B8DEF, rgb(frame, 297, 77));
        assertEquals(CursorTypes.POINTING_HAND, frame.cursor);
        minecraft.mouseX = 129;
        // Only the unselected tab gets the hand cursor; over the selected one it is the default.
        assertEquals(CursorType.DEFAULT, minecraft.frame().cursor);

        minecraft.click(183, 34);
        // After switching to the tab at x 183, the underline's left edge passes strictly between
        // 120 and 174 within 40 frames of 16 ms, then rests at 174.
        assertTrue(Game.passesBetween(minecraft, ContainerScreenTest::underlineLeft, 120, 174));
        assertEquals(174, underlineLeft(minecraft.frame()));

        minecraft.click(210, 195);
        // This bottom tab has nothing to scroll; vanilla draws scroller_disabled for it below, and
        // the styled scroller turns grey.
        assertEquals(0x3A3A40, rgb(minecraft.frame(), 297, 77));

        SleekConfig.styleContainerScreens = false;
        frame = minecraft.frame();
        assertTrue(frame.drawn.contains("sprite container/creative_inventory/tab_bottom_selected_4"));
        assertTrue(frame.drawn.contains("sprite container/creative_inventory/scroller_disabled"));
        assertTrue(frame.drawn.contains("text Spawn Eggs #FF404040"));
        assertFalse(frame.drawn.contains("text Spawn Eggs #FFE6E6EA"));
    }
}
