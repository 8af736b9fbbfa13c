/*
 * Sizes and loads the banner once the ad container has been laid out. onGlobalLayout can fire many
 * times, but the activity's layoutReady flag lets only the first call proceed. That call derives a
 * width in dp from the container and caps the height from the screen height. It then sets size,
 * unit id and an event-ignoring listener on the activity's AdView and loads a request.
 */
package app.main;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.dalvania.kani.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseAdActivity activity;

    public AdLayoutListener(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (!activity.layoutReady) {
            activity.layoutReady = true;
            Display d = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            d.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = activity.getAdContainer().getWidth();
            // A container not yet measured reports width 0, so the full screen width is used
            // instead. For 1080px at density 2.625, adWidth becomes 411 dp.
            if (adWidthPixels == 0.0F) {
                adWidthPixels = outMetrics.widthPixels;
            }

            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize;
            Context c = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
            Resources resources = c.getResources();
            int realHeight = -1;
            if (resources != null) {
                DisplayMetrics dm = resources.getDisplayMetrics();
                if (dm != null) {
                    Configuration conf = resources.getConfiguration();
                    if (conf != null) {
                        // Screen height in dp; 2220px at density 2.625 rounds to 846.
                        realHeight = Math.round(dm.heightPixels / dm.density);
                    }
                }
            }

            int height;
            if (realHeight == -1) {
                adSize = AdSize.o;
            } else {
                // Height is at most 90 dp and 15% of the screen, narrowed by width bands that
                // scale 728x90, 468x60 and 320x50 shapes, and never below 50. For 411 by 846:
                // min(90, 127) is 90, and the last band gives round(64.2) = 64, so the size is
                // 411x64.
                height = Math.min(90, Math.round(0.15F * (float)realHeight));
                if (adWidth > 655) {
                    height = Math.min(Math.round((float)adWidth / 728.0F * 90.0F), height);
                } else if (adWidth > 632) {
                    height = Math.min(81, height);
                } else if (adWidth > 526) {
                    height = Math.min(Math.round((float)adWidth / 468.0F * 60.0F), height);
                } else if (adWidth > 432) {
                    height = Math.min(68, height);
                } else {
                    height = Math.min(Math.round((float)adWidth / 320.0F * 50.0F), height);
                }

                height = Math.max(height, 50);
                adSize = new AdSize(adWidth, height);
            }

            adSize.d_4 = true;
            Intrinsics.checkNotNullExpressionValue(adSize, "AdSize.getCurrentOrienta…eWithWidth(this, adWidth)");
            activity.adView.setAdSize(adSize);
            activity.adView.setAdUnitId(activity.getString(R.string.admob_adunit_id));
            activity.adView.setAdListener(new EmptyAdListener());

            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            Intrinsics.checkNotNullExpressionValue(adRequest, "AdRequest.Builder().build()");
            activity.adView.loadAd(adRequest);
        }
    }
}
