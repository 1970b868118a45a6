// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Matrix4f, written for this add-on.
package net.minecraft.util.math.vector;

import java.util.Arrays;

// Row-major 4x4 float matrix; vectors are columns (M * v).
public final class Matrix4f {
    private final float[] m = new float[16];

    /**
     * Starts as identity here, unlike Minecraft, whose no-argument constructor leaves every entry
     * zero until setIdentity is called.
     */
    public Matrix4f() { m[0] = m[5] = m[10] = m[15] = 1.0F; }

    public Matrix4f(Quaternion q) {
        float x = q.x, y = q.y, z = q.z, w = q.w;
        m[0] = 1 - 2 * (y * y + z * z); m[1] = 2 * (x * y - z * w);     m[2] = 2 * (x * z + y * w);
        m[4] = 2 * (x * y + z * w);     m[5] = 1 - 2 * (x * x + z * z); m[6] = 2 * (y * z - x * w);
        m[8] = 2 * (x * z - y * w);     m[9] = 2 * (y * z + x * w);     m[10] = 1 - 2 * (x * x + y * y);
        m[15] = 1.0F;
    }

    /**
     * Minecraft names this makeTranslate, and scale below makeScale.
     */
    public static Matrix4f translation(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.m[3] = x; r.m[7] = y; r.m[11] = z;
        return r;
    }

    public static Matrix4f scale(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.m[0] = x; r.m[5] = y; r.m[10] = z;
        return r;
    }

    public static Matrix4f perspective(double fovDegrees, float aspect, float near, float far) {
        float f = (float) (1.0 / Math.tan(Math.toRadians(fovDegrees) / 2.0));
        Matrix4f r = new Matrix4f();
        r.m[0] = f / aspect;
        r.m[5] = f;
        r.m[10] = (far + near) / (near - far);
        r.m[11] = 2.0F * far * near / (near - far);
        r.m[14] = -1.0F;
        r.m[15] = 0.0F;
        return r;
    }

    public void multiply(Matrix4f o) {
        float[] r = new float[16];
        for (int i = 0; i < 16; i++)
            for (int k = 0; k < 4; k++) r[i] += m[i / 4 * 4 + k] * o.m[k * 4 + i % 4];
        System.arraycopy(r, 0, m, 0, 16);
    }

    public void multiply(Quaternion q) { multiply(new Matrix4f(q)); }

    public float[] transform(float x, float y, float z, float w) {
        float[] r = new float[4];
        for (int i = 0; i < 4; i++) r[i] = m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z + m[i * 4 + 3] * w;
        return r;
    }

    public float[] toArray() { return m.clone(); }

    public Matrix4f copy() {
        Matrix4f r = new Matrix4f();
        System.arraycopy(m, 0, r.m, 0, 16);
        return r;
    }

    @Override public String toString() { return "Matrix4f" + Arrays.toString(m); }
}
