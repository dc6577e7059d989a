// Stand-in for Fabric API's HudElementRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> IDS = new ArrayList<>(List.of(VanillaHudElements.HOTBAR));
    /**
     * The hotbar placeholder draws nothing, unlike the game's vanilla HUD elements.
     */
    private static final List<BiConsumer<GuiGraphicsExtractor, DeltaTracker>> ELEMENTS = new ArrayList<>(List.of((graphics, delta) -> { }));

    public static void attachElementAfter(Identifier anchor, Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> element) {
        int index = IDS.indexOf(anchor) + 1;
        IDS.add(index, id);
        ELEMENTS.add(index, element);
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        ELEMENTS.forEach(element -> element.accept(graphics, delta));
    }
}
