/*
 * Adds a Sleek button to the main and in-game menus. Pressing it opens SleekConfigGui with the
 * current screen passed in.
 */
package eva.sleek.mixin;

import eva.sleek.SleekConfigGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({GuiMainMenu.class, GuiIngameMenu.class})
public abstract class MixinMenuButton extends GuiScreen {

    @Unique private GuiButton sleek$btn;

    @Inject(method = "initGui", at = @At("TAIL"))
    private void sleek$addButton(CallbackInfo ci) {
        // Runs at the end of every initGui, so each re-init adds a fresh button and replaces the
        // stored reference.
        sleek$btn = new GuiButton(-31337, 5, 5, 60, 20, "Sleek");
        this.field_146292_n.add(sleek$btn);
    }

    @Inject(method = "actionPerformed", at = @At("HEAD"), cancellable = true)
    private void sleek$onAction(GuiButton button, CallbackInfo ci) {
        // Identity check against the stored button; cancelling keeps the menu's own
        // actionPerformed from handling it.
        if (button == sleek$btn) {
            Minecraft.func_71410_x().func_147108_a(new SleekConfigGui(this));
            ci.cancel();
        }
    }
}
