// Stand-in (stubs/) for Minecraft 26.1's ItemStack: an item known by name only; it has no art here.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("");

    private final String name;

    public ItemStack(String name) {
        this.name = name;
    }

    public boolean isEmpty() {
        return name.isEmpty();
    }

    public String getName() {
        return name;
    }
}
