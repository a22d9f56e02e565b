// Stand-in (stubs/) for Minecraft 26.1's Style: carries a font only; a part without one takes its parent's.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style(null);

    private final FontDescription font;

    private Style(FontDescription font) {
        this.font = font;
    }

    public FontDescription getFont() {
        return font != null ? font : FontDescription.DEFAULT;
    }

    public Style withFont(FontDescription font) {
        return new Style(font);
    }

    public Style applyTo(Style parent) {
        return font != null ? this : parent;
    }
}
