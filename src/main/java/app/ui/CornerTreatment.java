package app.ui;

/**
 * A straight cut across the corner. In the corner frame the two edges meet at the origin, the
 * incoming one along +y and the outgoing one along +x.
 */
public class CornerTreatment {
    public void buildCornerPath(CornerCurve curve, float interpolation, float size) {
        float cut = size * interpolation;
        curve.reset(cut, 180.0f, 90.0f);
        curve.lineTo(cut, 0.0f);
    }
}
