// Stand-in for Minecraft's connection, with Fabric's client commands and chat events.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.client.Minecraft;

public class ClientPacketListener {
    private final CommandDispatcher<FabricClientCommandSource> clientCommands = new CommandDispatcher<>();

    public ClientPacketListener() {
        ClientCommandRegistrationCallback.EVENT.forEach(callback -> callback.register(clientCommands, null));
    }

    public void sendChat(String message) {
        if (ClientSendMessageEvents.ALLOW_CHAT.stream().allMatch(listener -> listener.test(message))) {
            // Prints the message where the game would send a chat packet to the server.
            Minecraft.getInstance().show("server: " + message);
        }
    }

    public void sendCommand(String command) {
        try {
            if (clientCommands.getRoot().getChild(command.split(" ")[0]) == null) {
                // Likewise printed instead of sent as a command packet.
                Minecraft.getInstance().show("server: /" + command);
            } else {
                clientCommands.execute(command, new FabricClientCommandSource());
            }
        } catch (CommandSyntaxException e) {
            Minecraft.getInstance().show("chat: §c" + e.getMessage());
        }
    }
}
