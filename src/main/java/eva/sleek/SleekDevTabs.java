/*
 * Registers eight item groups built with FabricItemGroup, ids test_tab_1 to test_tab_8, each
 * titled "Sleek Test n" and showing the same single item as both icon and only entry.
 */
package eva.sleek;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public final class SleekDevTabs {
    /**
     * The private constructor keeps the class static-only, used through register.
     */
    private SleekDevTabs() {
    }

    public static void register() {
        // The bound is inclusive, so i runs 1 to 8, matching the title numbers.
        for (int i = 1; i <= 8; i++) {
            final int n = i;
            // The icon supplier builds a fresh stack each time it is called.
            class_2378.method_10230(class_7923.field_44687, Sleek.id("test_tab_" + i),
                    FabricItemGroup.builder()
                            .method_47321(class_2561.method_43470("Sleek Test " + n))
                            .method_47320(() -> new class_1799(class_1802.field_27063))
                            .method_47317((ctx, out) -> out.method_45421(class_1802.field_27063))
                            .method_47324());
        }
    }
}
