// Stand-in for Minecraft's GUI renderer: prints each draw call.
package net.minecraft.client.gui;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import net.minecraft.client.Minecraft;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        Minecraft.getInstance().show("fill " + at(x1, y1) + " " + at(x2, y2) + String.format(" #%08X", argb));
    }

    public void text(Font font, String text, int x, int y, int argb, boolean shadow) {
        Minecraft.getInstance().show("text " + at(x, y) + " x" + pose.m00() + String.format(" #%08X ", argb) + (shadow ? "shadow " : "") + text);
    }

    private String at(int x, int y) {
        Vector2f point = pose.transformPosition(x, y, new Vector2f());
        return point.x + "," + point.y;
    }
}
