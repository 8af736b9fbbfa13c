/*
 * Base activity for screens with a banner: a subclass supplies the container, and initAdView
 * creates the AdView and leaves sizing and loading to AdLayoutListener. onCreate runs the ad SDK
 * setup under a lock. onPause, onResume and onDestroy forward to the loaded ad when one exists.
 * adView must be set through initAdView before the activity pauses, resumes or is destroyed, since
 * those methods read it without a null check.
 */
package app.main;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import d.c.b.a.e.a.c0;
import d.c.b.a.e.a.dm2;
import d.c.b.a.e.a.hm2;
import d.c.b.a.e.a.im2;
import d.c.b.a.e.a.jm2;
import d.c.b.a.e.a.ka;
import d.c.b.a.e.a.kk2;
import d.c.b.a.e.a.km2;
import d.c.b.a.e.a.qa;
import d.c.b.a.e.a.tj2;
import d.c.b.a.e.a.yj;

public abstract class BaseAdActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The view that hosts the banner; its width sets the ad's width.
     */
    public abstract FrameLayout getAdContainer();

    public AdView adView;
    /**
     * Set by AdLayoutListener on its first layout so the ad is sized and loaded once.
     */
    public boolean layoutReady;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        NoOpInitListener listener = NoOpInitListener.INSTANCE;
        im2 settingManager = im2.e();
        // Three cases under the lock. When d_4 is already set, the listener is only queued. When e
        // is set, a() runs. Otherwise d_4 is set before the setup, so later calls don't repeat it.
        // A RemoteException during setup is logged and leaves d_4 set.
        synchronized (settingManager.b) {
            if (settingManager.d_4) {
                settingManager.a_4.add(listener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                settingManager.d_4 = true;
                settingManager.a_4.add(listener);
                try {
                    if (ka.b == null) {
                        ka.b = new ka();
                    }
                    ka.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.n1(settingManager.new a(null));
                    settingManager.c.r3(new qa());
                    settingManager.c.v0();
                    settingManager.c.j6(null, new d.c.b.a.c.b_2<>(new hm2(settingManager, this)));
                    c0.a(this);
                    if (!tj2.j.f.a(c0.M2) && !settingManager.b().endsWith("0")) {
                        d.c.b.a.a.w.a.I2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new jm2(settingManager);
                        yj.b.post(new km2(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    d.c.b.a.a.w.a.x2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy; failures of the remote call are logged, not
        // thrown.
        dm2 manager = adView.b;
        try {
            kk2 remoteAd = manager.h;
            if (remoteAd != null) {
                remoteAd.destroy();
            }
        } catch (RemoteException e) {
            d.c.b.a.a.w.a.D2("#007 Could not call remote method.", e);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        dm2 manager = adView.b;
        try {
            kk2 remoteAd = manager.h;
            if (remoteAd != null) {
                remoteAd.m();
            }
        } catch (RemoteException e) {
            d.c.b.a.a.w.a.D2("#007 Could not call remote method.", e);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume forwards after super, the reverse of pause and destroy, which forward before
        // super.
        super.onResume();

        dm2 manager = adView.b;
        try {
            kk2 remoteAd = manager.h;
            if (remoteAd != null) {
                remoteAd.B();
            }
        } catch (RemoteException e) {
            d.c.b.a.a.w.a.D2("#007 Could not call remote method.", e);
        }
    }

    public final void initAdView() {
        adView = new AdView(this);

        getAdContainer().addView(adView);

        getAdContainer().getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this));
    }

}
