// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(Component label, boolean value) {
        return new FieldBuilder<>(label, value, text -> switch (text) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException();
        });
    }

    public FieldBuilder<Integer> startIntField(Component label, int value) {
        return new FieldBuilder<>(label, value, Integer::valueOf);
    }

    public FieldBuilder<Float> startFloatField(Component label, float value) {
        return new FieldBuilder<>(label, value, Float::valueOf);
    }
}
