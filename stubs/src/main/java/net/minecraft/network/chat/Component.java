// Stand-in (stubs/) for Minecraft 26.1's Component: literal text with a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class Component {
    public interface StyledContentConsumer<T> {
        Optional<T> accept(Style style, String text);
    }

    private final String text;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    /**
     * Replaces the style outright; in Minecraft withStyle merges the given style over the current
     * one.
     */
    public Component withStyle(Style style) {
        this.style = style;
        return this;
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Hands each part, with its style applied over the parent's, to the consumer until one answers. */
    public <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style parent) {
        Style applied = style.applyTo(parent);
        Optional<T> result = consumer.accept(applied, text);
        for (int i = 0; result.isEmpty() && i < siblings.size(); i++) {
            result = siblings.get(i).visit(consumer, applied);
        }
        return result;
    }

    public String getString() {
        StringBuilder out = new StringBuilder();
        visit((style, part) -> {
            out.append(part);
            return Optional.empty();
        }, Style.EMPTY);
        return out.toString();
    }
}
