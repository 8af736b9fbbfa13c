/*
 * Robolectric tests of ListAppsActivity's card list. openList installs two packages, sets up the
 * activity and finds the RecyclerView. One test reads every card's icon, package and name; the
 * other taps a card and checks what is logged under the tag "TAG".
 */
package com.dalvania.kani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListAppsActivityTest {

    private RecyclerView list;

    @Before
    public void openList() {
        HomeActivityTest.install("com.example.maps", "android.permission.CAMERA");
        HomeActivityTest.install("com.example.clock");
        ListAppsActivity activity = Robolectric.buildActivity(ListAppsActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, so the list has its cards before a
        // test reads its children.
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the RecyclerView is the root content view; any other first child fails here with
        // a ClassCastException.
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void eachInstalledAppGetsACardWithNameIconAndPackage() {
        Map<String, String> shown = new HashMap<>();
        // Only laid-out cards are read, so the size check below also needs all three cards on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            assertNotNull(((ImageView) card.findViewById(R.id.app_icon)).getDrawable());
            shown.put(((TextView) card.findViewById(R.id.app_package)).getText().toString(),
                    ((TextView) card.findViewById(R.id.list_app_name)).getText().toString());
        }
        // The two installed packages plus the app's own, com.dalvania.kani. The map is keyed by
        // package, so a repeated package would count once.
        assertEquals(3, shown.size());
        assertEquals("maps", shown.get("com.example.maps"));
        assertEquals("clock", shown.get("com.example.clock"));
        assertTrue(shown.containsKey("com.dalvania.kani"));
    }

    @Test
    public void tappingACardLogsItsPositionAndPackage() {
        // The second laid-out card, which logs position 1 only while the first laid-out card is at
        // adapter position 0.
        View card = list.getChildAt(1);
        String packageName = ((TextView) card.findViewById(R.id.app_package)).getText().toString();
        card.performClick();
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(
                log -> log.msg.equals("You clicked app " + packageName + ", which is at cell position 1")));

        // A tap after the data changed and before the next layout has no position: it is ignored.
        list.getAdapter().notifyDataSetChanged();
        card.performClick();
        // Only the first tap's message is logged, which also needs setup to have logged nothing
        // under "TAG".
        assertEquals(1, ShadowLog.getLogsForTag("TAG").size());
    }
}
