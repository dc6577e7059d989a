/*
 * Runs the mod in Main's console game and compares what each played line showed with exact
 * strings: chat, overlay, server and HUD draw lines. boot deletes the config file and then starts
 * the game, so configAtBoot is the file as startup left it. Before each test, reset puts the
 * shared config object, the dimension, the view distance and the player back to known values.
 * Tests change that object directly and read the file back through saved.
 */
package com.rensavan.portalpeek.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Plays console lines in the stand-in game. */
class PortalPeekTest {
    private static final Path CONFIG = Path.of("run", "config", "portalpeek.json");
    /**
     * The prefix of the mod's command replies as shown, including the "chat: " that sendFeedback
     * adds; dispatcher errors are shown without it.
     */
    private static final String FEEDBACK = "chat: §8[§5PortalPeek§8]§r ";
    private static final String DEFAULTS = new Gson().toJson(new PortalPeekConfig());
    private static String configAtBoot;
    private PortalPeekConfig config;

    @BeforeAll
    static void boot() throws IOException {
        // Removed before startup so the file read afterwards was written by this start, not by an
        // earlier run.
        Files.deleteIfExists(CONFIG);
        Main.boot();
        configAtBoot = saved();
    }

    @BeforeEach
    void reset() {
        config = PortalPeekMod.getConfig();
        config.enabled = true;
        config.hudX = 5;
        config.hudY = 5;
        config.hudScale = 1;
        config.portalProximityMode = false;
        play("dim overworld", "view 2", "tp 0 64 0");
    }

    private static List<String> play(String... lines) {
        return Stream.of(lines).flatMap(line -> Main.run(line).stream()).toList();
    }

    private static String saved() throws IOException {
        // Parsing and re-serializing with Gson lets the file be compared with toJson of an object
        // whatever its formatting.
        return new Gson().toJson(new Gson().fromJson(Files.readString(CONFIG), PortalPeekConfig.class));
    }

    @Test
    void modLoadsWithTheDefaultConfigAndACorruptOneIsReplaced() throws IOException {
        assertEquals(DEFAULTS, configAtBoot);
        Files.writeString(CONFIG, "{not json");
        PortalPeekConfig.load();
        assertEquals(DEFAULTS, saved());
    }

    @Test
    void hudShowsTheOtherDimensionAtTheConfiguredPlaceAndScale() {
        // Index 2 is the text line after the two fills. Overworld X and Z are divided by 8 and
        // rounded down, and Y is kept: -17 gives -3 and 33 gives 4.
        assertEquals("text 5.0,5.0 x1.0 #FFFFFFFF shadow ⬡ Nether: X: -3  Y: 70  Z: 4", play("tp -17 70 33").get(2));
        config.hudX = 40;
        config.hudY = 30;
        config.hudScale = 2;
        play("dim the_nether");
        // Unscaled, the box reaches 6 past each side of the 198-wide text (33 characters at 6
        // each) and 4 past its 9-high line. At scale 2 these double: 40 − 12 = 28, 28 + 2 × 210 =
        // 448, 30 − 8 = 22, 22 + 2 × 17 = 56. Nether 10 and −3 times 8 give 80 and −24.
        assertEquals(List.of("fill 28.0,22.0 448.0,56.0 #B0000000", "fill 28.0,22.0 34.0,56.0 #DD8B5CF6",
                "text 40.0,30.0 x2.0 #FFFFFFFF shadow ⬡ Overworld: X: 80  Y: 64  Z: -24"), play("tp 10 64 -3"));
    }

    @Test
    void hudIsHiddenInTheEndWhileDisabledAndAwayFromPortalsInProximityMode() {
        assertEquals(List.of(), play("dim the_end"));
        config.enabled = false;
        assertEquals(List.of(), play("dim overworld"));
        config.enabled = true;
        config.portalProximityMode = true;
        // At view distance 2, a portal 5 blocks away shows the HUD as three lines, and one 6
        // blocks away hides it.
        assertEquals(3, play("tp 8 64 8", "block 13 64 8 nether_portal").size());
        assertEquals(List.of(), play("block 13 64 8 air", "block 14 64 8 nether_portal"));
        assertEquals(List.of(), play("view 0", "tp 1 64 8", "block -3 64 8 nether_portal"));
        assertEquals(3, play("view 1").size());
    }

    @Test
    void hKeyTogglesTheHudAndSavesIt() {
        assertEquals(List.of("overlay: PortalPeek: §cOFF"), play("key H"));
        assertEquals(false, PortalPeekConfig.load().enabled);
        assertEquals("overlay: PortalPeek: §aON", play("key H").get(0));
    }

    @Test
    void commandsChangeAndSaveTheConfigWithinTheirBounds() throws IOException {
        // The last two commands fail the dispatcher's bounds, so their red errors lack the prefix
        // and the values stay at 40, 30 and 1.5. Proximity with no argument flips true back to
        // false.
        assertEquals(List.of(FEEDBACK + "HUD Disabled", FEEDBACK + "HUD position set to X: 40, Y: 30", FEEDBACK + "HUD scale set to 1.5",
                FEEDBACK + "Portal Proximity Mode set to true", FEEDBACK + "Portal Proximity Mode set to false",
                "chat: §cInteger must be within 0 and 4000, found 5000", "chat: §cFloat must be within 0.2 and 5.0, found 9.0"),
                play("chat /portalpeek toggle", "chat /portalpeek pos 40 30", "chat /portalpeek scale 1.5", "chat /portalpeek proximity true",
                        "chat /portalpeek proximity", "chat /portalpeek pos 5000 10", "chat /portalpeek scale 9"));
        // 1.5f is needed because hudScale boxes to Float, and a Double 1.5 would not be equal.
        assertEquals(List.of(40, 30, 1.5f, false, false), List.of(config.hudX, config.hudY, config.hudScale, config.portalProximityMode, config.enabled));
        assertEquals(new Gson().toJson(config), saved());
    }

    @Test
    void dotAliasRunsTheCommandAndOtherChatGoesToTheServer() {
        // No "server: .portalpeek toggle" line appears, so the dot form never reaches the server.
        assertEquals(List.of(FEEDBACK + "HUD Disabled", "server: hello"), play("chat .portalpeek toggle", "chat hello"));
    }

    @Test
    void settingsScreenFromModMenuSavesTheEditedValues() throws IOException {
        play("modmenu", "edit Enabled false", "edit HUD X Position 40", "edit HUD Scale 2.5", "edit Portal Proximity Mode true", "save");
        assertEquals(List.of(false, 40, 2.5f, true), List.of(config.enabled, config.hudX, config.hudScale, config.portalProximityMode));
        assertEquals(new Gson().toJson(config), saved());
    }
}
