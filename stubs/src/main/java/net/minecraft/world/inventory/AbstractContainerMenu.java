// Stand-in (stubs/) for Minecraft 26.1's AbstractContainerMenu: the slots of a container screen.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    /** Adds rows of nine slots, 18 px apart, from (x, y). */
    public void addSlotRows(int x, int y, int rows) {
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) {
                slots.add(new Slot(x + col * 18, y + row * 18));
            }
        }
    }
}
