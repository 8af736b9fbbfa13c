/*
 * Does the package scan on whatever thread runs it, then posts only the chart update back through
 * runOnUiThread, because views may be touched only on the UI thread. The chart animates from its
 * current value to the new share.
 */
package app.main;

import android.content.pm.PackageInfo;

import com.dalvania.kani.HomeActivity;

import java.util.List;

/**
 * Reads the installed packages off the UI thread, then shows on the top chart the share of them,
 * in percent, that request at least one permission.
 */
public final class LoadAppsTask implements Runnable {

    public final HomeActivity activity;

    public LoadAppsTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<PackageInfo> packages = activity.packageLoader.loadPackages();
        int withPermissions = 0;
        for (PackageInfo info : packages) {
            // PackageInfo leaves requestedPermissions null for a package that requests none, so
            // both checks are needed.
            if (info.requestedPermissions != null && info.requestedPermissions.length > 0) {
                withPermissions++;
            }
        }
        // Example: 2 of 4 packages give 50.
        final float share = packages.isEmpty() ? 0f : withPermissions * 100f / packages.size();
        // share is final so that the anonymous Runnable can capture it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomeActivity.getTopBar(activity).setProgress(share, true);
            }
        });
    }
}
