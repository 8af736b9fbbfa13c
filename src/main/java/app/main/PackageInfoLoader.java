/*
 * Wraps one PackageManager and offers two scans of the installed packages. The first keeps the raw
 * PackageInfo with its requested permissions, for counting. The second turns each package into an
 * AppInfo with its label, icon and package name, for the app list. Every call queries the manager
 * again, and nothing is cached.
 */
package app.main;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the installed packages from the PackageManager it was built with.
 */
public final class PackageInfoLoader {

    public final PackageManager packageManager;

    public PackageInfoLoader(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * Every installed package, with the permissions it requests.
     */
    public List<PackageInfo> loadPackages() {
        return packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
    }

    /**
     * Every installed package as an AppInfo with its label and icon.
     */
    public ArrayList<AppInfo> loadApps() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        // Flag 0 asks for no extra details, so permissions are not loaded here.
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            apps.add(new AppInfo(packageManager.getApplicationLabel(app).toString(),
                    packageManager.getApplicationIcon(app), info.packageName));
        }
        return apps;
    }
}
