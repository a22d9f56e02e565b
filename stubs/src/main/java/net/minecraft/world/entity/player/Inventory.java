// Stand-in (stubs/) for Minecraft 26.1's player Inventory: the hotbar and its selected slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] hotbar = {
            new ItemStack("sword"), new ItemStack("pickaxe"), new ItemStack("torch"), ItemStack.EMPTY,
            new ItemStack("bread"), ItemStack.EMPTY, ItemStack.EMPTY, new ItemStack("dirt"), ItemStack.EMPTY
    };
    public int selected;
}
