/*
 * Hooks the start of the low-level textured-quad draw, so each call of this overload is checked by
 * texture path before anything is drawn.
 */
package eva.sleek.client.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import eva.sleek.client.SleekConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevents vanilla container/inventory background textures (anything under
 * {@code textures/gui/container/}) from drawing while container screen styling is enabled.
 */
@Mixin(GuiGraphicsExtractor.class)
public class GuiGraphicsMixin {

	/**
	 * Only the overload with this exact descriptor is hooked.
	 */
	@Inject(at = @At("HEAD"), method = "innerBlit(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIIIFFFFI)V", cancellable = true)
	private void sleek$dropContainerTextures(RenderPipeline pipeline, Identifier texture, int x0, int x1, int y0, int y1,
			float u0, float u1, float v0, float v1, int color, CallbackInfo ci) {
		// The flag is read on every call, so a toggle applies to the next draw; the prefix test
		// also matches subfolders, such as textures/gui/container/a/b.png.
		if (SleekConfig.styleContainerScreens && texture.getPath().startsWith("textures/gui/container/")) {
			// Cancelling at HEAD skips the entire method body for this quad.
			ci.cancel();
		}
	}
}
