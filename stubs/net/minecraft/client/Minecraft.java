// Stand-in for the Minecraft client: world, player, font, and what it has shown.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final List<String> shown = new ArrayList<>();
    public LocalPlayer player;
    public Level level;
    public int viewDistance = 2;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void show(String line) {
        shown.add(line);
    }
}
