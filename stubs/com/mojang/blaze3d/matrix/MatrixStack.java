// Stand-in for Mojang blaze3d's com.mojang.blaze3d.matrix.MatrixStack (1.16.5, SRG names), written for this add-on.
package com.mojang.blaze3d.matrix;

import java.util.*;

import net.minecraft.util.math.vector.*;

public class MatrixStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>(Collections.singleton(new Matrix4f()));

    public void func_227860_a_() { stack.push(stack.peek().copy()); }

    public void func_227865_b_() {
        if (stack.size() <= 1) throw new IllegalStateException("MatrixStack underflow");
        stack.pop();
    }

    public void func_227861_a_(double x, double y, double z) {
        stack.peek().multiply(Matrix4f.translation((float) x, (float) y, (float) z));
    }

    public void func_227863_a_(Quaternion q) { stack.peek().multiply(q); }
    public void scale(float x, float y, float z) { stack.peek().multiply(Matrix4f.scale(x, y, z)); }
    /**
     * Gives only a pose matrix; the real last() returns an entry with a normal matrix too.
     */
    public Matrix4f last() { return stack.peek(); }
    public float[] lastMatrix() { return stack.peek().toArray(); }
}
