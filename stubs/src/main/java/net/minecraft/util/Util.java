// Stand-in (stubs/) for Minecraft 26.1's Util: the game clock. Here time passes only as the game stand-in runs
// its frames (Minecraft.run), so every run of the same commands draws the same frames.
package net.minecraft.util;

public final class Util {
    private Util() {
    }

    private static long millis = 1_000_000L;

    /**
     * Moves only through advance; Minecraft reads the system clock.
     */
    public static long getMillis() {
        return millis;
    }

    public static void advance(long ms) {
        millis += ms;
    }
}
