// Stand-in (stubs/) for Minecraft 26.1's ExperienceBarRenderer: the bar above the hotbar, its progress cut to
// the player's experience progress.
package net.minecraft.client.gui.contextualbar;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/**
 * Needs a player on Minecraft; the progress sprite's width is experienceProgress times 183, so 0.5
 * gives 91 pixels.
 */
public class ExperienceBarRenderer {
    private static final Identifier BACKGROUND = Identifier.withDefaultNamespace("hud/experience_bar_background");
    private static final Identifier PROGRESS = Identifier.withDefaultNamespace("hud/experience_bar_progress");

    private final Minecraft minecraft;

    public ExperienceBarRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, float delta) {
        int x = graphics.guiWidth() / 2 - 91;
        int y = graphics.guiHeight() - 29;
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, BACKGROUND, x, y, 182, 5);
        int progress = (int) (minecraft.player.experienceProgress * 183.0F);
        if (progress > 0) {
            graphics.blitSprite(RenderPipeline.GUI_TEXTURED, PROGRESS, 182, 5, 0, 0, x, y, progress, 5);
        }
    }
}
