/*
 * Robolectric tests of CommonUtils. The first test pins the exact output of its string and number
 * helpers for fixed inputs, including a null part. The second runs the helpers that wrap Android
 * objects against real instances: a parser position, a logged exception, a binder read from a
 * parcel and a RecyclerView's state text.
 */
package util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.Xml;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void helpersGiveWhatTheirCommentsSay() throws Exception {
        assertEquals(11f, CommonUtils.scaleOffsetFloat(5f, 1f, 2f, 3f), 0f);
        assertEquals(11, CommonUtils.scaleOffsetInt(7, 3, 2, 1));
        assertEquals("ab", CommonUtils.concat("a", "b"));
        // A null part comes out as the text "null", as StringBuilder.append gives it.
        assertEquals("anullc", CommonUtils.concat3("a", null, "c"));
        StringBuilder builder = new StringBuilder("x");
        assertEquals("xyz", CommonUtils.appendBoth(builder, "y", "z"));
        // Checking the builder too shows that appendBoth writes into the caller's builder as well
        // as returning the text.
        assertEquals("xyz", builder.toString());
        // The leading 1 does not limit the result: all four parts are joined.
        assertEquals("abcd", CommonUtils.newBuilderWithParts(1, "a", "b", "c", "d").toString());
        assertEquals("#", CommonUtils.newBuilder("#").toString());
        assertEquals(6, CommonUtils.lengthPlus(null, 2));
        assertEquals("x42", CommonUtils.formatPair(2, "x", 42));
        assertEquals("(1, 2", CommonUtils.formatQuint(0, "(", 1, ", ", 2));
        assertEquals("lr", CommonUtils.concatCapacity(0, "l", "r"));
        assertEquals("123", CommonUtils.concatCapacity4(0, "1", "2", "3"));
    }

    @Test
    public void helpersOverOutsideCodeRun() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        // The expected text comes from the same parser call, so only the appending and the suffix
        // are pinned. next() first moves the parser onto the start tag so that it has a position.
        assertEquals(parser.getPositionDescription() + "!", CommonUtils.appendParserPosition(parser, new StringBuilder(), "!"));

        Exception cause = new Exception("down");
        assertNotNull(CommonUtils.toRemoteException("failed", cause));
        // "Ads" is the tag of d.c.b.a.a.w.a's log calls. The cause must be the very same object,
        // compared with ==.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("failed") && log.throwable == cause));

        d.c.b.a.c.b_2<String> wrapped = new d.c.b.a.c.b_2<>("value");
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(wrapped);
        // Writing leaves the position after the binder, so the position is rewound for the read to
        // find it.
        parcel.setDataPosition(0);
        // Within one process readStrongBinder gives back the same Binder, whose local interface is
        // the wrapper itself.
        assertSame(wrapped, CommonUtils.readInterface(parcel));

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        view.setLayoutManager(layout);
        String state = CommonUtils.appendRecyclerState(view, new StringBuilder("state:"));
        // With no adapter set, the text shows adapter:null, and the view and the layout appear as
        // their own toString.
        assertEquals("state: " + view + ", adapter:null, layout:" + layout, state);
    }
}
