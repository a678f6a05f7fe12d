/*
 * Holds one fixed corner size, which getCornerSize returns whatever bounds are passed.
 */
package app.ui;

import android.graphics.RectF;

public final class CornerSize {
    private final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    public float getCornerSize(RectF bounds) {
        return size;
    }
}
