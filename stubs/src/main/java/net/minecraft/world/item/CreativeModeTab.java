// Stand-in (stubs/) for Minecraft 26.1's CreativeModeTab: a named tab in a row and column, with its items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    public enum Row { TOP, BOTTOM }

    private final Row row;
    private final int column;
    private final Component displayName;
    private final ItemStack icon;
    private final List<ItemStack> items = new ArrayList<>();

    /**
     * Makes placeholder items named after the icon, where the game's tabs get theirs from a
     * display-items generator.
     */
    public CreativeModeTab(Row row, int column, String name, String icon, int itemCount) {
        this.row = row;
        this.column = column;
        this.displayName = Component.literal(name);
        this.icon = new ItemStack(icon);
        for (int i = 0; i < itemCount; i++) {
            items.add(new ItemStack(icon + "_" + i));
        }
    }

    public Row row() {
        return row;
    }

    public int column() {
        return column;
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ItemStack getIconItem() {
        return icon;
    }

    public List<ItemStack> getDisplayItems() {
        return items;
    }
}
