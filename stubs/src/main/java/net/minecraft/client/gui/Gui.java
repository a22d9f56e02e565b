// Stand-in (stubs/) for Minecraft 26.1's Gui, the in-game HUD: vignette, hotbar and experience bar.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.contextualbar.ExperienceBarRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

/**
 * Draws, in order, the vignette, the hotbar with the offhand slot and items, and the experience
 * bar, all from Minecraft's player, which must be set; the game's HUD also draws the crosshair,
 * health and food, which this class does not.
 */
public class Gui {
    private static final Identifier HOTBAR = Identifier.withDefaultNamespace("hud/hotbar");
    private static final Identifier HOTBAR_SELECTION = Identifier.withDefaultNamespace("hud/hotbar_selection");
    private static final Identifier HOTBAR_OFFHAND_LEFT = Identifier.withDefaultNamespace("hud/hotbar_offhand_left");
    private static final Identifier HOTBAR_OFFHAND_RIGHT = Identifier.withDefaultNamespace("hud/hotbar_offhand_right");

    private final Minecraft minecraft;
    private final ExperienceBarRenderer experienceBar;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.experienceBar = new ExperienceBarRenderer(minecraft);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, float delta) {
        extractVignette(graphics, minecraft.player);
        extractItemHotbar(graphics, delta);
        experienceBar.extractBackground(graphics, delta);
    }

    /** No vignette texture here: a dark edge as a placeholder. */
    private void extractVignette(GuiGraphicsExtractor graphics, Entity entity) {
        int w = graphics.guiWidth();
        int h = graphics.guiHeight();
        for (int i = 0; i < 24; i++) {
            int color = ((24 - i) * 4) << 24;
            graphics.fill(i, i, w - i, i + 1, color);
            graphics.fill(i, h - i - 1, w - i, h - i, color);
            graphics.fill(i, i + 1, i + 1, h - i - 1, color);
            graphics.fill(w - i - 1, i + 1, w - i, h - i - 1, color);
        }
    }

    private void extractItemHotbar(GuiGraphicsExtractor graphics, float delta) {
        Entity player = minecraft.player;
        int x = graphics.guiWidth() / 2 - 91;
        int y = graphics.guiHeight() - 22;
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, HOTBAR, x, y, 182, 22);
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, HOTBAR_SELECTION, x - 1 + player.inventory.selected * 20, y - 1,
                24, 23);
        if (!player.offhandItem.isEmpty()) {
            if (!player.leftHanded) {
                graphics.blitSprite(RenderPipeline.GUI_TEXTURED, HOTBAR_OFFHAND_LEFT, x - 29, y - 1, 29, 24);
            } else {
                graphics.blitSprite(RenderPipeline.GUI_TEXTURED, HOTBAR_OFFHAND_RIGHT, x + 182, y - 1, 29, 24);
            }
            graphics.item(player.offhandItem, player.leftHanded ? x + 192 : x - 26, y + 3);
        }
        for (int i = 0; i < 9; i++) {
            graphics.item(player.inventory.hotbar[i], x + 3 + i * 20, y + 3);
        }
    }
}
