package com.rensavan.portalpeek.client;

import com.rensavan.portalpeek.PortalPeek;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

/**
 * Central mod controller that initializes config, keybind, HUD rendering,
 * and commands. Called once from {@link PortalPeekClient#onInitializeClient()}.
 */
public class PortalPeekMod {

    /** The active, runtime configuration instance. */
    private static PortalPeekConfig config;

    /**
     * Bootstraps all client-side PortalPeek systems.
     * Must only be called on the client side.
     */
    public static void init() {
        // 1. Load configuration from disk (or create defaults)
        config = PortalPeekConfig.load();
        PortalPeek.LOGGER.info("[PortalPeek] Configuration loaded successfully.");

        // 2. Register the HUD render callback (renders after the vanilla hotbar)
        HudElementRegistry.attachElementAfter(
            VanillaHudElements.HOTBAR,
            Identifier.fromNamespaceAndPath(PortalPeek.MOD_ID, "hud"),
            PortalPeekHud::render
        );
        PortalPeek.LOGGER.info("[PortalPeek] HUD render callback registered.");

        // 3. Register a keybind to toggle the HUD on/off at runtime
        KeyMapping.Category portalPeekCategory = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(PortalPeek.MOD_ID, "main")
        );
        // H is only the default; players can rebind it in the controls screen under the mod's
        // category.
        KeyMapping toggleKey = KeyMappingHelper.registerKeyMapping(
            new KeyMapping(
                "key.portalpeek.toggle",
                GLFW.GLFW_KEY_H,
                portalPeekCategory
            )
        );

        // Runs every client tick; the loop drains every press queued since the last tick, so each
        // press toggles exactly once.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (toggleKey.consumeClick()) {
                config.enabled = !config.enabled;
                config.save();
                // With no player the toggle is still applied and saved; only the overlay message
                // is skipped.
                if (client.player != null) {
                    String status = config.enabled ? "§aON" : "§cOFF";
                    client.player.sendOverlayMessage(
                        Component.literal("PortalPeek: " + status)
                    );
                }
            }
        });
        PortalPeek.LOGGER.info("[PortalPeek] Toggle keybind registered (default: H).");

        // 4. Register client commands
        PortalPeekCommands.register();
        PortalPeek.LOGGER.info("[PortalPeek] Client commands registered.");
    }

    /**
     * Returns the current configuration instance.
     */
    public static PortalPeekConfig getConfig() {
        // Null until init has run; every caller relies on init having loaded the config first.
        return config;
    }
}
