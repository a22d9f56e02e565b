/*
 * Redraws the creative inventory's tabs, title color and scroller while styleContainerScreens is
 * on. Each tab's outline, body colors and height ease toward the selected look through a per-tab
 * progress kept in a weak map, and the selected tab carries an accent bar that springs sideways
 * between tabs. That tab state and the accent spring are static, so they carry over when the
 * screen is reopened.
 */
package eva.sleek.client.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.cursor.CursorTypes;

import eva.sleek.client.SleekConfig;
import eva.sleek.client.SleekRender;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CreativeModeInventoryScreen.class, priority = 900)
public abstract class CreativeScreenMixin extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {

    @Shadow private static CreativeModeTab selectedTab;
    @Shadow protected abstract int getTabX(CreativeModeTab tab);
    @Shadow protected abstract int getTabY(CreativeModeTab tab);

    public CreativeScreenMixin(CreativeModeInventoryScreen.ItemPickerMenu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    private static final int TAB_SELECTED = 0xFF17171C;
    private static final int TAB_UNSELECTED = 0xE0121218;
    private static final int TAB_OUTLINE = 0x2EFFFFFF;
    private static final int TAB_OUTLINE_DIM = 0x1CFFFFFF;
    private static final int TAB_RADIUS = 6;
    private static final int ACCENT = 0xFF5B8DEF;
    private static final int SCROLLER_ENABLED = 0xFF5B8DEF;
    private static final int SCROLLER_DISABLED = 0xFF3A3A40;

    @Unique private static final SleekRender.Spring sleek$accentX = new SleekRender.Spring();
    @Unique private static boolean sleek$accentOnTop = true;
    @Unique private static long sleek$accentLastMs = -1L;
    /**
     * Weakly keyed by tab; each array holds selection progress from 0 to 1 and the millisecond
     * time of its last update.
     */
    @Unique private static final Map<CreativeModeTab, float[]> sleek$rise = new WeakHashMap<>();

    /**
     * Cancels vanilla tab drawing when styling is on, so this hook must draw the icon as well.
     */
    @Inject(method = "extractTabButton", at = @At("HEAD"), cancellable = true)
    private void sleek$roundedTab(GuiGraphicsExtractor graphics, int mouseX, int mouseY,
                                  CreativeModeTab tab, CallbackInfo ci) {
        if (!SleekConfig.styleContainerScreens) {
            return;
        }
        boolean selected = tab == selectedTab;
        boolean top = tab.row() == CreativeModeTab.Row.TOP;
        int x = this.leftPos + this.getTabX(tab);
        // Top tabs start 28 pixels above the panel; bottom tabs start 4 pixels above its lower
        // edge.
        int y = this.topPos - (top ? 28 : -(this.imageHeight - 4));

        // The hit test uses x before the clamp below.
        if (!selected && mouseX > x && mouseY > y && mouseX < x + 26 && mouseY < y + 32) {
            graphics.requestCursor(CursorTypes.POINTING_HAND);
        }

        // Keeps the tab inside the panel: with leftPos 100 and imageWidth 195, x stays between 100
        // and 269.
        x = Math.max(this.leftPos, Math.min(x, this.leftPos + this.imageWidth - 26));
        long now = Util.getMillis();
        // A tab seen for the first time starts at its target, so it does not animate in.
        float[] st = sleek$rise.computeIfAbsent(tab, t -> new float[]{selected ? 1F : 0F, now});
        // Capped at 50 ms, so a tab not drawn for a while advances one small step instead of
        // jumping.
        float dtTab = Math.min(0.05F, (now - st[1]) / 1000.0F);
        st[1] = now;
        st[0] = SleekRender.approach(st[0], selected ? 1F : 0F, dtTab, 12.0F);
        float p = SleekRender.smoothstep(st[0]);

        int outline = SleekRender.lerpArgb(TAB_OUTLINE_DIM, TAB_OUTLINE, p);
        int body = SleekRender.lerpArgb(TAB_UNSELECTED, TAB_SELECTED, p);
        int accentY;

        if (top) {
            // o falls from 6 unselected to 2 selected, so a top tab grows from 24 to 28 pixels
            // tall, rising upward.
            int o = Math.round(6 - 4 * p);
            SleekRender.fillRoundedY(graphics, x, y + o - 1, 26, 30 - o, TAB_RADIUS,
                    outline, outline, true, false);
            SleekRender.fillRoundedY(graphics, x + 1, y + o, 24, 30 - o, TAB_RADIUS - 1,
                    body, body, true, false);
            accentY = y + o - 1;
        } else {
            // Bottom tabs grow downward instead, from 22 to 26 pixels of outer height.
            int outerH = 22 + Math.round(4 * p);
            SleekRender.fillRoundedY(graphics, x, y + 3, 26, outerH + 2, TAB_RADIUS,
                    outline, outline, false, true);
            SleekRender.fillRoundedY(graphics, x + 1, y + 2, 24, outerH + 2, TAB_RADIUS - 1,
                    body, body, false, true);
            // The accent sits on the tab's outer edge: its top for top tabs, its bottom for bottom
            // tabs.
            accentY = y + outerH + 3;
        }

        if (selected) {
            float dt = sleek$accentLastMs < 0L ? 1.0F : (now - sleek$accentLastMs) / 1000.0F;
            sleek$accentLastMs = now;
            // Switching rows snaps the spring so the bar does not slide across the panel.
            if (sleek$accentOnTop != top) {
                sleek$accentX.snap(x + 4);
            }
            sleek$accentOnTop = top;
            int ax = Math.round(sleek$accentX.update(x + 4, dt, 450.0F, 24.0F));
            int accent = SleekRender.withAlpha(SleekConfig.accent(), p);
            SleekRender.fillRoundedY(graphics, ax, accentY, 18, 2, 1, accent, accent, true, true);
        }

        // Centers the 16-pixel icon in the 26-wide tab, nudged one pixel down on top tabs and up
        // on bottom ones.
        graphics.item(tab.getIconItem(), x + 13 - 8, y + 16 - 8 + (top ? 1 : -1));
        ci.cancel();
    }

    @Redirect(method = "extractLabels", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;text(Lnet/minecraft/client/gui/Font;"
                    + "Lnet/minecraft/network/chat/Component;IIIZ)V"))
    private void sleek$tabTitleColor(GuiGraphicsExtractor graphics, Font font, Component component,
                                     int x, int y, int color, boolean shadow) {
        graphics.text(font, component, x, y,
                SleekConfig.styleContainerScreens ? 0xFFE6E6EA : color, shadow);
    }

    /**
     * ordinal 0 targets only the first blitSprite call in extractBackground.
     */
    @Redirect(method = "extractBackground", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;"
                    + "Lnet/minecraft/resources/Identifier;IIII)V", ordinal = 0))
    private void sleek$scroller(GuiGraphicsExtractor graphics, RenderPipeline pipeline, Identifier sprite,
                                int x, int y, int width, int height) {
        if (!SleekConfig.styleContainerScreens) {
            graphics.blitSprite(pipeline, sprite, x, y, width, height);
            return;
        }
        // Enabled state is read from the sprite path, which names the disabled sprite.
        boolean enabled = !sprite.getPath().contains("disabled");
        // Draws a 6-wide rounded bar 3 pixels in from the sprite's x instead of the sprite.
        SleekRender.fillRounded(graphics, x + 3, y, 6, height, 3,
                enabled ? SleekConfig.accent() : SCROLLER_DISABLED);
    }
}
