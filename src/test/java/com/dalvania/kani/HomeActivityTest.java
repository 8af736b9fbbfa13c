/*
 * Checks the home screen end to end under Robolectric, on a 1200dp high screen tall enough for all
 * eleven list rows to be laid out as children. The tests cover the views shown, row taps, the
 * all-apps button, and the permission share the top chart reaches after the background scan.
 * Packages are added to Robolectric's package manager before the activity starts, so the scan sees
 * them.
 */
package com.dalvania.kani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeActivityTest {

    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private RecyclerView list(HomeActivity home) {
        // Runs pending main-thread work so the list is laid out before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.recyclerview);
    }

    @Test
    public void homeScreenShowsChartButtonAdAndElevenNumberedRows() {
        HomeActivity home = start();
        assertNotNull(home.topBar);
        assertNotNull(home.label);
        assertNotNull(home.findViewById(R.id.allApps));
        assertNotNull(home.adContainer);
        RecyclerView list = list(home);
        assertEquals(11, list.getChildCount());
        for (int i = 0; i < 11; i++) {
            assertEquals("#10", ((TextView) list.getChildAt(i).findViewById(R.id.header)).getText().toString());
        }
    }

    @Test
    public void tappingARowLogsItsNumberAndPosition() {
        HomeActivity home = start();
        RecyclerView list = list(home);
        // Clicks the fifth row; the log line names the row's number, 10, and its adapter position,
        // 4.
        list.getChildAt(4).performClick();
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(
                log -> log.msg.equals("You clicked number 10, which is at cell position 4")));

        // A tap after the data changed and before the next layout has no position: it is ignored.
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(4).performClick();
        // The count is still one, so the second click logged nothing.
        assertEquals(1, ShadowLog.getLogsForTag("TAG").size());
    }

    @Test
    public void allAppsOpensTheListOfApps() {
        HomeActivity home = start();
        home.findViewById(R.id.allApps).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ListAppsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void resumeShowsTheShareOfAppsThatRequestPermissions() throws Exception {
        // With the app itself, which requests none: 2 of 4 packages request permissions.
        install("com.example.maps", "android.permission.CAMERA");
        install("com.example.sms", "android.permission.READ_SMS", "android.permission.SEND_SMS");
        install("com.example.clock");
        HomeActivity home = start();
        // The scan runs off the main thread, so each round sleeps in real time and then idles the
        // looper to run the posted update and the chart animation. The loop stops at 50 or after
        // 100 rounds.
        for (int i = 0; i < 100 && home.topBar.progress != 50f; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(50f, home.topBar.progress, 0f);
        assertEquals("50%", home.topBar.renderer.text);
    }

    static void install(String packageName, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label is the last part of the package name, for example clock for com.example.clock.
        info.applicationInfo.nonLocalizedLabel = packageName.substring(packageName.lastIndexOf('.') + 1);
        // A package without permissions gets null, as PackageManager reports it, and LoadAppsTask
        // checks for that case.
        info.requestedPermissions = permissions.length == 0 ? null : permissions;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
