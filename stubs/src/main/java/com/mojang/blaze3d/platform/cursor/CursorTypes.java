// Stand-in (stubs/) for Minecraft 26.1's CursorTypes: the cursors the client code asks for.
package com.mojang.blaze3d.platform.cursor;

public final class CursorTypes {
    private CursorTypes() {
    }

    public static final CursorType POINTING_HAND = new CursorType("pointing_hand");
}
