// Stand-in (stubs/) for Minecraft 26.1's CursorType: a named mouse cursor.
package com.mojang.blaze3d.platform.cursor;

public final class CursorType {
    public static final CursorType DEFAULT = new CursorType("default");

    private final String name;

    public CursorType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
