/*
 * Flattens a chat component to plain text for labels, dropping segments styled with a non-default
 * font, then any private-use code points, and trimming the result.
 */
package eva.sleek.client;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.network.chat.Style;

public final class SleekText {
    private SleekText() {
    }

    public static String stripGuiGlyphs(Component component) {
        StringBuilder kept = new StringBuilder();
        component.visit((style, text) -> {
            if (style.getFont().equals(FontDescription.DEFAULT)) {
                kept.append(text);
            }
            // Returning empty keeps the visitor going across all segments.
            return Optional.empty();
        }, Style.EMPTY);

        StringBuilder out = new StringBuilder(kept.length());
        kept.codePoints().forEach(cp -> {
            // Covers the BMP private-use block and both supplementary private-use planes.
            boolean privateUse = (cp >= 0xE000 && cp <= 0xF8FF)
                    || (cp >= 0xF0000 && cp <= 0xFFFFD)
                    || (cp >= 0x100000 && cp <= 0x10FFFD);
            if (!privateUse) {
                out.appendCodePoint(cp);
            }
        });
        return out.toString().trim();
    }
}
