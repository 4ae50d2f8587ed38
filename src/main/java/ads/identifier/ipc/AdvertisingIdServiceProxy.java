/*
 * Client side of the advertising-identifier binder interface. Each method obtains a request
 * parcel, writes the service's interface token, and passes it to the inherited transactAndRead
 * with a method-specific transaction code. It then reads one value from the reply and recycles the
 * reply. The request parcel is recycled inside transactAndRead, so these methods recycle only the
 * reply.
 */
package ads.identifier.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final boolean isAdTrackingAllowed() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 6 selects this query; the reply carries an int where any nonzero value
        // is read as true.
        Parcel parcelTransactAndRead = transactAndRead(parcelObtain, 6);
        int value = PointStyle.value;
        boolean result = parcelTransactAndRead.readInt() != 0;
        parcelTransactAndRead.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Code 1 asks for the identifier itself, returned as a single string in the reply.
        Parcel parcelTransactAndRead = transactAndRead(parcelObtain, 1);
        String string = parcelTransactAndRead.readString();
        parcelTransactAndRead.recycle();
        return string;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int value = PointStyle.value;
        // The int argument 1 goes after the token, so it is part of the request for code 2; the
        // reply int is again nonzero for true.
        parcelObtain.writeInt(1);
        Parcel parcelTransactAndRead = transactAndRead(parcelObtain, 2);
        boolean result = parcelTransactAndRead.readInt() != 0;
        parcelTransactAndRead.recycle();
        return result;
    }
}
