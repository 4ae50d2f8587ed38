/*
 * Abstract server-side base for the advertising-identifier interface: a Binder that also
 * implements the service.
 */
package ads.identifier.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int transactionOffset = 0;
}
