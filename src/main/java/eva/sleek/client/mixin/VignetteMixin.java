package eva.sleek.client.mixin;

import eva.sleek.client.SleekConfig;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the dark vignette drawn around the screen edges when hiding it is enabled in the settings.
 */
@Mixin(Gui.class)
public class VignetteMixin {

	@Inject(at = @At("HEAD"), method = "extractVignette", cancellable = true)
	private void sleek$skipVignette(GuiGraphicsExtractor guiGraphics, Entity entity, CallbackInfo ci) {
		// The setting is read on every call, so toggling it takes effect immediately.
		if (SleekConfig.hideVignette) {
			ci.cancel();
		}
	}
}
