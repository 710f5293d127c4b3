package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * A keyframe of an animated position that moves along a path: a straight line from the start
 * point to the end point, or a cubic curve when control points are given. path stays null when
 * there is no end point or both points are the same (the position then holds still).
 */
public class PathKeyframe extends Keyframe {
    public final PointF startTangent;
    public final PointF endTangent;
    public Path path;

    public PathKeyframe(PointF startValue, PointF endValue, float startFrame, Float endFrame, PointF startTangent, PointF endTangent) {
        super(startValue, endValue, startFrame, endFrame);
        this.startTangent = startTangent;
        this.endTangent = endTangent;
        createPath();
    }

    /** Rebuilds path from the start and end points and the control points (relative to them). */
    public void createPath() {
        PointF start = (PointF) startValue;
        PointF end = (PointF) endValue;
        if (start == null || end == null || start.equals(end.x, end.y)) {
            path = null;
            return;
        }
        Path newPath = new Path();
        newPath.moveTo(start.x, start.y);
        if (startTangent != null && endTangent != null && (startTangent.length() != 0f || endTangent.length() != 0f)) {
            newPath.cubicTo(start.x + startTangent.x, start.y + startTangent.y,
                    end.x + endTangent.x, end.y + endTangent.y, end.x, end.y);
        } else {
            newPath.lineTo(end.x, end.y);
        }
        path = newPath;
    }
}
