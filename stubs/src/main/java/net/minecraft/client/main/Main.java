// Stand-in (stubs/) for Minecraft 26.1's main: runs the mods' client entrypoints through the loader, opens the
// title screen, then takes one command a line from standard input and prints the open screen after each.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

import javax.imageio.ImageIO;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public final class Main {
    private Main() {
    }

    /**
     * Ignores its arguments, unlike the game's main, which parses them as launch options.
     */
    public static void main(String[] args) throws IOException {
        FabricLoaderImpl.INSTANCE.startClient();
        Minecraft minecraft = new Minecraft();
        minecraft.setScreen(new TitleScreen());
        System.out.println(describe(minecraft));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                run(minecraft, words);
                System.out.println(describe(minecraft));
            } catch (RuntimeException e) {
                System.out.println("bad command: " + line.trim() + " (" + e.getMessage() + ")");
            }
        }
    }

    private static void run(Minecraft minecraft, String[] words) throws IOException {
        Inventory inventory = minecraft.player != null ? minecraft.player.inventory : new Inventory();
        switch (words[0]) {
            case "click" -> minecraft.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "move" -> {
                minecraft.mouseX = Integer.parseInt(words[1]);
                minecraft.mouseY = Integer.parseInt(words[2]);
            }
            case "open" -> {
                switch (words[1]) {
                    case "title" -> {
                        minecraft.player = null;
                        minecraft.setScreen(new TitleScreen());
                    }
                    case "pause" -> minecraft.setScreen(new PauseScreen());
                    case "chest" -> minecraft.setScreen(new ContainerScreen(inventory,
                            Component.literal(words.length > 2 ? words[2] : "Chest")));
                    case "creative" -> minecraft.setScreen(new CreativeModeInventoryScreen(inventory));
                    default -> throw new IllegalArgumentException("no screen " + words[1]);
                }
            }
            case "close" -> {
                if (minecraft.screen != null) {
                    minecraft.screen.onClose();
                }
            }
            case "slot" -> minecraft.player.inventory.selected = Integer.parseInt(words[1]) - 1;
            case "xp" -> minecraft.player.experienceProgress = Float.parseFloat(words[1]);
            case "wait" -> minecraft.run(Long.parseLong(words[1]));
            case "frame" -> {
                ImageIO.write(minecraft.frame().image(), "png", new File(words[1]));
                return;
            }
            default -> throw new IllegalArgumentException("unknown");
        }
        minecraft.frame(); // the game draws on after each input
    }

    private static String describe(Minecraft minecraft) {
        if (minecraft.screen == null) {
            return "in game";
        }
        StringJoiner out = new StringJoiner(" ");
        out.add(minecraft.screen.getClass().getSimpleName());
        for (AbstractWidget widget : minecraft.screen.children()) {
            out.add("[" + widget.getMessage().getString() + "]");
        }
        return out.toString();
    }
}
