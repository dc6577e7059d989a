// Stand-in for Minecraft's Block, which is also its own block state.
package net.minecraft.world.level.block;

public class Block {
    public boolean is(Block other) {
        return this == other;
    }
}
