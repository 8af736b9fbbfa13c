/*
 * Splits the 0 to 1 timeline at the given boundaries so that each boundary is reached exactly on
 * time. Motion between any two boundaries follows the base curve.
 */
package animation.interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

// Applies the base interpolator separately inside each fraction segment
public class SegmentedInterpolator implements Interpolator {
   public float[] fractions;
   public TimeInterpolator baseInterpolator;

   public SegmentedInterpolator(TimeInterpolator baseInterpolator, float... fractions) {
      this.baseInterpolator = baseInterpolator;
      this.fractions = fractions;
   }

   @Override
   public float getInterpolation(float input) {
      if (this.fractions.length > 1) {
         for(int i = 0; i < this.fractions.length - 1; ++i) {
            float delta = this.fractions[i + 1] - this.fractions[i];
            if (input >= this.fractions[i] && input <= this.fractions[i + 1]) {
               // The input is rescaled to 0 to 1 within the span, eased, then mapped back; e.g.
               // with fractions {0, 0.5, 1}, input 0.25 gives 0 + f(0.5) * 0.5. The first matching
               // span wins, so an input on a boundary uses the earlier span.
               return this.fractions[i] + this.baseInterpolator.getInterpolation((input - this.fractions[i]) / delta) * delta;
            }
         }
      }

      // With fewer than two fractions, or with an input outside every span, the base curve is
      // applied to the raw input.
      return this.baseInterpolator.getInterpolation(input);
   }
}
