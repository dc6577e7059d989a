/*
 * Builds a client-side /portalpeek command tree whose executors change the shared config object
 * returned by PortalPeekMod.getConfig(), save it to disk straight away, and echo a prefixed
 * confirmation in chat. A chat listener also turns messages that begin with ".portalpeek" into the
 * same commands. Executors read the config only when they run, so the config must be loaded before
 * any command fires; PortalPeekMod.init loads it before calling register.
 */
package com.rensavan.portalpeek.client;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Registers client-sided commands for PortalPeek settings.
 */
public class PortalPeekCommands {

    /**
     * Only adds two event listeners; no command or chat handling happens until those events fire.
     */
    public static void register() {
        // --- Register command structure completely client-side ---
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommands.literal("portalpeek")
                // Default/Toggle: /portalpeek toggle
                .then(ClientCommands.literal("toggle")
                    .executes(context -> {
                        PortalPeekConfig config = PortalPeekMod.getConfig();
                        // save writes the whole object, so every field is persisted, not just the
                        // flag that changed.
                        config.enabled = !config.enabled;
                        config.save();
                        sendFeedback(context.getSource(), "HUD " + (config.enabled ? "Enabled" : "Disabled"));
                        // Returning 1 tells Brigadier the command succeeded once.
                        return 1;
                    })
                )
                // Proximity Mode: /portalpeek proximity [boolean]
                .then(ClientCommands.literal("proximity")
                    .executes(context -> {
                        PortalPeekConfig config = PortalPeekMod.getConfig();
                        // With no argument the mode flips; the branch below sets it to an explicit
                        // value instead.
                        config.portalProximityMode = !config.portalProximityMode;
                        config.save();
                        sendFeedback(context.getSource(), "Portal Proximity Mode set to " + config.portalProximityMode);
                        return 1;
                    })
                    .then(ClientCommands.argument("enabled", BoolArgumentType.bool())
                        .executes(context -> {
                            PortalPeekConfig config = PortalPeekMod.getConfig();
                            // bool() accepts only true or false, so other input fails at parse
                            // time and this executor never runs.
                            boolean val = BoolArgumentType.getBool(context, "enabled");
                            config.portalProximityMode = val;
                            config.save();
                            sendFeedback(context.getSource(), "Portal Proximity Mode set to " + val);
                            return 1;
                        })
                    )
                )
                // Position Setting: /portalpeek pos <x> <y>
                .then(ClientCommands.literal("pos")
                    .then(ClientCommands.argument("x", IntegerArgumentType.integer(0, 4000))
                        .then(ClientCommands.argument("y", IntegerArgumentType.integer(0, 4000))
                            .executes(context -> {
                                PortalPeekConfig config = PortalPeekMod.getConfig();
                                // The 0 to 4000 bounds match the config screen's int fields; input
                                // such as 5000 is rejected by the parser before reaching here.
                                int x = IntegerArgumentType.getInteger(context, "x");
                                int y = IntegerArgumentType.getInteger(context, "y");
                                // Both coordinates are assigned before a single save, so the file
                                // never holds a half-updated position.
                                config.hudX = x;
                                config.hudY = y;
                                config.save();
                                sendFeedback(context.getSource(), "HUD position set to X: " + x + ", Y: " + y);
                                return 1;
                            })
                        )
                    )
                )
                // Scale Setting: /portalpeek scale <float>
                .then(ClientCommands.literal("scale")
                    .then(ClientCommands.argument("scale", FloatArgumentType.floatArg(0.2f, 5.0f))
                        .executes(context -> {
                            PortalPeekConfig config = PortalPeekMod.getConfig();
                            // The 0.2 to 5.0 range mirrors the config screen's float field limits.
                            float scale = FloatArgumentType.getFloat(context, "scale");
                            config.hudScale = scale;
                            config.save();
                            sendFeedback(context.getSource(), "HUD scale set to " + scale);
                            return 1;
                        })
                    )
                )
            );
        });

        // --- Alias '.portalpeek' to '/portalpeek' ---
        ClientSendMessageEvents.ALLOW_CHAT.register(message -> {
            // For example ".portalpeek pos 10 20" is caught here and becomes "portalpeek pos 10
            // 20".
            if (message.startsWith(".portalpeek")) {
                // Strip the '.' character and send the rest as a command
                Minecraft mc = Minecraft.getInstance();
                // Without a player there is no connection to send through, but the message is
                // still suppressed below.
                if (mc.player != null) {
                    // substring(1) removes only the dot; sendCommand takes the command text
                    // without a leading slash.
                    mc.player.connection.sendCommand(message.substring(1));
                }
                // Suppresses sending the dot-command to chat/server
                return false;
            }
            // Allow other standard chat messages to flow normally
            return true;
        });
    }

    /**
     * Sends formatted feedback back to the client chat.
     */
    private static void sendFeedback(FabricClientCommandSource source, String message) {
        // §8 is dark gray, §5 dark purple, and §r resets the formatting so the message keeps the
        // default style.
        source.sendFeedback(Component.literal("§8[§5PortalPeek§8]§r " + message));
    }
}
