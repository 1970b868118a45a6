// Stand-in for Mojang blaze3d's com.mojang.blaze3d.matrix.MatrixStack (1.16.5, SRG names), written for this add-on.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

/** A real stack of 4x4 transforms; the top is the current transform. */
public class MatrixStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public MatrixStack() {
        stack.push(new Matrix4f());
    }

    /** push */
    public void func_227860_a_() { stack.push(stack.peek().copy()); }

    /** pop */
    public void func_227865_b_() {
        if (stack.size() <= 1) throw new IllegalStateException("MatrixStack underflow");
        stack.pop();
    }

    /** translate */
    public void func_227861_a_(double x, double y, double z) {
        stack.peek().multiply(Matrix4f.translation((float) x, (float) y, (float) z));
    }

    /** rotate (mulPose) */
    public void func_227863_a_(Quaternion q) { stack.peek().multiply(q); }

    public void scale(float x, float y, float z) { stack.peek().multiply(Matrix4f.scale(x, y, z)); }

    /** The current transform itself (live). */
    public Matrix4f last() { return stack.peek(); }

    /** Row-major copy of the current transform. */
    public float[] lastMatrix() { return stack.peek().toArray(); }

    public int depth() { return stack.size(); }

    /** clear: true when only the base transform is left. */
    public boolean func_227867_d_() { return stack.size() == 1; }
}
