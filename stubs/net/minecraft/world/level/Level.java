// Stand-in for Minecraft's client level and its chunk cache.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>();
    public static final ResourceKey<Level> NETHER = new ResourceKey<>();
    public static final ResourceKey<Level> END = new ResourceKey<>();

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, Block> blocks = new HashMap<>();

    public Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public Block getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR);
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block);
    }

    public Level getChunkSource() {
        // The level doubles as its own chunk source.
        return this;
    }

    public boolean hasChunk(int chunkX, int chunkZ) {
        Minecraft mc = Minecraft.getInstance();
        BlockPos center = mc.player.blockPosition();
        // A chunk counts as loaded when it is within view distance of the player's chunk on both
        // axes, not by checking a real client chunk cache.
        return Math.abs(SectionPos.blockToSectionCoord(center.getX()) - chunkX) <= mc.viewDistance
                && Math.abs(SectionPos.blockToSectionCoord(center.getZ()) - chunkZ) <= mc.viewDistance;
    }
}
