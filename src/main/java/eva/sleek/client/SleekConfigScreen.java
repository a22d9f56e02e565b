/*
 * Settings screen that lays out one button per option in two columns, plus an accent cycler and a
 * Done button. Each toggle flips its SleekConfig field, saves at once, and relabels itself from
 * the fresh value; the accent button does the same through cycleAccent. Rendering adds the title
 * and a short underline in the current accent color, and closing saves once more before returning
 * to the screen that opened this one.
 */
package eva.sleek.client;

import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SleekConfigScreen extends Screen {

    private static final int COL_W = 150;
    private static final int ROW_H = 24;

    private final Screen parent;

    public SleekConfigScreen(Screen parent) {
        super(Component.literal("Sleek"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // The columns sit 5 pixels either side of center; on a 400-wide screen leftX is 45 and
        // rightX is 205, each 150 wide.
        int leftX = width / 2 - COL_W - 5;
        int rightX = width / 2 + 5;
        int y = 50;

        toggle(leftX, y, "Buttons", () -> SleekConfig.styleButtons, () -> SleekConfig.styleButtons = !SleekConfig.styleButtons);
        toggle(rightX, y, "Hide Vignette", () -> SleekConfig.hideVignette, () -> SleekConfig.hideVignette = !SleekConfig.hideVignette);
        y += ROW_H;
        toggle(leftX, y, "Hotbar", () -> SleekConfig.styleHotbar, () -> SleekConfig.styleHotbar = !SleekConfig.styleHotbar);
        toggle(rightX, y, "Strip GUI Glyphs",
                () -> SleekConfig.stripGuiGlyphs, () -> SleekConfig.stripGuiGlyphs = !SleekConfig.stripGuiGlyphs);
        y += ROW_H;
        toggle(leftX, y, "XP Bar", () -> SleekConfig.styleExperienceBar, () -> SleekConfig.styleExperienceBar = !SleekConfig.styleExperienceBar);
        toggle(rightX, y, "Menu Animations", () -> SleekConfig.animateMenus, () -> SleekConfig.animateMenus = !SleekConfig.animateMenus);
        y += ROW_H;
        toggle(leftX, y, "Containers", () -> SleekConfig.styleContainerScreens,
                () -> SleekConfig.styleContainerScreens = !SleekConfig.styleContainerScreens);
        toggle(rightX, y, "Liquid Glass", () -> SleekConfig.liquidGlass, () -> SleekConfig.liquidGlass = !SleekConfig.liquidGlass);
        y += ROW_H;
        // Only the right column gets the accent button; the label reads accentName after cycling,
        // so it shows the new choice.
        Button accent = Button.builder(accentLabel(), b -> {
            SleekConfig.cycleAccent();
            SleekConfig.save();
            b.setMessage(accentLabel());
        }).bounds(rightX, y, COL_W, 20).build();
        addRenderableWidget(accent);
        y += ROW_H;

        addRenderableWidget(Button.builder(Component.literal("Done"), b -> onClose())
                .bounds(width / 2 - 75, height - 30, 150, 20)
                .build());
    }

    /**
     * Taking a getter and a flipper lets one helper serve every boolean; the label is rebuilt by
     * calling get again after flip, so it reflects the stored value.
     */
    private void toggle(int x, int y, String name, BooleanSupplier get, Runnable flip) {
        addRenderableWidget(Button.builder(label(name, get.getAsBoolean()), b -> {
                    flip.run();
                    SleekConfig.save();
                    b.setMessage(label(name, get.getAsBoolean()));
                })
                .bounds(x, y, COL_W, 20)
                .build());
    }

    private static Component label(String name, boolean on) {
        return Component.literal(name + ": " + (on ? "ON" : "OFF"));
    }

    private static Component accentLabel() {
        return Component.literal("Accent: " + SleekConfig.accentName());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Title and underline come after super, so they are drawn on top of whatever it draws.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        graphics.centeredText(font, title, width / 2, 22, SleekConfig.accent());
        SleekRender.fillRounded(graphics, width / 2 - 30, 34, 60, 2, 1, SleekConfig.accent());
    }

    @Override
    public void onClose() {
        SleekConfig.save();
        minecraft.setScreen(parent);
    }
}
