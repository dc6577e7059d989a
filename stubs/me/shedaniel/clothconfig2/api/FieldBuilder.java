// Stand-in for Cloth Config's field builders, which are also the screen's entries.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class FieldBuilder<T extends Comparable<T>> {
    final Component label;
    final Function<String, T> parser;
    T value;
    T defaultValue;
    T min;
    T max;
    Component tooltip;
    Consumer<T> saveConsumer;
    String error;

    FieldBuilder(Component label, T value, Function<String, T> parser) {
        this.label = label;
        this.value = value;
        this.parser = parser;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public FieldBuilder<T> setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns this builder, where Cloth Config's build returns a separate list entry.
     */
    public FieldBuilder<T> build() {
        return this;
    }

    void edit(String text) {
        try {
            T typed = parser.apply(text);
            error = min != null && (typed.compareTo(min) < 0 || typed.compareTo(max) > 0) ? "Not within " + min + " and " + max : null;
            value = typed;
        } catch (IllegalArgumentException e) {
            error = "Invalid value: " + text;
        }
    }

    void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return label.text() + ": " + value + " (default " + defaultValue + ") " + tooltip.text() + (error == null ? "" : " §c" + error);
    }
}
