package app.ui;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Builds a rectangle outline from four corner curves and the four edges between them. Every
 * scratch object is a field that each call reuses, so one instance must not build two paths at
 * once.
 */
public final class ShapeCornerPathBuilder {
    public final CornerCurve[] edgeCurves;
    public final Matrix[] edgeMatrices;
    public final Matrix[] cornerMatrices;
    public final PointF tempPoint;
    public final Path edgePath;
    public final Path boundsPath;
    public final CornerCurve cornerCurve;
    public final float[] tempPoints;
    public final float[] tempPoints2;

    public final Path cornerPath;
    public final Path intersectPath;
    public final boolean intersectionEnabled = true;

    /**
     * Each of the four slots gets its own curve and matrices, so a corner's transform is still
     * there when its edge is drawn in the second pass.
     */
    public ShapeCornerPathBuilder() {
        edgeCurves = new CornerCurve[4];
        edgeMatrices = new Matrix[4];
        cornerMatrices = new Matrix[4];
        tempPoint = new PointF();
        edgePath = new Path();
        boundsPath = new Path();
        cornerCurve = new CornerCurve();
        float[] fArr = new float[2];
        tempPoints = fArr;
        tempPoints2 = new float[2];
        cornerPath = new Path();
        intersectPath = new Path();

        for (int i = 0; i < 4; i++) {
            edgeCurves[i] = new CornerCurve();
            edgeMatrices[i] = new Matrix();
            cornerMatrices[i] = new Matrix();
        }
    }

    /**
     * Index i walks the corners clockwise from top-right: 0 top-right, 1 bottom-right, 2
     * bottom-left, 3 top-left. The output path is cleared first. When shapeStateHolder is null, no
     * shadow data is recorded.
     */
    public final void buildShapePath(ShapeAppearance shapeAppearance, float interpolation, RectF bounds, ShapeStateHolder shapeStateHolder, Path path) {
        ShapeCornerPathBuilder shapeCornerPathBuilder = this;
        float f = interpolation;
        path.rewind();
        Path path3 = shapeCornerPathBuilder.edgePath;
        path3.rewind();
        Path path4 = shapeCornerPathBuilder.boundsPath;
        path4.rewind();
        // boundsPath is the plain rectangle, used when an edge that overlaps a corner is set
        // aside.
        path4.addRect(bounds, Path.Direction.CW);
        CornerSize cornerSize;
        CornerTreatment cornerTreatment;
        for (int i = 0; i < 4; i = i + 1) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        cornerSize = shapeAppearance.topRightCornerSize;
                    } else {
                        cornerSize = shapeAppearance.topLeftCornerSize;
                    }
                } else {
                    cornerSize = shapeAppearance.bottomLeftCornerSize;
                }
            } else {
                cornerSize = shapeAppearance.bottomRightCornerSize;
            }
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        cornerTreatment = shapeAppearance.topRightCorner;
                    } else {
                        cornerTreatment = shapeAppearance.topLeftCorner;
                    }
                } else {
                    cornerTreatment = shapeAppearance.bottomLeftCorner;
                }
            } else {
                cornerTreatment = shapeAppearance.bottomRightCorner;
            }
            CornerCurve cornerTreatment2 = shapeCornerPathBuilder.edgeCurves[i];

            // Throws NullPointerException here when the appearance has no treatment for this
            // corner.
            cornerTreatment.getClass();
            cornerTreatment.buildCornerPath(cornerTreatment2, f, cornerSize.getCornerSize(bounds));
            int i2 = (i + 1) % 4;
            // The angle is ((i + 1) % 4) * 90, so top-right turns 90 degrees, bottom-right 180,
            // bottom-left 270 and top-left 0.
            float f2 = (float) (i2 * 90);
            shapeCornerPathBuilder.edgeMatrices[i].reset();
            PointF pointF2 = shapeCornerPathBuilder.tempPoint;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        pointF2.set(bounds.right, bounds.top);
                    } else {
                        pointF2.set(bounds.left, bounds.top);
                    }
                } else {
                    pointF2.set(bounds.left, bounds.bottom);
                }
            } else {
                pointF2.set(bounds.right, bounds.bottom);
            }
            // Translating first and then pre-rotating makes the rotation pivot about the corner
            // point rather than the origin.
            shapeCornerPathBuilder.edgeMatrices[i].setTranslate(pointF2.x, pointF2.y);
            shapeCornerPathBuilder.edgeMatrices[i].preRotate(f2);
            float[] fArr = shapeCornerPathBuilder.tempPoints;
            fArr[0] = cornerTreatment2.endX;
            fArr[1] = cornerTreatment2.endY;
            shapeCornerPathBuilder.edgeMatrices[i].mapPoints(fArr);
            shapeCornerPathBuilder.cornerMatrices[i].reset();
            Matrix matrix = shapeCornerPathBuilder.cornerMatrices[i];
            float[] fArr2 = shapeCornerPathBuilder.tempPoints;
            // The edge frame starts where this corner's curve ends, in view coordinates.
            matrix.setTranslate(fArr2[0], fArr2[1]);
            shapeCornerPathBuilder.cornerMatrices[i].preRotate(f2);
        }
        // The second pass draws each corner and then the edge after it. All first-pass matrices
        // must already be set, because edge lengths read the next corner's frame.
        for (int i3 = 0; i3 < 4; i3 = i3 + 1) {
            CornerCurve cornerTreatment3 = shapeCornerPathBuilder.edgeCurves[i3];
            float[] fArr0 = shapeCornerPathBuilder.tempPoints;
            fArr0[0] = 0.0f;
            fArr0[1] = cornerTreatment3.startY;
            shapeCornerPathBuilder.edgeMatrices[i3].mapPoints(fArr0);
            // Only the first corner starts a subpath. Later corners continue it, so the outline
            // stays a single contour.
            if (i3 == 0) {
                path.moveTo(fArr0[0], fArr0[1]);
            } else {
                path.lineTo(fArr0[0], fArr0[1]);
            }
            cornerTreatment3.applyToPath(shapeCornerPathBuilder.edgeMatrices[i3], path);
            if (shapeStateHolder != null) {
                ShapePathState cornerState = (ShapePathState) shapeStateHolder.owner;
                cornerState.incompatibleShadowOps.set(i3, false);
                cornerTreatment3.addConnectingShadow(cornerTreatment3.endShadowAngle);
                Matrix matrix1 = shapeCornerPathBuilder.edgeMatrices[i3];
                // The list and matrix are copied because the curve and matrix objects are reused
                // on the next call.
                cornerState.cornerShadowOps[i3] = new ShapePathSegment(new ArrayList(cornerTreatment3.shadowOperations), new Matrix(matrix1));
            }
            int i4 = (i3 + 1) % 4;
            float[] fArr1 = shapeCornerPathBuilder.tempPoints;
            fArr1[0] = cornerTreatment3.endX;
            fArr1[1] = cornerTreatment3.endY;
            shapeCornerPathBuilder.edgeMatrices[i3].mapPoints(fArr1);
            CornerCurve cornerTreatment4 = shapeCornerPathBuilder.edgeCurves[i4];
            float[] fArr3 = shapeCornerPathBuilder.tempPoints2;
            fArr3[0] = 0.0f;
            fArr3[1] = cornerTreatment4.startY;
            shapeCornerPathBuilder.edgeMatrices[i4].mapPoints(fArr3);
            float[] fArr4 = shapeCornerPathBuilder.tempPoints;
            float f4 = shapeCornerPathBuilder.tempPoints2[0];
            float[] fArr5 = shapeCornerPathBuilder.tempPoints;
            float f5 = shapeCornerPathBuilder.tempPoints2[1];
            // Edge length is the gap from this corner's end to the next corner's start, shortened
            // by 0.001 and never negative. For example, ends at (100, 10) and (100, 90) give
            // 79.999.
            float max = Math.max(((float) Math.hypot(fArr4[0] - f4, fArr5[1] - f5)) - 0.001f, 0.0f);

            float[] fArr6 = shapeCornerPathBuilder.tempPoints;
            fArr6[0] = cornerTreatment3.endX;
            fArr6[1] = cornerTreatment3.endY;
            shapeCornerPathBuilder.edgeMatrices[i3].mapPoints(fArr6);

            if (i3 == 1 || i3 == 3) {
                Math.abs(bounds.centerX() - shapeCornerPathBuilder.tempPoints[0]);
            } else {
                Math.abs(bounds.centerY() - shapeCornerPathBuilder.tempPoints[1]);
            }
            CornerCurve edgeCurve = shapeCornerPathBuilder.cornerCurve;
            // The edge is a straight line along the local x axis of cornerMatrices[i3].
            edgeCurve.reset(0.0f, 270.0f, 0.0f);
            Object cornerTreatment5;
            if (i3 == 1) {
                cornerTreatment5 = shapeAppearance.bottomEdge;
            } else if (i3 != 2) {
                if (i3 != 3) {
                    cornerTreatment5 = shapeAppearance.rightEdge;
                } else {
                    cornerTreatment5 = shapeAppearance.topEdge;
                }
            } else {
                cornerTreatment5 = shapeAppearance.leftEdge;
            }
            // Throws NullPointerException when this edge's treatment is null.
            cornerTreatment5.getClass();
            edgeCurve.lineTo(max, 0.0f);
            Path tempPath = shapeCornerPathBuilder.cornerPath;
            tempPath.reset();
            edgeCurve.applyToPath(shapeCornerPathBuilder.cornerMatrices[i3], tempPath);
            if (!shapeCornerPathBuilder.intersectionEnabled) {
                edgeCurve.applyToPath(shapeCornerPathBuilder.cornerMatrices[i3], path);
            } else {
                // Edges that overlap one of their corners are collected separately and merged at the end
                if (shapeCornerPathBuilder.isCornerIntersecting(tempPath, i3) || shapeCornerPathBuilder.isCornerIntersecting(tempPath, i4)) {
                    tempPath.op(tempPath, shapeCornerPathBuilder.boundsPath, Path.Op.DIFFERENCE);
                    float[] fArr8 = shapeCornerPathBuilder.tempPoints;
                    fArr8[0] = 0.0f;
                    fArr8[1] = edgeCurve.startY;
                    shapeCornerPathBuilder.cornerMatrices[i3].mapPoints(fArr8);
                    shapeCornerPathBuilder.edgePath.moveTo(shapeCornerPathBuilder.tempPoints[0], shapeCornerPathBuilder.tempPoints[1]);
                    // Set-aside edges go into edgePath as separate subpaths, each with its own
                    // moveTo.
                    edgeCurve.applyToPath(shapeCornerPathBuilder.cornerMatrices[i3], shapeCornerPathBuilder.edgePath);
                } else {
                    edgeCurve.applyToPath(shapeCornerPathBuilder.cornerMatrices[i3], path);
                }
            }
            if (shapeStateHolder != null) {
                Matrix matrix2 = shapeCornerPathBuilder.cornerMatrices[i3];
                ShapePathState shapePathState = (ShapePathState) shapeStateHolder.owner;
                // Slots 0 to 3 of incompatibleShadowOps are corners, and slots 4 to 7 are edges.
                shapePathState.incompatibleShadowOps.set(i3 + 4, false);
                edgeCurve.addConnectingShadow(edgeCurve.endShadowAngle);
                shapePathState.edgeShadowOps[i3] = new ShapePathSegment(new ArrayList(edgeCurve.shadowOperations), new Matrix(matrix2));
            }
        }
        path.close();
        path3.close();
        // The union runs only when some edge was set aside.
        if (!path3.isEmpty()) {
            path.op(path3, Path.Op.UNION);
        }
    }

    // Intersects the given path with the corner at the index and reports whether anything is left
    public final boolean isCornerIntersecting(Path path, int i) {
        // The given path is replaced by the intersection, so the caller's path changes. A second
        // call works on the already reduced path.
        Path path2 = intersectPath;
        path2.reset();
        edgeCurves[i].applyToPath(edgeMatrices[i], path2);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        path2.computeBounds(rectF, true);
        path.op(path2, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // Returns true exactly when the intersection's bounds have positive width and height.
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
