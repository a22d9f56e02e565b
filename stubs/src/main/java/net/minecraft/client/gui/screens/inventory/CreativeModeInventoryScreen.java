// Stand-in (stubs/) for Minecraft 26.1's creative inventory: tabs in a top and a bottom row (a click selects one),
// the selected tab's items in a 9x5 grid, its scroller, and its name as the label.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    private static final Identifier SCROLLER = Identifier.withDefaultNamespace("container/creative_inventory/scroller");
    private static final Identifier SCROLLER_DISABLED =
            Identifier.withDefaultNamespace("container/creative_inventory/scroller_disabled");
    private static final Identifier TAB_ITEMS =
            Identifier.withDefaultNamespace("textures/gui/container/creative_inventory/tab_items.png");

    /**
     * Eight fixed tabs with generated items, where the game builds its tabs from a registry and
     * also has search and survival inventory tabs.
     */
    public static final List<CreativeModeTab> TABS = List.of(
            new CreativeModeTab(CreativeModeTab.Row.TOP, 0, "Building Blocks", "bricks", 120),
            new CreativeModeTab(CreativeModeTab.Row.TOP, 1, "Colored Blocks", "wool", 90),
            new CreativeModeTab(CreativeModeTab.Row.TOP, 2, "Natural Blocks", "grass", 100),
            new CreativeModeTab(CreativeModeTab.Row.TOP, 3, "Functional Blocks", "lantern", 60),
            new CreativeModeTab(CreativeModeTab.Row.BOTTOM, 0, "Tools & Utilities", "axe", 40),
            new CreativeModeTab(CreativeModeTab.Row.BOTTOM, 1, "Combat", "sword", 50),
            new CreativeModeTab(CreativeModeTab.Row.BOTTOM, 2, "Food & Drinks", "apple", 30),
            new CreativeModeTab(CreativeModeTab.Row.BOTTOM, 3, "Spawn Eggs", "egg", 45));

    private static CreativeModeTab selectedTab = TABS.get(0);

    public static class ItemPickerMenu extends AbstractContainerMenu {
        public ItemPickerMenu() {
            addSlotRows(9, 18, 5);
            addSlotRows(9, 112, 1);
        }
    }

    public CreativeModeInventoryScreen(Inventory playerInventory) {
        super(new ItemPickerMenu(), playerInventory, Component.literal(""));
        imageWidth = 195;
        imageHeight = 136;
        for (int i = 0; i < playerInventory.hotbar.length; i++) {
            menu.slots.get(45 + i).item = playerInventory.hotbar[i];
        }
        selectTab(selectedTab);
    }

    /**
     * Copies only the first 45 items into the grid; unlike the game's screen, nothing here
     * scrolls, so later items are never shown.
     */
    private void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        List<ItemStack> items = tab.getDisplayItems();
        for (int i = 0; i < 45; i++) {
            menu.slots.get(i).item = i < items.size() ? items.get(i) : ItemStack.EMPTY;
        }
    }

    protected int getTabX(CreativeModeTab tab) {
        return 27 * tab.column();
    }

    protected int getTabY(CreativeModeTab tab) {
        return tab.row() == CreativeModeTab.Row.TOP ? -28 : imageHeight - 4;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (CreativeModeTab tab : TABS) {
            double x = event.x() - leftPos - getTabX(tab);
            double y = event.y() - topPos - getTabY(tab);
            if (x >= 0 && y >= 0 && x < 26 && y < 32) {
                selectTab(tab);
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractBackground(graphics, mouseX, mouseY, delta);
        graphics.blit(RenderPipeline.GUI_TEXTURED, TAB_ITEMS, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);
        boolean scrolls = selectedTab.getDisplayItems().size() > 45;
        // The scroller stays at one fixed height, where the game moves it with the scroll offset.
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, scrolls ? SCROLLER : SCROLLER_DISABLED, leftPos + 175,
                topPos + 18, 12, 15);
        for (CreativeModeTab tab : TABS) {
            extractTabButton(graphics, mouseX, mouseY, tab);
        }
    }

    protected void extractTabButton(GuiGraphicsExtractor graphics, int mouseX, int mouseY, CreativeModeTab tab) {
        boolean top = tab.row() == CreativeModeTab.Row.TOP;
        int x = leftPos + getTabX(tab);
        int y = topPos + getTabY(tab);
        String sprite = "container/creative_inventory/tab_" + (top ? "top" : "bottom") + "_"
                + (tab == selectedTab ? "selected" : "unselected") + "_" + (tab.column() + 1);
        graphics.blitSprite(RenderPipeline.GUI_TEXTURED, Identifier.withDefaultNamespace(sprite), x, y, 26, 32);
        graphics.item(tab.getIconItem(), x + 5, y + 8 + (top ? 1 : -1));
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, selectedTab.getDisplayName(), 8, 6, 0xFF404040, false);
    }
}
