/*
 * Declares three binder queries on a remote advertising-identifier service, each able to throw
 * RemoteException.
 */
package ads.identifier.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isAdTrackingAllowed() throws RemoteException;

    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
