/*
 * Wraps an IBinder so proxies can send a request parcel and get a reply back. transactAndRead
 * recycles the request in every case and gives the reply to the caller to recycle.
 */
package ads.identifier.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface
{
    public final IBinder binder;

    public BinderProxy(IBinder iBinder)
    {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }

    /**
     * Sends a synchronous transaction, and readException rethrows any exception the remote side
     * recorded in the reply. On a RuntimeException the reply is recycled before rethrowing, since
     * the caller never receives it.
     */
    public final Parcel transactAndRead(Parcel parcel, int code) throws RemoteException
    {
        Parcel parcelObtain = Parcel.obtain();
        try
        {
            binder.transact(code, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e){
            parcelObtain.recycle();
            throw e;
        } finally
        {
            parcel.recycle();
        }
    }
}
