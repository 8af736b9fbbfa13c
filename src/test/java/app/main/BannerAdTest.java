/*
 * Exercises the home screen's banner ad under Robolectric. It covers the setup done on the first
 * creation, the size chosen when the ad container is laid out, and how activity lifecycle steps
 * reach the ad. Sizes are computed by resetting layoutReady and running AdLayoutListener directly
 * after changing the screen qualifiers, so no real layout pass is needed.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dalvania.kani.HomeActivity;
import com.dalvania.kani.R;
import com.google.android.gms.ads.AdSize;

import d.c.b.a.e.a.al2;
import d.c.b.a.e.a.im2;
import d.c.b.a.e.a.kk2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void homeBannerIsSetUpOnceSizedOnLayoutAndFollowsTheActivity() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = controller.get();
        im2 settings = im2.e();
        al2 service = settings.c;
        int queued = settings.a_4.size();
        assertTrue(settings.d_4);
        assertNotNull(settings.h);

        // A second creation keeps the same service object and only adds one entry to a_4, so the
        // one-time setup is not repeated.
        Robolectric.buildActivity(HomeActivity.class).create();
        assertSame(service, settings.c);
        assertEquals(queued + 1, settings.a_4.size());

        // The default screen is 320dp wide and 470dp high at density 1: round(320 / 320 * 50) = 50.
        assertTrue(home.layoutReady);
        // The banner takes the whole measured width of the container.
        assertEquals(home.adContainer.getWidth(), home.adView.adSize.width);
        assertEquals(50, home.adView.adSize.height);
        assertEquals(home.getString(R.string.admob_adunit_id), home.adView.adUnitId);
        assertNotNull(home.adView.request);

        kk2 ad = home.adView.b.h;
        // Pause, resume, pause, stop, destroy: two pauses, one resume and one destroy reach the
        // ad.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(2, ad.pauses);
        assertEquals(1, ad.resumes);
        assertEquals(1, ad.destroys);
    }

    @Test
    public void bannerHeightFollowsWidthBandsWithCapsAndFloor() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Screen 1000dp high: cap min(90, 150) = 90.
        assertEquals(90, height(home, 728, "h1000dp"));
        // Narrower containers get lower banners, all below the 90 cap and above the 50 floor.
        assertEquals(81, height(home, 640, "h1000dp"));
        assertEquals(77, height(home, 600, "h1000dp"));
        assertEquals(68, height(home, 500, "h1000dp"));
        assertEquals(63, height(home, 400, "h1000dp"));
        // 15% of 400dp caps it at 60; 15% of 300dp gives 45, raised to the 50 floor.
        assertEquals(60, height(home, 728, "h400dp"));
        assertEquals(50, height(home, 728, "h300dp"));
        // An unmeasured container takes the screen width.
        assertEquals(home.getResources().getDisplayMetrics().widthPixels, size(home, 0, "h1000dp").width);
    }

    @Test
    public void withoutResourcesTheBannerGetsTheInvalidSize() {
        NoResourcesActivity activity = Robolectric.buildActivity(NoResourcesActivity.class).setup().get();
        activity.resourcesGone = true;
        activity.layoutReady = false;
        // Resources disappear only after setup, so creation succeeds and only this sizing pass
        // sees null resources, which yields AdSize.o.
        new AdLayoutListener(activity).onGlobalLayout();
        assertSame(AdSize.o, activity.adView.adSize);
    }

    private static int height(HomeActivity home, int containerWidthDp, String qualifiers) {
        return size(home, containerWidthDp, qualifiers).height;
    }

    private static AdSize size(HomeActivity home, int containerWidthDp, String qualifiers) {
        // The qualifiers set the screen height, whose 15 percent caps the banner.
        RuntimeEnvironment.setQualifiers(qualifiers);
        // The width is given in pixels, and the test treats it as dp, which holds at density 1.
        home.adContainer.layout(0, 0, containerWidthDp, 10);
        // Cleared so that the listener computes a size again rather than treating the layout as
        // already handled.
        home.layoutReady = false;
        new AdLayoutListener(home).onGlobalLayout();
        return home.adView.adSize;
    }

    /** An ad activity whose application context loses its resources once resourcesGone is set. */
    public static class NoResourcesActivity extends BaseAdActivity {
        private FrameLayout container;
        boolean resourcesGone;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            container = new FrameLayout(this);
            setContentView(container);
            initAdView();
        }

        @Override
        public FrameLayout getAdContainer() {
            return container;
        }

        @Override
        public Context getApplicationContext() {
            // The wrapper returns null resources and passes every other call through to the real
            // application context.
            return !resourcesGone ? super.getApplicationContext() : new ContextWrapper(super.getApplicationContext()) {
                @Override
                public Resources getResources() {
                    return null;
                }
            };
        }
    }
}
