package com.rensavan.portalpeek.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Configuration model for PortalPeek mod settings.
 * Serialized to JSON via GSON and stored in the Fabric config directory.
 */
public class PortalPeekConfig {

    /** Whether the HUD overlay is enabled. */
    public boolean enabled = true;

    /** HUD horizontal screen offset from the left edge (pixels). */
    public int hudX = 5;

    /** HUD vertical screen offset from the top edge (pixels). */
    public int hudY = 5;

    /** Scale multiplier for the HUD text (1.0 = default size). */
    public float hudScale = 1.0f;

    /** Whether the HUD only appears when a Nether portal is nearby. */
    public boolean portalProximityMode = false;

    // --- Internal serialization helpers ---

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads, so the Fabric loader must already be running when this
     * class is first used.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("portalpeek.json");

    /**
     * Loads the config from disk, or returns a fresh default instance if none exists.
     */
    public static PortalPeekConfig load() {
        // Any read or parse failure falls through to defaults, and the save below then overwrites
        // the unreadable file.
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // Keys absent from the file keep the field defaults because Gson builds the object
                // through the no-arg constructor; values are not range-checked here.
                PortalPeekConfig config = GSON.fromJson(reader, PortalPeekConfig.class);
                // Gson returns null for an empty file, which is then handled like a missing one.
                if (config != null) {
                    return config;
                }
            } catch (Exception e) {
                System.err.println("[PortalPeek] Failed to read config, using defaults: " + e.getMessage());
            }
        }
        // First run or corrupt file—create defaults and save
        PortalPeekConfig config = new PortalPeekConfig();
        config.save();
        return config;
    }

    /**
     * Persists the current config state to disk.
     */
    public void save() {
        // Failures are printed and swallowed, so callers never see an exception and the in-memory
        // values stay in effect.
        try {
            // Creates the config directory if it is missing, so the writer does not fail on first
            // run.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (Exception e) {
            System.err.println("[PortalPeek] Failed to save config: " + e.getMessage());
        }
    }

    /**
     * Creates a Cloth Config screen for this config instance.
     *
     * @param parent The screen to return to when the config screen is closed.
     * @return A fully configured ConfigScreen ready to be pushed to Minecraft.
     */
    public Screen createConfigScreen(Screen parent) {
        // The save consumers below write into this same instance and the saving runnable then
        // persists it, so the shared config updates without a reload.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("PortalPeek Configuration"))
                .setSavingRunnable(this::save);

        ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Enabled Toggle
        general.addEntry(entryBuilder.startBooleanToggle(Component.literal("Enabled"), enabled)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Enable or disable the PortalPeek HUD overlay"))
                .setSaveConsumer(val -> enabled = val)
                .build());

        // HUD X Position
        general.addEntry(entryBuilder.startIntField(Component.literal("HUD X Position"), hudX)
                .setDefaultValue(5)
                .setMin(0)
                .setMax(4000)
                .setTooltip(Component.literal("Horizontal pixel offset from the left edge of the screen"))
                .setSaveConsumer(val -> hudX = val)
                .build());

        // HUD Y Position
        general.addEntry(entryBuilder.startIntField(Component.literal("HUD Y Position"), hudY)
                .setDefaultValue(5)
                .setMin(0)
                .setMax(4000)
                .setTooltip(Component.literal("Vertical pixel offset from the top edge of the screen"))
                .setSaveConsumer(val -> hudY = val)
                .build());

        // HUD Scale
        general.addEntry(entryBuilder.startFloatField(Component.literal("HUD Scale"), hudScale)
                .setDefaultValue(1.0f)
                .setMin(0.2f)
                .setMax(5.0f)
                .setTooltip(Component.literal("Scale multiplier for the HUD (1.0 is default size)"))
                .setSaveConsumer(val -> hudScale = val)
                .build());

        // Proximity Mode
        general.addEntry(entryBuilder.startBooleanToggle(Component.literal("Portal Proximity Mode"), portalProximityMode)
                .setDefaultValue(false)
                .setTooltip(Component.literal("When ON, the HUD only appears if a Nether Portal is within 5 blocks"))
                .setSaveConsumer(val -> portalProximityMode = val)
                .build());

        return builder.build();
    }
}
