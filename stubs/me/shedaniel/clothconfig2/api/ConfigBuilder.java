// Stand-in for Cloth Config's ConfigBuilder, which is also the screen that it builds.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder extends Screen {
    private final Map<Component, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name, key -> new ConfigCategory());
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /**
     * Returns this builder, where Cloth Config's build creates a separate screen.
     */
    public Screen build() {
        return this;
    }

    public void render() {
        Minecraft mc = Minecraft.getInstance();
        mc.show("screen: " + title.text());
        categories.forEach((name, entries) -> {
            mc.show("[" + name.text() + "]");
            entries.forEach(entry -> mc.show("  " + entry));
        });
    }

    public void edit(String label, String text) {
        FieldBuilder<?> entry = entries().filter(field -> field.label.text().equals(label)).findFirst().orElseThrow();
        entry.edit(text);
        Minecraft.getInstance().show("  " + entry);
    }

    // Save & Quit: gives the screen to go back to, or this one while an entry is in error.
    public Screen save() {
        if (entries().anyMatch(entry -> entry.error != null)) {
            Minecraft.getInstance().show("§cCannot save: an entry is in error");
            return this;
        }
        entries().forEach(FieldBuilder::save);
        savingRunnable.run();
        return parent;
    }

    private Stream<FieldBuilder<?>> entries() {
        return categories.values().stream().flatMap(ConfigCategory::stream);
    }
}
