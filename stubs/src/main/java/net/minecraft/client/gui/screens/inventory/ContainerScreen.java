// Stand-in (stubs/) for Minecraft 26.1's chest screen: 27 chest slots over the 36 of the player's inventory,
// drawn over the generic_54 texture.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ContainerScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    private static final Identifier CONTAINER_BACKGROUND =
            Identifier.withDefaultNamespace("textures/gui/container/generic_54.png");

    /**
     * Unlike the game's chest screen, which is handed its menu, this stub builds a fixed one: set
     * items in slots 0 and 4, hotbar in 54 to 62.
     */
    public ContainerScreen(Inventory playerInventory, Component title) {
        super(new AbstractContainerMenu(), playerInventory, title);
        menu.addSlotRows(8, 18, 3);
        menu.addSlotRows(8, 84, 3);
        menu.addSlotRows(8, 142, 1);
        menu.slots.get(0).item = new ItemStack("apple");
        menu.slots.get(4).item = new ItemStack("diamond");
        for (int i = 0; i < playerInventory.hotbar.length; i++) {
            menu.slots.get(54 + i).item = playerInventory.hotbar[i];
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractBackground(graphics, mouseX, mouseY, delta);
        graphics.blit(RenderPipeline.GUI_TEXTURED, CONTAINER_BACKGROUND, leftPos, topPos, 0, 0, imageWidth,
                imageHeight, 256, 256);
    }
}
