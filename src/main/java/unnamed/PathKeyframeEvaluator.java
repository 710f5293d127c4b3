/*
 * Animates a point along each keyframe's Path: progress is scaled by the path length into a
 * distance, and PathMeasure gives the position and tangent at that distance. A value callback,
 * when set and returning non-null, overrides this result. The returned PointF is the shared
 * tempPoint, overwritten on each call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeEvaluator extends KeyframeAnimation {
  public final PointF tempPoint = new PointF();
  public final float[] position = new float[2];
  public final float[] tangent = new float[2];
  public final PathMeasure pathMeasure = new PathMeasure();
  public PathKeyframe lastKeyframe;

  public PathKeyframeEvaluator(ArrayList keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(Keyframe keyframe, float progress) {
    PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
    Path path = pathKeyframe.path;
    // A keyframe without a path returns keyframe.startValue as is.
    if (path == null) {
      return keyframe.startValue;
    } else {
      FrameValueCallback valueCallback = (FrameValueCallback) this.valueCallback;
      if (valueCallback != null) {
        Object value = valueCallback.getValue(
            pathKeyframe.startFrame, pathKeyframe.endFrame, (PointF) pathKeyframe.startValue, (PointF) pathKeyframe.endValue,
            getInterpolatedProgress(), progress, this.progress
        );

        if (value != null) {
          return (PointF) value;
        }
      }

      // PathMeasure is rebound only when the keyframe changes, so later frames of the same
      // keyframe reuse its measurement.
      if (lastKeyframe != pathKeyframe) {
        pathMeasure.setPath(path, false);
        lastKeyframe = pathKeyframe;
      }

      float length = pathMeasure.getLength();
      float distance = length * progress;
      float[] pos = position;
      float[] tan = tangent;
      // getPosTan pins the distance to between 0 and length, so pos is an end point and the offset
      // below adds what lies past it. Example: length 200 and progress 1.2 give distance 240, so
      // the point moves 40 along the tangent.
      pathMeasure.getPosTan(distance, pos, tan);
      PointF point = tempPoint;
      point.set(pos[0], pos[1]);
      // Extrapolate along the tangent when the distance falls outside the path
      if (distance < 0.0F) {
        point.offset(tan[0] * distance, tan[1] * distance);
      } else if (distance > length) {
        float overshoot = distance - length;
        point.offset(tan[0] * overshoot, tan[1] * overshoot);
      }

      return point;
    }
  }
}
