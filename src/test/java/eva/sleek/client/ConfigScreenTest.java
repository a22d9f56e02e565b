/*
 * Exercises the Sleek config screen. It is reached from the title and pause screens, each toggle
 * flips its SleekConfig field and relabels itself, and the accent button cycles colours. Widgets
 * are found by label prefix and clicked at their centres. saved() rereads sleek.json after each
 * step, so the assertions check what reached the disk, not only the in-memory fields.
 */
package eva.sleek.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    /**
     * Maps each toggle's label to its key in sleek.json. Map.of iterates in no fixed order, so the
     * toggle test must not depend on order. The file's ninth key, accentIndex, has its own button.
     */
    private static final Map<String, String> KEYS = Map.of(
            "Buttons", "styleButtons", "Hide Vignette", "hideVignette", "Hotbar", "styleHotbar",
            "Strip GUI Glyphs", "stripGuiGlyphs", "XP Bar", "styleExperienceBar", "Menu Animations", "animateMenus",
            "Containers", "styleContainerScreens", "Liquid Glass", "liquidGlass");

    /**
     * Returns the first child whose label starts with the prefix; if none matches, orElseThrow
     * fails the test.
     */
    private static AbstractWidget button(Minecraft minecraft, String prefix) {
        return minecraft.screen.children().stream()
                .filter(w -> w.getMessage().getString().startsWith(prefix)).findFirst().orElseThrow();
    }

    private static void click(Minecraft minecraft, AbstractWidget widget) {
        // Centre by integer division: a 200×20 widget at (113, 108) is clicked at (213, 118).
        minecraft.click(widget.getX() + widget.getWidth() / 2, widget.getY() + widget.getHeight() / 2);
    }

    private static JsonObject saved() throws Exception {
        // Parses the file again on each call, so every check sees the latest write.
        return JsonParser.parseString(Files.readString(Game.CONFIG)).getAsJsonObject();
    }

    @Test
    void sleekButtonOnTitleAndPauseOpensTheConfigScreenAndDoneReturns() throws Exception {
        Minecraft minecraft = Game.start(new TitleScreen());
        click(minecraft, button(minecraft, "Sleek"));
        assertInstanceOf(SleekConfigScreen.class, minecraft.screen);
        click(minecraft, button(minecraft, "Done"));
        assertInstanceOf(TitleScreen.class, minecraft.screen);

        minecraft.openWorld();
        minecraft.setScreen(new PauseScreen());
        Screen pause = minecraft.screen;
        click(minecraft, button(minecraft, "Sleek"));
        assertInstanceOf(SleekConfigScreen.class, minecraft.screen);
        click(minecraft, button(minecraft, "Done"));
        // Done goes back to the very PauseScreen instance it was opened from, not a new one.
        assertEquals(pause, minecraft.screen);
    }

    @Test
    void eachToggleFlipsRelabelsAndSaves() throws Exception {
        Minecraft minecraft = Game.start(new SleekConfigScreen(new TitleScreen()));
        for (Map.Entry<String, String> toggle : KEYS.entrySet()) {
            // Adding ":" matches the "Name: ON/OFF" label form.
            AbstractWidget button = button(minecraft, toggle.getKey() + ":");
            // The starting state is read from the label, so the loop works whatever the defaults
            // are.
            boolean wasOn = button.getMessage().getString().endsWith("ON");
            click(minecraft, button);
            assertEquals(toggle.getKey() + ": " + (wasOn ? "OFF" : "ON"), button.getMessage().getString());
            // The file already holds the new value after one click, so toggles save at once rather
            // than waiting for Done. The toggle's name is the failure message.
            assertEquals(!wasOn, saved().get(toggle.getValue()).getAsBoolean(), toggle.getKey());
        }
        // Liquid Glass starts off by default, so its single flip leaves it on.
        assertTrue(SleekConfig.liquidGlass);
        assertEquals("Liquid Glass: ON", button(minecraft, "Liquid Glass").getMessage().getString());
    }

    @Test
    void accentCyclesThroughEightColoursAndDoneSaves() throws Exception {
        Minecraft minecraft = Game.start(new SleekConfigScreen(new TitleScreen()));
        AbstractWidget accent = button(minecraft, "Accent:");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            click(minecraft, accent);
            names.add(accent.getMessage().getString());
            // The accent starts at index 0. The first click gives 1 (Green), and the eighth wraps
            // back to 0 (Blue).
            assertEquals((i + 1) % 8, saved().get("accentIndex").getAsInt());
        }
        assertEquals(List.of("Accent: Green", "Accent: Mint", "Accent: Pink", "Accent: Purple", "Accent: Orange",
                "Accent: Red", "Accent: White", "Accent: Blue"), names);

        // A ninth click selects Green again. The screen's "Sleek" title and the pixel at (213, 34)
        // take its colour.
        click(minecraft, accent);
        GuiGraphicsExtractor frame = minecraft.frame();
        assertTrue(frame.drawn.contains("text Sleek #FF084023"));
        assertEquals(0x084023, Game.rgb(frame, 213, 34));

        // The field is changed without a click, so the false value in the file proves Done writes
        // the whole config.
        SleekConfig.hideVignette = false;
        click(minecraft, button(minecraft, "Done"));
        assertInstanceOf(TitleScreen.class, minecraft.screen);
        assertEquals(false, saved().get("hideVignette").getAsBoolean());
    }
}
