// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Matrix4f, written for this add-on.
package net.minecraft.util.math.vector;

import java.util.Arrays;

/** Row-major 4x4 float matrix; vectors are columns (M * v). */
public final class Matrix4f {
    private final float[] m = new float[16];

    /** Identity. */
    public Matrix4f() { m[0] = m[5] = m[10] = m[15] = 1.0F; }

    public Matrix4f(Matrix4f other) { System.arraycopy(other.m, 0, m, 0, 16); }

    public Matrix4f(float[] rowMajor) { System.arraycopy(rowMajor, 0, m, 0, 16); }

    /** Rotation matrix of a unit quaternion. */
    public Matrix4f(Quaternion q) {
        float x = q.x(), y = q.y(), z = q.z(), w = q.w();
        m[0] = 1 - 2 * (y * y + z * z); m[1] = 2 * (x * y - z * w);     m[2] = 2 * (x * z + y * w);
        m[4] = 2 * (x * y + z * w);     m[5] = 1 - 2 * (x * x + z * z); m[6] = 2 * (y * z - x * w);
        m[8] = 2 * (x * z - y * w);     m[9] = 2 * (y * z + x * w);     m[10] = 1 - 2 * (x * x + y * y);
        m[15] = 1.0F;
    }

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

    /** OpenGL-style perspective projection; fov in degrees. */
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

    public float get(int row, int col) { return m[row * 4 + col]; }

    public void set(int row, int col, float v) { m[row * 4 + col] = v; }

    /** this = this * other. */
    public void multiply(Matrix4f o) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++) {
                float s = 0;
                for (int k = 0; k < 4; k++) s += m[i * 4 + k] * o.m[k * 4 + j];
                r[i * 4 + j] = s;
            }
        System.arraycopy(r, 0, m, 0, 16);
    }

    public void multiply(Quaternion q) { multiply(new Matrix4f(q)); }

    /** M * (x, y, z, w) as a new 4-element array. */
    public float[] transform(float x, float y, float z, float w) {
        float[] v = {x, y, z, w};
        float[] r = new float[4];
        for (int i = 0; i < 4; i++) r[i] = m[i * 4] * v[0] + m[i * 4 + 1] * v[1] + m[i * 4 + 2] * v[2] + m[i * 4 + 3] * v[3];
        return r;
    }

    /** Row-major copy of the 16 values. */
    public float[] toArray() { return m.clone(); }

    public Matrix4f copy() { return new Matrix4f(this); }

    @Override public boolean equals(Object o) { return o instanceof Matrix4f && Arrays.equals(m, ((Matrix4f) o).m); }
    @Override public int hashCode() { return Arrays.hashCode(m); }
    @Override public String toString() { return "Matrix4f" + Arrays.toString(m); }
}
