/*
 * Holds the mod's settings as public static fields that the screens and mixins read directly, and
 * persists them as pretty-printed JSON in sleek.json under the loader's config directory. load
 * copies a parsed Data snapshot into the statics, or writes the defaults when the file is absent.
 * save copies the statics into a fresh Data and overwrites the file. Any read, parse or write
 * exception is swallowed, so a broken file leaves the current values in place.
 */
package eva.sleek.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class SleekConfig {
    private SleekConfig() {
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("sleek.json");

    public static boolean hideVignette = true;
    public static boolean animateMenus = true;
    public static boolean styleButtons = true;
    public static boolean styleHotbar = true;
    public static boolean styleExperienceBar = true;
    public static boolean styleContainerScreens = true;
    public static boolean stripGuiGlyphs = true;
    public static boolean liquidGlass = false;
    /**
     * Can hold any int once loaded from disk; readers wrap it with floorMod rather than trusting
     * its range.
     */
    public static int accentIndex = 0;

    /**
     * Indexed in parallel with ACCENT_NAMES, so both arrays must keep the same length and order.
     */
    public static final int[] ACCENTS = {
            0xFF5B8DEF, 0xFF084023, 0xFF3F9669,
            0xFFEF6B9B, 0xFF9B6BEF, 0xFFEF9B4C,
            0xFFEF4C4C, 0xFFE6E6EA
    };
    public static final String[] ACCENT_NAMES = {
            "Blue", "Green", "Mint", "Pink", "Purple", "Orange", "Red", "White"
    };

    /**
     * floorMod keeps negative or oversized saved indices valid: with eight entries, -1 maps to 7
     * and 9 maps to 1.
     */
    public static int accent() {
        return ACCENTS[Math.floorMod(accentIndex, ACCENTS.length)];
    }

    public static String accentName() {
        return ACCENT_NAMES[Math.floorMod(accentIndex, ACCENT_NAMES.length)];
    }

    public static void cycleAccent() {
        accentIndex = Math.floorMod(accentIndex + 1, ACCENTS.length);
    }

    /**
     * Field names must match the JSON keys; the initializers act as defaults for keys the file
     * lacks.
     */
    private static final class Data {
        boolean hideVignette = true;
        boolean animateMenus = true;
        boolean styleButtons = true;
        boolean styleHotbar = true;
        boolean styleExperienceBar = true;
        boolean styleContainerScreens = true;
        boolean stripGuiGlyphs = true;
        boolean liquidGlass = false;
        int accentIndex = 0;
    }

    public static void load() {
        try {
            if (Files.exists(PATH)) {
                Data d = GSON.fromJson(Files.readString(PATH), Data.class);
                // Gson yields null for an empty file, and then the current values are kept.
                if (d != null) {
                    hideVignette = d.hideVignette;
                    animateMenus = d.animateMenus;
                    styleButtons = d.styleButtons;
                    styleHotbar = d.styleHotbar;
                    styleExperienceBar = d.styleExperienceBar;
                    styleContainerScreens = d.styleContainerScreens;
                    stripGuiGlyphs = d.stripGuiGlyphs;
                    liquidGlass = d.liquidGlass;
                    accentIndex = d.accentIndex;
                }
            } else {
                save();
            }
        } catch (Exception ignored) {
        }
    }

    public static void save() {
        try {
            Data d = new Data();
            d.hideVignette = hideVignette;
            d.animateMenus = animateMenus;
            d.styleButtons = styleButtons;
            d.styleHotbar = styleHotbar;
            d.styleExperienceBar = styleExperienceBar;
            d.styleContainerScreens = styleContainerScreens;
            d.stripGuiGlyphs = stripGuiGlyphs;
            d.liquidGlass = liquidGlass;
            d.accentIndex = accentIndex;
            Files.writeString(PATH, GSON.toJson(d));
        } catch (Exception ignored) {
        }
    }
}
