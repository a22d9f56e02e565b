// Stand-in (stubs/) for Minecraft 26.1's FontDescription: the font a piece of text is drawn with.
package net.minecraft.network.chat;

import net.minecraft.resources.Identifier;

public record FontDescription(Identifier id) {
    public static final FontDescription DEFAULT = new FontDescription(Identifier.withDefaultNamespace("default"));
}
