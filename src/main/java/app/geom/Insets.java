package app.geom;

/**
 * Mutable holder for four edge offsets and a radius. Every field starts at 0.
 */
public final class Insets extends s7.e_2 implements Cloneable {
    public float top;

    public float bottom;

    public float left;

    public float right;

    public float radius;

    public Insets() {
    }
}
