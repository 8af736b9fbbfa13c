/*
 * Builds an easing curve from a cubic Bezier that runs from (0,0) to (1,1) through two control
 * points. The constructor samples the curve once into parallel x and y tables. getInterpolation
 * then finds the y for a given x by binary search over those tables and blends linearly between
 * the two neighbouring samples.
 */
package animation.interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

import util.common.CommonUtils;

public class BezierInterpolator implements Interpolator {
   public final float[] xValues;
   public final float[] yValues;

   public BezierInterpolator(float x1, float y1, float x2, float y2) {
      Path path = new Path();
      path.moveTo(0.0F, 0.0F);
      path.cubicTo(x1, y1, x2, y2, 1.0F, 1.0F);
      PathMeasure pathMeasure = new PathMeasure(path, false);
      float length = pathMeasure.getLength();
      // Samples about every 0.002 units of arc length, plus one so both ends are included; e.g. a
      // curve of length 1.5 gives 751 points, spaced 1.5 / 750 = 0.002 apart.
      int size = (int)(length / 0.002F) + 1;
      this.xValues = new float[size];
      this.yValues = new float[size];
      float[] point = new float[2];

      for(int i = 0; i < size; ++i) {
         // Steps are equal in arc length, not in the Bezier parameter; at i = size - 1 the
         // distance is the full length, which gives the end point (1,1).
         pathMeasure.getPosTan(length * (float)i / (float)(size - 1), point, null);
         this.xValues[i] = point[0];
         this.yValues[i] = point[1];
      }

   }

   @Override
   public float getInterpolation(float input) {
      if (input <= 0.0F) {
         return 0.0F;
      } else if (input >= 1.0F) {
         return 1.0F;
      } else {
         // Binary search for the sampled segment containing the input
         int startIndex = 0;
         int endIndex = this.xValues.length - 1;

         // Narrows until the indices are adjacent, keeping xValues[startIndex] <= input <
         // xValues[endIndex]; this relies on xValues rising along the path.
         while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (input < this.xValues[midIndex]) {
               endIndex = midIndex;
            } else {
               startIndex = midIndex;
            }
         }

         float intervalRange = this.xValues[endIndex] - this.xValues[startIndex];
         // Two samples with the same x would divide by zero here, so the start sample's y is
         // returned instead.
         if (intervalRange == 0.0F) {
            return this.yValues[startIndex];
         } else {
            float intervalProgress = (input - this.xValues[startIndex]) / intervalRange;
            // scaleOffsetFloat gives (yEnd - yStart) * progress + yStart; e.g. y from 0.2 to 0.3
            // at progress 0.5 gives 0.25.
            return CommonUtils.scaleOffsetFloat(this.yValues[endIndex], this.yValues[startIndex], intervalProgress, this.yValues[startIndex]);
         }
      }
   }
}
