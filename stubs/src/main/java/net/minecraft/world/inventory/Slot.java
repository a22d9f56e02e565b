// Stand-in (stubs/) for Minecraft 26.1's Slot: a place in a container menu holding an item.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    public final int x;
    public final int y;
    public ItemStack item = ItemStack.EMPTY;

    public Slot(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean isActive() {
        return true;
    }
}
