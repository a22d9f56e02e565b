// Stand-in (stubs/) for Minecraft 26.1's AbstractContainerScreen: a centred image, its labels, the slot under the
// mouse and its highlight, and each slot's item. It declares no extractBackground of its own.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Draws the screen background, then, with the pose moved to leftPos, topPos, the labels, the
 * hovered slot's back highlight, the items and the front highlight; unlike the game, it draws
 * neither the container image nor the carried item.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private static final Identifier SLOT_HIGHLIGHT_BACK = Identifier.withDefaultNamespace("container/slot_highlight_back");
    private static final Identifier SLOT_HIGHLIGHT_FRONT = Identifier.withDefaultNamespace("container/slot_highlight_front");

    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected final T menu;
    protected final Component playerInventoryTitle = Component.literal("Inventory");
    protected Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    public T getMenu() {
        return menu;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        graphics.pose().pushMatrix();
        graphics.pose().translate(leftPos, topPos);
        extractLabels(graphics, mouseX, mouseY);
        hoveredSlot = null;
        int x = mouseX - leftPos;
        int y = mouseY - topPos;
        for (Slot slot : menu.slots) {
            // The hover box spans slot.x-1 up to slot.x+16 in image coordinates; a slot at x 8
            // needs mouseX minus leftPos from 7 to 24.
            if (slot.isActive() && x >= slot.x - 1 && y >= slot.y - 1 && x < slot.x + 17 && y < slot.y + 17) {
                hoveredSlot = slot;
            }
        }
        extractSlotHighlightBack(graphics);
        extractSlots(graphics, mouseX, mouseY);
        extractSlotHighlightFront(graphics);
        graphics.pose().popMatrix();
    }

    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, title, 8, 6, 0xFF404040, false);
        graphics.text(font, playerInventoryTitle, 8, imageHeight - 94, 0xFF404040, false);
    }

    protected void extractSlots(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        for (Slot slot : menu.slots) {
            if (slot.isActive()) {
                graphics.item(slot.item, slot.x, slot.y);
            }
        }
    }

    protected void extractSlotHighlightBack(GuiGraphicsExtractor graphics) {
        if (hoveredSlot != null) {
            graphics.blitSprite(RenderPipeline.GUI_TEXTURED, SLOT_HIGHLIGHT_BACK, hoveredSlot.x - 4, hoveredSlot.y - 4,
                    24, 24);
        }
    }

    protected void extractSlotHighlightFront(GuiGraphicsExtractor graphics) {
        if (hoveredSlot != null) {
            graphics.blitSprite(RenderPipeline.GUI_TEXTURED, SLOT_HIGHLIGHT_FRONT, hoveredSlot.x - 4, hoveredSlot.y - 4,
                    24, 24);
        }
    }
}
