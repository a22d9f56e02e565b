// Stand-in (stubs/) for the Minecraft 26.1 client: not the game. It holds the open screen and, once a world is
// open, the player and the HUD; it takes clicks and mouse moves at GUI coordinates and draws frames into an
// image of a 427x240 GUI at scale 2. Time passes only while it runs frames, 60 a second.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.util.Util;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    public static final int GUI_SCALE = 2;
    private static Minecraft instance;

    public final Font font = new Font();
    public final Gui gui;
    public Screen screen;
    public Entity player;
    public int mouseX;
    public int mouseY;

    public Minecraft() {
        instance = this;
        gui = new Gui(this);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Opens a screen; none returns to the world, or to the title screen when no world is open. */
    public void setScreen(Screen screen) {
        if (screen == null && player == null) {
            screen = new TitleScreen();
        }
        // The old screen is dropped without a removed() call, unlike the game's setScreen, which
        // tells the outgoing screen it is leaving.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    public void openWorld() {
        player = new Entity();
        setScreen(null);
    }

    public void click(int x, int y) {
        mouseX = x;
        mouseY = y;
        if (screen != null) {
            screen.mouseClicked(new MouseButtonEvent(x, y, 0), false);
        }
    }

    /** Draws one frame: the world and the HUD when a world is open, the open screen over them. */
    public GuiGraphicsExtractor frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(GUI_WIDTH, GUI_HEIGHT, GUI_SCALE);
        if (player != null) {
            graphics.fill(0, 0, GUI_WIDTH, GUI_HEIGHT, 0xFF6E9E5A);
            gui.extractRenderState(graphics, 1.0F);
        }
        if (screen != null) {
            screen.extractRenderState(graphics, mouseX, mouseY, 1.0F);
        }
        return graphics;
    }

    /** Lets ms milliseconds pass, drawing a frame every 16 ms as the game does. */
    public void run(long ms) {
        for (long done = 0; done < ms; done += 16) {
            Util.advance(Math.min(16, ms - done));
            frame();
        }
    }
}
