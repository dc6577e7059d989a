package com.rensavan.portalpeek.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Renders the PortalPeek HUD overlay, showing the player's Nether/Overworld
 * coordinate equivalent with respect to the travel coordinate mapping
 * (where 1 block in the Nether represents 8 blocks in the Overworld).
 */
public class PortalPeekHud {

    /** Unicode hexagon character for portal symbol (U+2B21). */
    private static final String PORTAL_SYMBOL = "\u2B21";

    /** Radius to scan around the player for Nether portals in proximity mode. */
    private static final int PORTAL_SCAN_RADIUS = 5;

    /** Horizontal padding (pixels). */
    private static final int PAD_X = 6;
    /** Vertical padding (pixels). */
    private static final int PAD_Y = 4;
    /** Accent bar width (pixels). */
    private static final int ACCENT_WIDTH = 3;

    /**
     * Renders the HUD overlay each frame if conditions are met.
     */
    public static void render(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        PortalPeekConfig config = PortalPeekMod.getConfig();

        // Guard: config disabled
        if (!config.enabled) return;

        // Guard: not in a world
        if (mc.player == null || mc.level == null) return;

        // Guard: only render in Overworld or Nether
        ResourceKey<Level> dimension = mc.level.dimension();
        // Other dimensions, such as the End, have no coordinate mapping, so nothing is drawn.
        if (dimension != Level.OVERWORLD && dimension != Level.NETHER) return;

        // Guard: portal proximity mode
        if (config.portalProximityMode && !isNearNetherPortal(mc)) return;

        // --- Calculate coordinate overlay ---
        BlockPos playerPos = mc.player.blockPosition();
        int px = playerPos.getX();
        int py = playerPos.getY();
        int pz = playerPos.getZ();

        String text;
        if (dimension == Level.OVERWORLD) {
            // floorDiv rounds toward negative infinity, so negative coordinates map correctly: X
            // -9 gives -2, where -9 / 8 would give -1.
            int nx = Math.floorDiv(px, 8);
            int nz = Math.floorDiv(pz, 8);
            text = PORTAL_SYMBOL + " Nether: X: " + nx + "  Y: " + py + "  Z: " + nz;
        } else {
            // Nether to Overworld multiplies by 8: X 12 gives 96. Y is shown unchanged in both
            // directions.
            int ox = px * 8;
            int oz = pz * 8;
            text = PORTAL_SYMBOL + " Overworld: X: " + ox + "  Y: " + py + "  Z: " + oz;
        }

        // --- Draw the label ---
        int textWidth = mc.font.width(text);
        int textHeight = mc.font.lineHeight;

        // Calculate the background rectangle coordinates relative to the translated screen
        int rectX1 = -PAD_X;
        int rectY1 = -PAD_Y;
        int rectX2 = textWidth + PAD_X;
        int rectY2 = textHeight + PAD_Y;

        // Apply position offset and global scale factor
        guiGraphics.pose().pushMatrix();
        // Translate comes before scale, so hudX and hudY stay in screen pixels regardless of
        // hudScale.
        guiGraphics.pose().translate(config.hudX, config.hudY);
        guiGraphics.pose().scale(config.hudScale, config.hudScale);

        // Draw translucent background rectangle
        guiGraphics.fill(rectX1, rectY1, rectX2, rectY2, 0xB0000000);

        // Draw purple accent bar on the left side
        guiGraphics.fill(rectX1, rectY1, rectX1 + ACCENT_WIDTH, rectY2, 0xDD8B5CF6);

        // Draw the text itself (with shadow for readability)
        guiGraphics.text(mc.font, text, 0, 0, 0xFFFFFFFF, true);

        // Must pair with pushMatrix above, otherwise the offset and scale would carry over to HUD
        // elements drawn later.
        guiGraphics.pose().popMatrix();
    }

    /**
     * Checks if the player is within {@link #PORTAL_SCAN_RADIUS} blocks of a Nether portal.
     * Only loaded chunks are scanned.
     */
    private static boolean isNearNetherPortal(Minecraft mc) {
        BlockPos center = mc.player.blockPosition();

        // Scans an 11x11x11 cube (1331 positions) on every frame while proximity mode is on, and
        // returns at the first portal found.
        for (BlockPos pos : BlockPos.betweenClosed(
                center.getX() - PORTAL_SCAN_RADIUS,
                center.getY() - PORTAL_SCAN_RADIUS,
                center.getZ() - PORTAL_SCAN_RADIUS,
                center.getX() + PORTAL_SCAN_RADIUS,
                center.getY() + PORTAL_SCAN_RADIUS,
                center.getZ() + PORTAL_SCAN_RADIUS)) {

            // Only scan chunks that are actually loaded on the client
            int chunkX = SectionPos.blockToSectionCoord(pos.getX());
            int chunkZ = SectionPos.blockToSectionCoord(pos.getZ());
            // Skips blocks the client does not hold; such positions never count as a portal.
            if (!mc.level.getChunkSource().hasChunk(chunkX, chunkZ)) {
                continue;
            }

            if (mc.level.getBlockState(pos).is(Blocks.NETHER_PORTAL)) {
                return true;
            }
        }
        return false;
    }
}
