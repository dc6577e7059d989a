// Stand-in for the Minecraft client's console game, with Fabric Loader's start.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Main {
    private static final Map<String, Level> LEVELS = Map.of("overworld", new Level(Level.OVERWORLD),
            "the_nether", new Level(Level.NETHER), "the_end", new Level(Level.END));
    private static final Map<String, Block> BLOCKS = Map.of("air", Blocks.AIR, "nether_portal", Blocks.NETHER_PORTAL);
    private static Screen screen;

    /**
     * Reads play lines from standard input, where the game's main parses launch options and opens
     * the game window.
     */
    public static void main(String[] args) {
        boot();
        new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(line -> run(line).forEach(System.out::println));
    }

    public static void boot() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            mc.level = LEVELS.get("overworld");
            mc.player = new LocalPlayer();
        }
    }

    // One console line, then one client tick and one HUD frame: gives what the game showed.
    public static List<String> run(String line) {
        Minecraft mc = Minecraft.getInstance();
        mc.shown.clear();
        String[] words = line.trim().split(" +");
        String rest = line.trim().substring(words[0].length()).trim();
        try {
            switch (words[0]) {
                case "tp" -> mc.player.position = position(words);
                case "dim" -> mc.level = Objects.requireNonNull(LEVELS.get(words[1]), "Unknown dimension");
                case "block" -> mc.level.setBlock(position(words), Objects.requireNonNull(BLOCKS.get(words[4]), "Unknown block"));
                case "view" -> mc.viewDistance = Integer.parseInt(words[1]);
                case "key" -> KeyMapping.click(words[1].toUpperCase().charAt(0));
                case "chat" -> {
                    if (rest.startsWith("/")) {
                        mc.player.connection.sendCommand(rest.substring(1));
                    } else {
                        mc.player.connection.sendChat(rest);
                    }
                }
                case "modmenu" -> {
                    screen = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(screen);
                    ((ConfigBuilder) screen).render();
                }
                case "edit" -> ((ConfigBuilder) screen).edit(rest.substring(0, rest.lastIndexOf(' ')), words[words.length - 1]);
                case "save" -> screen = ((ConfigBuilder) screen).save();
                default -> mc.show("Unknown verb: " + words[0]);
            }
        } catch (RuntimeException e) {
            mc.show("Bad line: " + e);
        }
        // One tick and one HUD frame per line, where the game ticks 20 times a second and renders
        // frames on its own schedule.
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(mc));
        HudElementRegistry.render(new GuiGraphicsExtractor(), new DeltaTracker());
        return new ArrayList<>(mc.shown);
    }

    private static BlockPos position(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
