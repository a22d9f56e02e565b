package eva.sleek.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.ToIntFunction;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.util.Util;

/** Starts the game stand-in with Sleek loaded through fabric.mod.json, on default settings. */
final class Game {
    /**
     * Resolved once, when the class loads.
     */
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("sleek.json");
    static final int BACKGROUND = 0x2A2D36;
    static final int WORLD = 0x6E9E5A;

    private Game() {
    }

    static Minecraft start(Screen screen) throws IOException {
        // Every test begins from empty JSON, so SleekConfig returns to its defaults whatever
        // earlier tests set.
        Files.writeString(CONFIG, "{}");
        FabricLoaderImpl.INSTANCE.startClient();
        Minecraft minecraft = new Minecraft();
        minecraft.setScreen(screen);
        return minecraft;
    }

    /** The colour an ARGB colour leaves when drawn over an opaque RGB one. */
    static int over(int rgb, int argb) {
        // Both colours are forced opaque and the alpha becomes the blend factor; for example,
        // 0x80FFFFFF over black gives about 0x808080.
        return SleekRender.lerpArgb(0xFF000000 | rgb, 0xFF000000 | argb, (argb >>> 24) / 255f) & 0xFFFFFF;
    }

    static void assertNear(int expectedRgb, int actualRgb) {
        // Up to 2 per channel is allowed, to absorb rounding in the blending.
        for (int shift = 0; shift < 24; shift += 8) {
            int difference = ((expectedRgb >> shift) & 0xFF) - ((actualRgb >> shift) & 0xFF);
            if (Math.abs(difference) > 2) {
                throw new AssertionError(String.format("expected #%06X, was #%06X", expectedRgb, actualRgb));
            }
        }
    }

    static int rgb(GuiGraphicsExtractor graphics, int x, int y) {
        return graphics.pixel(x, y) & 0xFFFFFF;
    }

    /** Whether a pixel leans toward the blue accent. */
    static boolean accented(GuiGraphicsExtractor graphics, int x, int y) {
        int c = graphics.pixel(x, y);
        // The blue byte must exceed the red one by more than 40: 0x5B8DEF differs by 148.
        return (c & 0xFF) - ((c >> 16) & 0xFF) > 40;
    }

    /** Whether a measure of the frames drawn over the next 40 frames ever falls strictly between from and to. */
    static boolean passesBetween(Minecraft minecraft, ToIntFunction<GuiGraphicsExtractor> measure, int from, int to) {
        boolean between = false;
        for (int i = 0; i < 40; i++) {
            // Each frame moves the clock 16 ms, so 40 frames cover 640 ms.
            Util.advance(16);
            int at = measure.applyAsInt(minecraft.frame());
            between |= at > from && at < to;
        }
        return between;
    }
}
