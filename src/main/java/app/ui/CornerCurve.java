package app.ui;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of straight segments in a local frame, starting at (0, startY). Shadow ops are float
 * arrays: {x0, y0, x1, y1} for a line, {fromAngle, toAngle} for a connecting shadow.
 */
public final class CornerCurve {
    public float startY;
    public float endX;
    public float endY;
    public float endShadowAngle;
    public final List<float[]> shadowOperations = new ArrayList<>();
    private final List<float[]> lineOps = new ArrayList<>();

    public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startY = startY;
        endX = 0.0f;
        endY = startY;
        endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360.0f;
        lineOps.clear();
        shadowOperations.clear();
    }

    public void lineTo(float x, float y) {
        lineOps.add(new float[] {x, y});
        shadowOperations.add(new float[] {endX, endY, x, y});
        endX = x;
        endY = y;
    }

    /** Appends lineTo for each recorded point, mapped by matrix; the caller sets the start. */
    public void applyToPath(Matrix matrix, Path path) {
        float[] point = new float[2];
        for (float[] op : lineOps) {
            point[0] = op[0];
            point[1] = op[1];
            matrix.mapPoints(point);
            path.lineTo(point[0], point[1]);
        }
    }

    public void addConnectingShadow(float angle) {
        shadowOperations.add(new float[] {endShadowAngle, angle});
        endShadowAngle = angle;
    }
}
