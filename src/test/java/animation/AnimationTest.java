/*
 * Checks the animation helpers under Robolectric with native graphics. An ObjectAnimatorBuilder
 * turns per-property keyframe tables into one endlessly repeating animator and rejects tables
 * whose lengths differ. setFractions builds a segmented ease-in-out interpolator, and the Bezier
 * interpolator is compared with the platform PathInterpolator. Dot gives the animator one float
 * field and one int field to write, so the values of each frame can be read back directly.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import animation.interpolator.BezierInterpolator;
import animation.interpolator.SegmentedInterpolator;
import animation.property.FloatProperty;
import animation.property.IntProperty;
import animation.property.ObjectAnimatorBuilder;
import shared.ui.widget.animated.base.target.AnimationTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationTest {

    static final class Dot implements AnimationTarget {
        float scale;
        int alpha;
    }

    static final FloatProperty<Dot> SCALE = new FloatProperty<Dot>("scale") {
        @Override
        public void setValue(Dot dot, float value) {
            dot.scale = value;
        }

        @Override
        public Float get(Dot dot) {
            return dot.scale;
        }
    };

    static final IntProperty<Dot> ALPHA = new IntProperty<Dot>("alpha") {
        @Override
        public void setValue(Dot dot, int value) {
            dot.alpha = value;
        }

        @Override
        public Integer get(Dot dot) {
            return dot.alpha;
        }
    };

    @Test
    public void builtAnimatorStartsAtTheOffsetWrapsAndRepeatsForever() {
        Dot dot = new Dot();
        ObjectAnimatorBuilder builder = new ObjectAnimatorBuilder(dot);
        float[] fractions = {0f, 0.25f, 0.5f, 1f};
        builder.addFloatValues(fractions, SCALE, new Float[] {0f, 10f, 20f, 30f});
        builder.addIntValues(fractions, ALPHA, new Integer[] {0, 100, 200, 300});
        // Offset 2 makes the keyframe at fraction 0.5 the first frame, so every fraction moves
        // back by 0.5 and the keyframes before it wrap past the end.
        builder.offset = 2;
        ObjectAnimator animator = builder.build();
        // Robolectric runs an endless animator once; it keeps the count that build() set.
        assertEquals(ValueAnimator.INFINITE, shadowOf(animator).getActualRepeatCount());
        assertEquals(2000L, animator.getDuration());

        // Keyframes (0, 20), (0.5, 30), then the wrapped (0.5, 0) and (0.75, 10).
        animator.setCurrentFraction(0f);
        assertEquals(20f, dot.scale, 0f);
        assertEquals(200, dot.alpha);
        // Fraction 0.25 lies halfway between (0, 20) and (0.5, 30), so scale is 25, and alpha,
        // which runs from 200 to 300, is 250.
        animator.setCurrentFraction(0.25f);
        assertEquals(25f, dot.scale, 0.001f);
        assertEquals(250, dot.alpha);
        // Fraction 0.75 lands exactly on the wrapped keyframe (0.75, 10), so scale is 10 and alpha
        // is 100.
        animator.setCurrentFraction(0.75f);
        assertEquals(10f, dot.scale, 0.001f);
        assertEquals(100, dot.alpha);
    }

    @Test
    public void mismatchedLengthsThrow() {
        // Two fractions against one value: the error comes from addFloatValues itself, before
        // build is ever called.
        assertThrows(IllegalStateException.class, () -> new ObjectAnimatorBuilder(new Dot())
                .addFloatValues(new float[] {0f, 1f}, SCALE, new Float[] {1f}));
    }

    @Test
    public void setFractionsEasesInOutWithinEachSegment() {
        ObjectAnimatorBuilder builder = new ObjectAnimatorBuilder(new Dot());
        // setFractions returns the same builder for chaining and replaces its interpolator with a
        // SegmentedInterpolator over a PathInterpolator base.
        assertSame(builder, builder.setFractions(0f, 0.5f, 1f));
        SegmentedInterpolator segmented = (SegmentedInterpolator) builder.interpolator;
        assertTrue(segmented.baseInterpolator instanceof PathInterpolator);
        // With boundaries 0, 0.5 and 1, the input 0.75 is the midpoint of the segment from 0.5 to
        // 1. A symmetric ease-in-out maps that midpoint to itself, so the result is 0.75.
        assertEquals(0.75f, segmented.getInterpolation(0.75f), 0.001f);
    }

    @Test
    public void segmentedInterpolatorFallsBackToTheBaseCurveOutsideItsSegments() {
        BezierInterpolator easeIn = new BezierInterpolator(0.42f, 0f, 1f, 1f);
        // 0.8 lies outside the only segment, which runs from 0.2 to 0.4, so the result must equal
        // the base curve's own value at 0.8.
        assertEquals(easeIn.getInterpolation(0.8f),
                new SegmentedInterpolator(easeIn, 0.2f, 0.4f).getInterpolation(0.8f), 0f);
        // A single boundary at 0.5 forms no segment, so 0.6 passes through the linear base
        // unchanged.
        assertEquals(0.6f, new SegmentedInterpolator(new LinearInterpolator(), 0.5f).getInterpolation(0.6f), 0f);
    }

    @Test
    public void bezierInterpolatorFollowsTheSampledCubic() {
        // The control points (0.42, 0) and (0.58, 1) are symmetric about (0.5, 0.5). The platform
        // PathInterpolator with the same points serves as the reference.
        BezierInterpolator bezier = new BezierInterpolator(0.42f, 0f, 0.58f, 1f);
        PathInterpolator platform = new PathInterpolator(0.42f, 0f, 0.58f, 1f);
        // Inputs outside 0 to 1 are clamped to the end values 0 and 1.
        assertEquals(0f, bezier.getInterpolation(-1f), 0f);
        assertEquals(1f, bezier.getInterpolation(2f), 0f);
        // The loop samples x near 0.1, 0.3, 0.5, 0.7 and 0.9. Both curves are evaluated at the
        // same x, so only the sampling error of BezierInterpolator, held under 0.005, is measured.
        for (float x = 0.1f; x < 1f; x += 0.2f) {
            assertEquals(platform.getInterpolation(x), bezier.getInterpolation(x), 0.005f);
        }
        // Symmetry puts the midpoint on 0.5.
        assertEquals(0.5f, bezier.getInterpolation(0.5f), 0.005f);
    }
}
