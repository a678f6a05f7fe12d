/*
 * Builds the outline path of a rectangle from a shape appearance's four corners and four edges,
 * and can also record shadow segments. The first pass builds each corner curve in local
 * coordinates, plus a matrix that moves it to its rectangle corner, rotated by a multiple of 90
 * degrees. It also builds an edge matrix anchored at the curve's mapped end. The second pass walks
 * the corners clockwise, adding each corner and then the straight edge to the next one. Edges that
 * intersect a corner are collected in a separate path and unioned in at the end. Scratch paths and
 * arrays are instance fields reused on every call, so calls on one builder must not overlap.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class ShapeCornerPathBuilder {
    /**
     * Indexed by corner: 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left; cornerMatrices
     * and edgeMatrices use the same order.
     */
    public final CornerCurve[] cornerCurves;
    /**
     * Each maps curve-local points to its corner, rotating by (index+1)*90 degrees and then
     * translating to the corner point.
     */
    public final Matrix[] cornerMatrices;
    /**
     * Each puts edge-local origin at the mapped end of the same-index corner curve, with that
     * corner's rotation.
     */
    public final Matrix[] edgeMatrices;
    public final PointF tempPoint;
    /**
     * Holds edges that overlap a corner, each as its own subpath, to be unioned into the outline
     * at the end.
     */
    public final Path overlappedEdgePath;
    /**
     * Rectangle of the current bounds, rebuilt on every call.
     */
    public final Path boundsPath;
    public final CornerCurve edgeCurve;
    /**
     * Scratch point pairs for mapPoints; their contents are overwritten at each mapping step.
     */
    public final float[] tempPoints;
    public final float[] tempPoints2;

    public final Path edgePath;
    public final Path intersectPath;
    /**
     * Fixed true, so the intersection test always runs for each edge.
     */
    public final boolean intersectionEnabled = true;

    public ShapeCornerPathBuilder() {
        cornerCurves = new CornerCurve[4];
        cornerMatrices = new Matrix[4];
        edgeMatrices = new Matrix[4];
        tempPoint = new PointF();
        overlappedEdgePath = new Path();
        boundsPath = new Path();
        edgeCurve = new CornerCurve();
        float[] fArr = new float[2];
        tempPoints = fArr;
        tempPoints2 = new float[2];
        edgePath = new Path();
        intersectPath = new Path();

        for (int i = 0; i < 4; i++) {
            cornerCurves[i] = new CornerCurve();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    /**
     * Clears and refills path with the outline for bounds. The interpolation value is passed to
     * every corner treatment. When shapeStateHolder is non-null, it receives copies of each
     * corner's and edge's shadow operations and matrix.
     */
    public final void buildShapePath(ShapeAppearance shapeAppearance, float interpolation, RectF bounds, ShapeStateHolder shapeStateHolder, Path path) {
        // rewind empties the reused paths but keeps their storage, so repeated builds avoid
        // reallocating.
        path.rewind();
        overlappedEdgePath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);
        CornerSize cornerSize;
        CornerTreatment cornerTreatment;
        // The index selects everything for a corner; e.g. i=1 picks the bottom-right size and
        // treatment, anchors at (right, bottom) and rotates 180 degrees.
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
            CornerCurve cornerCurve = cornerCurves[i];

            cornerTreatment.getClass();
            // Corner size is resolved against the bounds before the treatment builds the curve.
            cornerTreatment.buildCornerPath(cornerCurve, interpolation, cornerSize.getCornerSize(bounds));
            int i2 = (i + 1) % 4;
            // For i=0..3 this gives 90, 180, 270 and 360 degrees, so one local-space curve shape
            // is turned to suit each corner.
            float f2 = (float) (i2 * 90);
            cornerMatrices[i].reset();
            PointF pointF2 = tempPoint;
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
            // setTranslate followed by preRotate means points are rotated first, then moved to the
            // corner.
            cornerMatrices[i].setTranslate(pointF2.x, pointF2.y);
            cornerMatrices[i].preRotate(f2);
            float[] fArr = tempPoints;
            fArr[0] = cornerCurve.endX;
            fArr[1] = cornerCurve.endY;
            // The curve's end, now in rectangle coordinates, becomes the origin of the edge after
            // this corner.
            cornerMatrices[i].mapPoints(fArr);
            edgeMatrices[i].reset();
            Matrix matrix = edgeMatrices[i];
            float[] fArr2 = tempPoints;
            matrix.setTranslate(fArr2[0], fArr2[1]);
            edgeMatrices[i].preRotate(f2);
        }
        // The first corner opens the path with moveTo; each later corner joins from the previous
        // edge's end with lineTo.
        for (int i3 = 0; i3 < 4; i3 = i3 + 1) {
            CornerCurve cornerCurve = cornerCurves[i3];
            float[] fArr0 = tempPoints;
            fArr0[0] = 0.0f;
            fArr0[1] = cornerCurve.startY;
            // The curve's local start (0, startY) is mapped into rectangle coordinates.
            cornerMatrices[i3].mapPoints(fArr0);
            if (i3 == 0) {
                path.moveTo(fArr0[0], fArr0[1]);
            } else {
                path.lineTo(fArr0[0], fArr0[1]);
            }
            cornerCurve.applyToPath(cornerMatrices[i3], path);
            // Shadow data is recorded only when a holder is given. Slot i3 of
            // incompatibleShadowOps is cleared for corners and slot i3+4 for edges. Operation
            // lists and matrices are copied, so later calls cannot change what is stored.
            if (shapeStateHolder != null) {
                ShapePathState cornerState = (ShapePathState) shapeStateHolder.owner;
                cornerState.incompatibleShadowOps.set(i3, false);
                cornerCurve.addConnectingShadow(cornerCurve.endShadowAngle);
                Matrix matrix1 = cornerMatrices[i3];
                cornerState.cornerShadowOps[i3] = new ShapePathSegment(new ArrayList(cornerCurve.shadowOperations), new Matrix(matrix1));
            }
            // The index wraps, so corner 3's edge runs to corner 0.
            int i4 = (i3 + 1) % 4;
            float[] fArr1 = tempPoints;
            fArr1[0] = cornerCurve.endX;
            fArr1[1] = cornerCurve.endY;
            cornerMatrices[i3].mapPoints(fArr1);
            CornerCurve nextCornerCurve = cornerCurves[i4];
            float[] fArr3 = tempPoints2;
            fArr3[0] = 0.0f;
            fArr3[1] = nextCornerCurve.startY;
            cornerMatrices[i4].mapPoints(fArr3);
            float[] fArr4 = tempPoints;
            float f4 = tempPoints2[0];
            float[] fArr5 = tempPoints;
            float f5 = tempPoints2[1];
            // Edge length is the distance from this corner's mapped end to the next corner's
            // mapped start, less 0.001 and clamped at zero; e.g. (100,10) to (100,90) gives
            // 79.999.
            float max = Math.max(((float) Math.hypot(fArr4[0] - f4, fArr5[1] - f5)) - 0.001f, 0.0f);

            float[] fArr6 = tempPoints;
            fArr6[0] = cornerCurve.endX;
            fArr6[1] = cornerCurve.endY;
            cornerMatrices[i3].mapPoints(fArr6);

            if (i3 == 1 || i3 == 3) {
                Math.abs(bounds.centerX() - tempPoints[0]);
            } else {
                Math.abs(bounds.centerY() - tempPoints[1]);
            }
            // The edge is a straight line along the local x axis of edgeMatrices[i3].
            edgeCurve.reset(0.0f, 270.0f, 0.0f);
            // Chooses the side between corner i3 and the next: 0 right, 1 bottom, 2 left, 3 top.
            Object edgeTreatment;
            if (i3 == 1) {
                edgeTreatment = shapeAppearance.bottomEdge;
            } else if (i3 != 2) {
                if (i3 != 3) {
                    edgeTreatment = shapeAppearance.rightEdge;
                } else {
                    edgeTreatment = shapeAppearance.topEdge;
                }
            } else {
                edgeTreatment = shapeAppearance.leftEdge;
            }
            edgeTreatment.getClass();
            // In edge-local space the edge always ends at (max, 0).
            edgeCurve.lineTo(max, 0.0f);
            Path tempPath = edgePath;
            // edgePath holds this edge alone, so the corner tests can change it without touching
            // path.
            tempPath.reset();
            edgeCurve.applyToPath(edgeMatrices[i3], tempPath);
            if (!intersectionEnabled) {
                edgeCurve.applyToPath(edgeMatrices[i3], path);
            } else {
                // Edges that overlap one of their corners are collected separately and merged at the end
                if (isCornerIntersecting(tempPath, i3) || isCornerIntersecting(tempPath, i4)) {
                    tempPath.op(tempPath, boundsPath, Path.Op.DIFFERENCE);
                    float[] fArr8 = tempPoints;
                    fArr8[0] = 0.0f;
                    fArr8[1] = edgeCurve.startY;
                    edgeMatrices[i3].mapPoints(fArr8);
                    overlappedEdgePath.moveTo(tempPoints[0], tempPoints[1]);
                    // Set-aside edges go into overlappedEdgePath as separate subpaths, each with
                    // its own moveTo.
                    edgeCurve.applyToPath(edgeMatrices[i3], overlappedEdgePath);
                } else {
                    edgeCurve.applyToPath(edgeMatrices[i3], path);
                }
            }
            if (shapeStateHolder != null) {
                Matrix matrix2 = edgeMatrices[i3];
                ShapePathState shapePathState = (ShapePathState) shapeStateHolder.owner;
                shapePathState.incompatibleShadowOps.set(i3 + 4, false);
                edgeCurve.addConnectingShadow(edgeCurve.endShadowAngle);
                shapePathState.edgeShadowOps[i3] = new ShapePathSegment(new ArrayList(edgeCurve.shadowOperations), new Matrix(matrix2));
            }
        }
        // Both paths are closed before merging. The union runs only when at least one edge was set
        // aside.
        path.close();
        overlappedEdgePath.close();
        if (!overlappedEdgePath.isEmpty()) {
            path.op(overlappedEdgePath, Path.Op.UNION);
        }
    }

    // Intersects the given path with the corner at the index and reports whether anything is left
    public final boolean isCornerIntersecting(Path path, int i) {
        Path path2 = intersectPath;
        // intersectPath is refilled with corner i mapped into rectangle coordinates.
        path2.reset();
        cornerCurves[i].applyToPath(cornerMatrices[i], path2);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        path2.computeBounds(rectF, true);
        // The intersection overwrites the caller's path, so afterwards it no longer holds the full
        // edge.
        path.op(path2, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // RectF.isEmpty is false only when width and height are both positive, so any overlapping
        // area reports true.
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
