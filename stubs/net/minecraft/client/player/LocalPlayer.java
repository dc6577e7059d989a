// Stand-in for Minecraft's local player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public final ClientPacketListener connection = new ClientPacketListener();
    public BlockPos position = new BlockPos(0, 64, 0);

    public BlockPos blockPosition() {
        return position;
    }

    public void sendOverlayMessage(Component message) {
        Minecraft.getInstance().show("overlay: " + message.text());
    }
}
