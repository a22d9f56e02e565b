/*
 * Shows a two-column grid of buttons, each bound to one of SleekConfig's static flags, plus one
 * that cycles the accent color. A click flips its flag, writes the config to disk at once and
 * rebuilds the buttons so their labels show the new state. Done saves too, then returns to the
 * screen passed in at construction. Each frame draws a title and an underline in the current
 * accent color.
 */
package eva.sleek;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * The Sleek options screen -- a simple grid of toggle buttons for the {@link SleekConfig} flags.
 */
public class SleekConfigGui extends GuiScreen {

    /**
     * ROW_H is 4 px more than the 20 px button height, so rows get a small gap between them.
     */
    private static final int COL_W = 150;
    private static final int ROW_H = 24;

    private final GuiScreen parent;

    public SleekConfigGui(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        // The list must be cleared first because this method runs again after every click, and
        // without the clear the buttons would pile up as duplicates.
        this.field_146292_n.clear();

        // The columns sit 5 px on each side of the screen center. At width 400, leftX = 200 - 150
        // - 5 = 45 and rightX = 205, which leaves a 10 px gap between them.
        int leftX = this.field_146294_l / 2 - COL_W - 5;
        int rightX = this.field_146294_l / 2 + 5;
        int y = 50;

        this.field_146292_n.add(new GuiButton(1, leftX, y, COL_W, 20, label("Buttons", SleekConfig.styleButtons)));
        this.field_146292_n.add(new GuiButton(6, rightX, y, COL_W, 20, label("Hide Vignette", SleekConfig.hideVignette)));
        y += ROW_H;
        this.field_146292_n.add(new GuiButton(2, leftX, y, COL_W, 20, label("Hotbar", SleekConfig.styleHotbar)));
        this.field_146292_n.add(new GuiButton(7, rightX, y, COL_W, 20, label("Strip GUI Glyphs", SleekConfig.stripGuiGlyphs)));
        y += ROW_H;
        this.field_146292_n.add(new GuiButton(4, leftX, y, COL_W, 20, label("Containers", SleekConfig.styleContainerScreens)));
        this.field_146292_n.add(new GuiButton(8, rightX, y, COL_W, 20, label("Liquid Glass", SleekConfig.liquidGlass)));
        y += ROW_H;
        this.field_146292_n.add(new GuiButton(5, leftX, y, COL_W, 20, label("Menu Animations", SleekConfig.animateMenus)));
        // Ids are matched in func_146284_a, so changing an id here needs the same change there.
        this.field_146292_n.add(new GuiButton(20, rightX, y, COL_W, 20, accentLabel()));
        y += ROW_H;

        // Done is centered and pinned 30 px above the bottom edge, whatever the number of rows.
        this.field_146292_n.add(new GuiButton(100, this.field_146294_l / 2 - 75, this.field_146295_m - 30, 150, 20, "Done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case 1:
                SleekConfig.styleButtons = !SleekConfig.styleButtons;
                break;
            case 2:
                SleekConfig.styleHotbar = !SleekConfig.styleHotbar;
                break;
            case 4:
                SleekConfig.styleContainerScreens = !SleekConfig.styleContainerScreens;
                break;
            case 5:
                SleekConfig.animateMenus = !SleekConfig.animateMenus;
                break;
            case 6:
                SleekConfig.hideVignette = !SleekConfig.hideVignette;
                break;
            case 7:
                SleekConfig.stripGuiGlyphs = !SleekConfig.stripGuiGlyphs;
                break;
            case 8:
                SleekConfig.liquidGlass = !SleekConfig.liquidGlass;
                break;
            case 20:
                SleekConfig.cycleAccent();
                break;
            case 100:
                SleekConfig.save();
                this.field_146297_k.func_147108_a(this.parent);
                return;
            // An unknown id returns without saving or rebuilding.
            default:
                return;
        }
        // Saving after each toggle keeps the change even if the screen is left without pressing
        // Done.
        SleekConfig.save();
        this.func_73866_w_(); // refresh the on/off labels in place
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        func_73732_a(this.field_146289_q, "Sleek", this.field_146294_l / 2, 22, SleekConfig.accent());
        // The underline is 60 px wide and 2 px tall, centered under the title.
        SleekRender.fillRounded(this.field_146294_l / 2 - 30, 34, 60, 2, 1, SleekConfig.accent());
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    /**
     * For example, label("Hotbar", true) returns "Hotbar: ON".
     */
    private static String label(String name, boolean on) {
        return name + ": " + (on ? "ON" : "OFF");
    }

    private static String accentLabel() {
        return "Accent: " + SleekConfig.accentName();
    }
}
