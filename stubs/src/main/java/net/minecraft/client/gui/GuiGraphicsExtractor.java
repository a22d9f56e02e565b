// Stand-in (stubs/) for Minecraft 26.1's GuiGraphicsExtractor: not the game's renderer. It draws for real into an
// image at the GUI scale: fills blend ARGB over what is there through the pose stack's translation, text uses
// the JDK's font, and sprites, textures and items, which have no art here, draw as flat placeholder boxes.
// It keeps a log of the sprites, textures, items and text it drew, and the cursor asked for in the frame.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.cursor.CursorType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Each call that draws ends in fill, writing the image's int array, or in Java2D text on the same
 * image, so pixels and the drawn log build up in call order.
 */
public class GuiGraphicsExtractor {
    private final int guiWidth;
    private final int guiHeight;
    private final int scale;
    private final BufferedImage image;
    private final int[] pixels;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<String> drawn = new ArrayList<>();
    public CursorType cursor = CursorType.DEFAULT;

    public GuiGraphicsExtractor(int guiWidth, int guiHeight, int scale) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.scale = scale;
        this.image = new BufferedImage(guiWidth * scale, guiHeight * scale, BufferedImage.TYPE_INT_RGB);
        this.pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
    }

    public int guiWidth() {
        return guiWidth;
    }

    public int guiHeight() {
        return guiHeight;
    }

    public BufferedImage image() {
        return image;
    }

    /** The colour drawn at a GUI pixel. */
    public int pixel(int x, int y) {
        return image.getRGB(x * scale, y * scale);
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        int alpha = color >>> 24;
        if (alpha == 0) {
            return;
        }
        Vector2f a = pose.transformPosition(Math.min(x0, x1), Math.min(y0, y1), new Vector2f());
        Vector2f b = pose.transformPosition(Math.max(x0, x1), Math.max(y0, y1), new Vector2f());
        int left = Math.max(0, Math.round(a.x * scale));
        int top = Math.max(0, Math.round(a.y * scale));
        int right = Math.min(image.getWidth(), Math.round(b.x * scale));
        int bottom = Math.min(image.getHeight(), Math.round(b.y * scale));
        for (int py = top; py < bottom; py++) {
            for (int px = left; px < right; px++) {
                int i = py * image.getWidth() + px;
                int under = pixels[i];
                int r = blend(color >> 16, under >> 16, alpha);
                int g = blend(color >> 8, under >> 8, alpha);
                int bl = blend(color, under, alpha);
                pixels[i] = (r << 16) | (g << 8) | bl;
            }
        }
    }

    private static int blend(int over, int under, int alpha) {
        return ((over & 0xFF) * alpha + (under & 0xFF) * (255 - alpha)) / 255;
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text %s #%08X", text, color));
        if (shadow) {
            drawText(font, text, x + 1, y + 1, (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2));
        }
        drawText(font, text, x, y, color);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getString(), x, y, color, shadow);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    private void drawText(Font font, String text, int x, int y, int color) {
        Vector2f at = pose.transformPosition(x, y + 7, new Vector2f());
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font.awt(scale));
        g.setColor(new Color(color, true));
        g.drawString(text, at.x * scale, at.y * scale);
        g.dispose();
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        placeholder("sprite", sprite, x, y, width, height);
    }

    /**
     * spriteWidth, spriteHeight, u and v are ignored: a full box of width by height is drawn at x,
     * y, where the game draws only that part of the sprite.
     */
    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int spriteWidth, int spriteHeight,
                           int u, int v, int x, int y, int width, int height) {
        placeholder("sprite", sprite, x, y, width, height);
    }

    /** Draws a region of a texture sheet of textureWidth x textureHeight. */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width,
                     int height, int textureWidth, int textureHeight) {
        // Pipeline, UV and colour go unused; only a box is drawn where the game samples the
        // texture region.
        innerBlit(pipeline, texture, x, x + width, y, y + height, u / textureWidth, (u + width) / textureWidth,
                v / textureHeight, (v + height) / textureHeight, -1);
    }

    private void innerBlit(RenderPipeline pipeline, Identifier texture, int x0, int x1, int y0, int y1,
                           float u0, float u1, float v0, float v1, int color) {
        placeholder("texture", texture, x0, y0, x1 - x0, y1 - y0);
    }

    public void item(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) {
            return;
        }
        drawn.add("item " + stack.getName());
        fill(x + 2, y + 2, x + 14, y + 14, 0xFF000000 | (stack.getName().hashCode() & 0x9F9F9F) | 0x202020);
    }

    private void placeholder(String kind, Identifier id, int x, int y, int width, int height) {
        drawn.add(kind + " " + id.getPath());
        fill(x, y, x + width, y + height, 0xFF000000 | (id.getPath().hashCode() & 0x5F5F5F) | 0x404040);
    }

    /**
     * Only the last request is kept in cursor; no window cursor is set.
     */
    public void requestCursor(CursorType cursor) {
        this.cursor = cursor;
    }
}
