// Stand-in (stubs/) for Minecraft 26.1's player entity: what the HUD reads of it (inventory, offhand item,
// main arm, experience progress). It holds an item in its offhand, is right-handed and has some experience.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class Entity {
    public final Inventory inventory = new Inventory();
    public ItemStack offhandItem = new ItemStack("shield");
    public boolean leftHanded;
    public float experienceProgress = 0.3F;
}
