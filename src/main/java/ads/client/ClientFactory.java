/*
 * Builder hook meant to turn generic service options into a client; it casts the options to
 * ClientOptions and then throws, so it never returns a client.
 */
package ads.client;

import android.content.Context;
import android.os.Looper;

import api.ConnectionEvents;
import api.ServiceApi;
import common.ClientConfig;

public final class ClientFactory extends ServiceApi.ClientBuilder {

    @Override
    public final ServiceApi.ServiceClient createClient(Context context, Looper looper,
                                               ClientConfig clientConfig,
                                               ServiceApi.Options options, ConnectionEvents.Callbacks connectionCallbacks,
                                               ConnectionEvents.FailureListener onConnectionFailedListener) {
        // An options argument that is not a ClientOptions fails here with ClassCastException
        // before the throw below is reached.
        ClientOptions clientOptions = (ClientOptions) options;
        // Always fails with a NullPointerException.
        throw null;
    }
}
