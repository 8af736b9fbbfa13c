/*
 * Stand-in for the ad SDK, which no package registry serves: an object passed across a binder.
 * a_2 is its local binder; g1 finds the object behind a binder of this process.
 */
package d.c.b.a.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {

    String DESCRIPTOR = "d.c.b.a.c.a";

    abstract class a_2 extends Binder implements a {

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The object behind the binder, or null for none or one of another process. */
        public static a g1(IBinder binder) {
            return binder == null ? null : (a) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
