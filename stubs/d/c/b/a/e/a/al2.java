/*
 * Stand-in for the ad SDK, which no package registry serves: the ad service the settings
 * manager talks to. There is no service here, so each call does nothing.
 */
package d.c.b.a.e.a;

import android.os.RemoteException;

public final class al2 {

    public void n1(im2.a callback) {
    }

    public void r3(qa adapterCreator) {
    }

    public void v0() {
    }

    public void j6(String appId, d.c.b.a.c.a wrappedTask) throws RemoteException {
    }
}
