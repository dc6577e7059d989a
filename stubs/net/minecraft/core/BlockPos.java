// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int getX, int getY, int getZ) {
    public static List<BlockPos> betweenClosed(int x1, int y1, int z1, int x2, int y2, int z2) {
        // Each position is new, unlike Minecraft's shared mutable iterator.
        List<BlockPos> box = new ArrayList<>();
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    box.add(new BlockPos(x, y, z));
                }
            }
        }
        return box;
    }
}
