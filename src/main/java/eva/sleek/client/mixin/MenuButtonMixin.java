package eva.sleek.client.mixin;

import eva.sleek.client.SleekConfigScreen;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a small "Sleek" button to the title and pause screens that opens the config screen. Made by
 * mixing into {@link Screen} subclasses directly: {@code addRenderableWidget} is protected, and a
 * mixin may legally call protected members on targets it extends.
 */
@Mixin({TitleScreen.class, PauseScreen.class})
public abstract class MenuButtonMixin extends Screen {

	// This constructor exists only so the class can extend Screen and reach the protected
	// addRenderableWidget.
	protected MenuButtonMixin(Component title) {
		super(title);
	}

	// At TAIL the screen's own widgets already exist. The fixed bounds place the button in the
	// top-left corner.
	@Inject(method = "init", at = @At("TAIL"))
	private void sleek$addButton(CallbackInfo ci) {
		// The current screen is passed to the config screen's constructor.
		addRenderableWidget(Button.builder(Component.literal("Sleek"),
						b -> minecraft.setScreen(new SleekConfigScreen(this)))
				.bounds(4, 4, 60, 20)
				.build());
	}
}
