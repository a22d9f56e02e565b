package eva.sleek;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

import net.minecraft.client.Minecraft;

/**
 * Sleek's user settings, persisted to {@code config/sleek.json} in the game directory so every
 * toggle chosen in {@link SleekConfigGui} survives a client restart.
 *
 * <p>Every flag except {@link #liquidGlass} defaults to on.
 */
public final class SleekConfig {

    private SleekConfig() {}

    /**
     * Pretty printing keeps sleek.json readable and editable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Hide the vignette overlay. */
    public static boolean hideVignette = true;

    /** Animate menu screens. */
    public static boolean animateMenus = true;

    /** Restyle buttons. */
    public static boolean styleButtons = true;

    /** Restyle the hotbar. */
    public static boolean styleHotbar = true;

    /** Restyle the experience bar. */
    public static boolean styleExperienceBar = true;

    /** Restyle container screens. */
    public static boolean styleContainerScreens = true;

    /** Strip decorative glyphs from GUI text. */
    public static boolean stripGuiGlyphs = true;

    /** Liquid-glass effect; opt-in, off by default. */
    public static boolean liquidGlass = false;

    /** The Sleek accent color -- an index into {@link #ACCENTS}. */
    public static int accentIndex = 0;
    /**
     * Opaque ARGB colors. ACCENT_NAMES must keep the same length and order, because accent() and
     * accentName() each wrap the same index on their own.
     */
    public static final int[] ACCENTS = {
            0xFF5B8DEF, // Blue (default)
            0xFF084023, // Green
            0xFF3F9669, // Mint
            0xFFEF6B9B, // Pink
            0xFF9B6BEF, // Purple
            0xFFEF9B4C, // Orange
            0xFFEF4C4C, // Red
            0xFFE6E6EA, // White
    };
    public static final String[] ACCENT_NAMES = {"Blue", "Green", "Mint", "Pink", "Purple", "Orange", "Red", "White"};

    /**
     * Any accentIndex wraps into range, even a negative or oversized one from a hand-edited file.
     * For example, -1 gives index 7 (White) and 9 gives index 1 (Green).
     */
    public static int accent() {
        return ACCENTS[Math.floorMod(accentIndex, ACCENTS.length)];
    }

    public static String accentName() {
        return ACCENT_NAMES[Math.floorMod(accentIndex, ACCENT_NAMES.length)];
    }

    /**
     * Steps to the next accent and wraps from the last one back to 0.
     */
    public static void cycleAccent() {
        accentIndex = Math.floorMod(accentIndex + 1, ACCENTS.length);
    }

    private static File file() {
        return new File(new File(Minecraft.func_71410_x().field_71412_D, "config"), "sleek.json");
    }

    /**
     * Plain data holder for GSON -- deliberately a separate, flat class rather than the live
     * config flags above.
     */
    private static final class Data {
        /**
         * These initializers match the live defaults, so a key missing from the JSON keeps its
         * default instead of becoming false or 0.
         */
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

    /** Reads {@code config/sleek.json} into the live flags, or writes defaults if it does not exist yet. */
    public static void load() {
        File f = file();
        // On first run this writes a file holding the current defaults.
        if (!f.exists()) {
            save();
            return;
        }
        try (Reader r = new FileReader(f)) {
            // The flags are copied only after a full parse, so a malformed file changes none of
            // them. An empty file parses to null and is skipped.
            Data d = GSON.fromJson(r, Data.class);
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
        } catch (Exception ignored) {
            // An unreadable config just keeps the current values; never a crash.
        }
    }

    public static void save() {
        File f = file();
        File dir = f.getParentFile();
        if (dir != null) {
            // The config directory may not exist yet, and the FileWriter below would fail without
            // it.
            dir.mkdirs();
        }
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
        // FileWriter truncates the file, so each save replaces its whole contents.
        try (Writer w = new FileWriter(f)) {
            w.write(GSON.toJson(d));
        } catch (Exception ignored) {
            // Same reasoning as load(): a failed write costs nothing but that one save.
        }
    }
}
