// Stand-in (stubs/) for Minecraft 26.1's RenderPipeline: only a name; nothing is rendered on a GPU here.
package com.mojang.blaze3d.pipeline;

public final class RenderPipeline {
    /** The pipeline the GUI's sprites and textures are drawn with (the game keeps it in RenderPipelines). */
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline("gui_textured");

    private final String name;

    public RenderPipeline(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
