/*
 * Holds one app's label, icon and package name for the list; the label is required and only the
 * icon can change later.
 */
package app.main;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

    public final String label;
    public Drawable icon;
    public final String packageName;

    public AppInfo(String label, Drawable icon, String packageName) {
        // A null label always throws here, from the check or from throw null.
        if(label == null) {
            Intrinsics.checkNotNullParameter(label, "name");
            throw null;
        }

        this.label = label;
        this.icon = icon;
        this.packageName = packageName;
    }
}
