package app.ui;

/** Corner sizes and treatments, and the edges between them (edges are always straight). */
public final class ShapeAppearance {
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;
}
