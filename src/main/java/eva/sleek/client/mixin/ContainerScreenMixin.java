/*
 * Restyles container screens while styleContainerScreens is on: a rounded panel or a layered glass
 * variant over Screen's own background, rounded cells under active slots, light label text, and an
 * accent hover fill placed by two springs. Panel and cells fade in using sleek$openAlpha, whose
 * start time is captured lazily on the first draw. Each hook falls back to the vanilla call when
 * the option is off, so toggling it takes effect on the next frame.
 */
package eva.sleek.client.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import eva.sleek.client.SleekConfig;
import eva.sleek.client.SleekRender;
import eva.sleek.client.SleekText;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class ContainerScreenMixin extends Screen {

    @Shadow protected int leftPos;
    @Shadow protected int topPos;
    @Shadow protected int imageWidth;
    @Shadow protected int imageHeight;
    @Shadow protected @Nullable Slot hoveredSlot;

    /**
     * One spring per axis, kept per screen instance, carries the highlight position from slot to
     * slot.
     */
    @Unique private final SleekRender.Spring sleek$hoverX = new SleekRender.Spring();
    @Unique private final SleekRender.Spring sleek$hoverY = new SleekRender.Spring();
    /**
     * -1 marks no earlier hover frame, so the first update gets a fixed 1-second step.
     */
    @Unique private long sleek$hoverMs = -1L;

    protected ContainerScreenMixin(Component title) {
        super(title);
    }

    private static final int SHADOW = 0x30000000;
    private static final int PANEL_BORDER = 0x2EFFFFFF;
    private static final int PANEL_TOP = 0xEE17171D;
    private static final int PANEL_BOTTOM = 0xEE101014;
    private static final int PANEL_RADIUS = 8;
    private static final int CELL_COLOR = 0x14FFFFFF;
    private static final int CELL_RADIUS = 3;
    private static final long OPEN_FADE_MS = 180L;
    private static final int HOVER_ACCENT = 0x665B8DEF;
    private static final int TEXT_LIGHT = 0xFFE6E6EA;

    /**
     * Zero until the first background or slot draw sets it, so the fade counts from first render
     * rather than construction.
     */
    @Unique private long sleek$openedMs;

    @Unique
    private float sleek$openAlpha() {
        long now = Util.getMillis();
        if (sleek$openedMs == 0L) {
            sleek$openedMs = now;
        }
        // With OPEN_FADE_MS at 180, a frame 90 ms after opening passes 0.5 to smoothstep.
        return SleekRender.smoothstep((now - sleek$openedMs) / (float) OPEN_FADE_MS);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractBackground(graphics, mouseX, mouseY, delta);
        if (!SleekConfig.styleContainerScreens) {
            return;
        }
        // The (Object) cast lets the instanceof compile inside the mixin; creative screens get a
        // tighter 3-pixel radius.
        int radius = (Object) this instanceof CreativeModeInventoryScreen ? 3 : PANEL_RADIUS;
        float alpha = sleek$openAlpha();
        // A 3-pixel strip under the panel's bottom edge, inset 3 pixels at each side, serves as a
        // drop shadow.
        graphics.fill(leftPos + 3, topPos + imageHeight, leftPos + imageWidth - 3, topPos + imageHeight + 3,
                SleekRender.withAlpha(SHADOW, alpha));
        // Glass mode stacks two full-size fills, an inset fill and a sheen fed a time-based phase,
        // then returns so the plain panel is not drawn too.
        if (SleekConfig.liquidGlass) {
            SleekRender.fillRounded(graphics, leftPos, topPos, imageWidth, imageHeight, radius,
                    SleekRender.withAlpha(0xB0101014, alpha), SleekRender.withAlpha(0xB0101014, alpha), true, true);
            SleekRender.fillRounded(graphics, leftPos, topPos, imageWidth, imageHeight, radius,
                    SleekRender.withAlpha(0x80FFFFFF, alpha), SleekRender.withAlpha(0x80FFFFFF, alpha), true, true);
            SleekRender.fillRounded(graphics, leftPos + 1, topPos + 1, imageWidth - 2, imageHeight - 2,
                    Math.max(radius - 1, 0), SleekRender.withAlpha(0x33FFFFFF, alpha),
                    SleekRender.withAlpha(0x1FFFFFFF, alpha), true, true);
            SleekRender.glassSheen(graphics, leftPos + 1, topPos + 1, imageWidth - 2, imageHeight - 2,
                    Math.max(radius - 1, 0),
                    SleekRender.loopPhase(Util.getMillis(), 2600L), SleekRender.withAlpha(0xFFFFFFFF, alpha));
            return;
        }
        // The full-size border fill is covered by a body one pixel smaller on each side, leaving a
        // 1-pixel outline; the inner radius drops by one, floored at zero.
        SleekRender.fillRounded(graphics, leftPos, topPos, imageWidth, imageHeight, radius,
                SleekRender.withAlpha(PANEL_BORDER, alpha), SleekRender.withAlpha(PANEL_BORDER, alpha), true, true);
        SleekRender.fillRounded(graphics, leftPos + 1, topPos + 1, imageWidth - 2, imageHeight - 2,
                Math.max(radius - 1, 0), SleekRender.withAlpha(PANEL_TOP, alpha),
                SleekRender.withAlpha(PANEL_BOTTOM, alpha), true, true);
    }

    /**
     * Runs at the start of extractSlots so the cells lie beneath the slot contents.
     */
    @Inject(method = "extractSlots", at = @At("HEAD"))
    private void sleek$slotCells(GuiGraphicsExtractor graphics, int mouseX, int mouseY, CallbackInfo ci) {
        if (!SleekConfig.styleContainerScreens) {
            return;
        }
        int cell = SleekRender.withAlpha(CELL_COLOR, sleek$openAlpha());
        for (Slot slot : ((AbstractContainerScreen<?>) (Object) this).getMenu().slots) {
            // The hovered slot is skipped because the hover fill is drawn there instead.
            if (!slot.isActive() || slot == hoveredSlot) {
                continue;
            }
            // The 18x18 cell starts one pixel up and left of the slot position to frame the
            // 16-pixel item.
            SleekRender.fillRounded(graphics, slot.x - 1, slot.y - 1, 18, 18, CELL_RADIUS, cell);
        }
    }

    /**
     * Vanilla color and text when styling is off, the light color when glyph stripping is off,
     * otherwise the stripped plain string.
     */
    @Redirect(method = "extractLabels", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;text(Lnet/minecraft/client/gui/Font;"
                    + "Lnet/minecraft/network/chat/Component;IIIZ)V"))
    private void sleek$labelColor(GuiGraphicsExtractor graphics, Font font, Component component,
                                  int x, int y, int color, boolean shadow) {
        if (!SleekConfig.styleContainerScreens) {
            graphics.text(font, component, x, y, color, shadow);
            return;
        }
        if (!SleekConfig.stripGuiGlyphs) {
            graphics.text(font, component, x, y, TEXT_LIGHT, shadow);
            return;
        }
        String cleaned = SleekText.stripGuiGlyphs(component);
        // A label made only of icon-font glyphs strips to nothing, so nothing is drawn.
        if (!cleaned.isBlank()) {
            graphics.text(font, cleaned, x, y, TEXT_LIGHT, shadow);
        }
    }

    /**
     * Replaces the hover backdrop sprite with a rounded accent fill at 40% opacity whose position
     * springs toward the hovered slot.
     */
    @Redirect(method = "extractSlotHighlightBack", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/blaze3d/pipeline/"
                    + "RenderPipeline;Lnet/minecraft/resources/Identifier;IIII)V"))
    private void sleek$hoverBack(GuiGraphicsExtractor graphics, RenderPipeline pipeline,
                                 Identifier sprite, int x, int y, int width, int height) {
        if (!SleekConfig.styleContainerScreens) {
            graphics.blitSprite(pipeline, sprite, x, y, width, height);
            return;
        }
        long now = Util.getMillis();
        // Seconds since this hook last ran; a 16 ms gap gives 0.016.
        float dt = sleek$hoverMs < 0L ? 1.0F : (now - sleek$hoverMs) / 1000.0F;
        sleek$hoverMs = now;
        int hx = Math.round(sleek$hoverX.update(x, dt, 700.0F, 30.0F));
        int hy = Math.round(sleek$hoverY.update(y, dt, 700.0F, 30.0F));
        SleekRender.fillRounded(graphics, hx, hy, width, height, 4,
                SleekRender.withAlpha(SleekConfig.accent(), 0.40F));
    }

    /**
     * The front highlight sprite is dropped while styling is on, leaving only the back fill.
     */
    @Redirect(method = "extractSlotHighlightFront", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/blaze3d/pipeline/"
                    + "RenderPipeline;Lnet/minecraft/resources/Identifier;IIII)V"))
    private void sleek$hoverFront(GuiGraphicsExtractor graphics, RenderPipeline pipeline,
                                  Identifier sprite, int x, int y, int width, int height) {
        if (!SleekConfig.styleContainerScreens) {
            graphics.blitSprite(pipeline, sprite, x, y, width, height);
        }
    }
}
