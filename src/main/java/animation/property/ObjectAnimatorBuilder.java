/*
 * Collects keyframe tracks, each pairing fractions with int, float or object values, keyed by
 * property name. build turns them into one ObjectAnimator on an AnimationTarget that repeats
 * endlessly. addFloatValues and addIntValues check that the two lengths match before storing a
 * track. setFractions installs a segmented ease-in-out curve. build rotates every track so that
 * its keyframe at offset comes first.
 */
package animation.property;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import animation.interpolator.BezierInterpolator;
import animation.interpolator.SegmentedInterpolator;
import shared.ui.widget.animated.base.target.AnimationTarget;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

public class ObjectAnimatorBuilder {
   public AnimationTarget target;
   /**
    * Length of one cycle in milliseconds; it is applied to the animator in build.
    */
   public long duration = 2000L;
   public Interpolator interpolator;
   /**
    * Index into each track at which the rotated animation starts; it must be below every track's
    * length, or reading fractions[offset] throws.
    */
   public int offset = 0;
   /**
    * Keyed by property name, so a second track for the same name replaces the first; HashMap order
    * sets the order of the values holders.
    */
   public Map<String, ObjectAnimatorBuilder.KeyframeHolder> properties = new HashMap<>();

   public ObjectAnimatorBuilder(AnimationTarget target) {
      this.target = target;
   }

   public ObjectAnimator build() {
      PropertyValuesHolder[] pvhs = new PropertyValuesHolder[this.properties.size()];
      Iterator<Entry<String, ObjectAnimatorBuilder.KeyframeHolder>> iterator = this.properties.entrySet().iterator();

      for(int i = 0; iterator.hasNext(); ++i) {
         ObjectAnimatorBuilder.KeyframeHolder holder = iterator.next().getValue();
         // Fractions are shifted by this amount so that the keyframe at offset lands at fraction
         // 0.
         float firstFraction = holder.fractions[this.offset];
         Keyframe[] keyframes = new Keyframe[holder.fractions.length];

         // Keyframes start at the offset and wrap around the value list
         for(int j = this.offset; j < this.offset + holder.values.length; ++j) {
            int index = j - this.offset;
            int valuesIndex = j % holder.values.length;
            float fraction = holder.fractions[valuesIndex] - firstFraction;
            // Keyframes before the offset wrap past the end by adding the negative shift to the
            // last fraction; e.g. with fractions {0, 0.25, 0.5, 1} and offset 1, value 0 gets 1 -
            // 0.25 = 0.75.
            if (fraction < 0.0F) {
               fraction = holder.fractions[holder.fractions.length - 1] + fraction;
            }

            // The holder's class picks the keyframe factory; Integer and Float entries unbox, so a
            // null entry throws.
            if (holder instanceof ObjectAnimatorBuilder.IntHolder) {
               keyframes[index] = Keyframe.ofInt(fraction, ((Integer[])holder.values)[valuesIndex]);
            } else if (holder instanceof ObjectAnimatorBuilder.FloatHolder) {
               keyframes[index] = Keyframe.ofFloat(fraction, ((Float[])holder.values)[valuesIndex]);
            } else {
               keyframes[index] = Keyframe.ofObject(fraction, holder.values[valuesIndex]);
            }
         }

         pvhs[i] = PropertyValuesHolder.ofKeyframe(holder.property, keyframes);
      }

      // All tracks share one duration and one interpolator; a null interpolator is passed on as it
      // is.
      ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(this.target, pvhs);
      anim.setDuration(this.duration);
      anim.setRepeatCount(ValueAnimator.INFINITE);
      anim.setInterpolator(this.interpolator);
      return anim;
   }

   /**
    * Throws before anything is stored, naming both lengths.
    */
   public final void checkLengths(int fractionsLength, int valuesLength) {
      if (fractionsLength != valuesLength) {
         throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", fractionsLength, valuesLength));
      }
   }

   public ObjectAnimatorBuilder setFractions(float... fractions) {
      // Both branches describe the same curve, with control points (0.42, 0) and (0.58, 1). The
      // platform PathInterpolator is used from API 21, and the sampled BezierInterpolator below
      // that.
      TimeInterpolator timeInterpolator = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PathInterpolator(0.42F, 0.0F, 0.58F, 1.0F) : new BezierInterpolator(0.42F, 0.0F, 0.58F, 1.0F);
      // Replaces any earlier interpolator; these fractions set the easing spans and are kept apart
      // from each track's keyframe fractions.
      this.interpolator = new SegmentedInterpolator(timeInterpolator, fractions);
      return this;
   }

   public final void addFloatValues(float[] fractions, Property property, Float[] values) {
      this.checkLengths(fractions.length, values.length);
      this.properties.put(property.getName(), new ObjectAnimatorBuilder.FloatHolder(fractions, property, values));
   }

   public final void addIntValues(float[] fractions, Property property, Integer[] values) {
      this.checkLengths(fractions.length, values.length);
      this.properties.put(property.getName(), new ObjectAnimatorBuilder.IntHolder(fractions, property, values));
   }

   public class FloatHolder extends ObjectAnimatorBuilder.KeyframeHolder<Float> {
      public FloatHolder(float[] fractions, Property property, Float[] values) {
         super(fractions, property, values);
      }
   }

   public class IntHolder extends ObjectAnimatorBuilder.KeyframeHolder<Integer> {

      public IntHolder(float[] fractions, Property property, Integer[] values) {
         super(fractions, property, values);
      }

   }

   /**
    * An inner class, so each holder belongs to a builder instance; the arrays are kept by
    * reference as passed in.
    */
   public class KeyframeHolder<T> {
      public float[] fractions;
      public Property property;
      public T[] values;

      public KeyframeHolder(float[] fractions, Property property, T[] values) {
         this.fractions = fractions;
         this.property = property;
         this.values = values;
      }

   }
}
