/*
 * A Material edge treatment that only holds four public edge offsets and a radius, and overrides
 * no drawing method.
 */
package app.geom;

import com.google.android.material.shape.EdgeTreatment;

public final class Insets extends EdgeTreatment implements Cloneable {
    public float top;

    public float bottom;

    public float left;

    public float right;

    public float radius;

    public Insets() {
    }
}
