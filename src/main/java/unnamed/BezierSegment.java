/*
 * Holds one curve segment as two control points and an end vertex. The no-argument constructor
 * allocates fresh points at the origin, while the other constructor stores the given PointF
 * references without copying them.
 */
package unnamed;

import android.graphics.PointF;

public final class BezierSegment
{
    public final PointF controlPoint1;

    public final PointF controlPoint2;

    public final PointF vertex;

    public BezierSegment()
    {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    public BezierSegment(PointF cp1, PointF cp2, PointF v)
    {
        controlPoint1 = cp1;
        controlPoint2 = cp2;
        vertex = v;
    }

    @Override
    public String toString()
    {
        // Each coordinate is printed with two decimals, vertex first.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                vertex.x, vertex.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
    }
}
