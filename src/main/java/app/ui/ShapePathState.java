package app.ui;

import java.util.BitSet;

/** Shadow data of a built path: slots 0-3 are corners, 4-7 edges. */
public final class ShapePathState {
    public BitSet incompatibleShadowOps = new BitSet(8);
    public ShapePathSegment[] cornerShadowOps = new ShapePathSegment[4];
    public ShapePathSegment[] edgeShadowOps = new ShapePathSegment[4];
}
