/*
 * Stand-in for the ad SDK, which no package registry serves: a loaded ad. It counts the
 * pause, resume and destroy calls that reach it.
 */
package d.c.b.a.e.a;

import android.os.RemoteException;

public final class kk2 {

    public int pauses, resumes, destroys;

    public void destroy() throws RemoteException {
        destroys++;
    }

    public void m() throws RemoteException {
        pauses++;
    }

    public void B() throws RemoteException {
        resumes++;
    }
}
