/*
 * Pairs a list of shadow ops with the matrix that maps them, keeping both references as given.
 */
package app.ui;

import android.graphics.Matrix;

import java.util.List;

public final class ShapePathSegment {
    public final List<float[]> ops;
    public final Matrix matrix;

    public ShapePathSegment(List<float[]> ops, Matrix matrix) {
        this.ops = ops;
        this.matrix = matrix;
    }
}
