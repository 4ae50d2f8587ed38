/*
 * Client contract that adds connect with a sign-in request and disconnect.
 */
package ads.client;

import api.ServiceApi;
import signin.SignInRequest;

public interface Client extends ServiceApi.ServiceClient {
    void connect(SignInRequest signInRequest);

    void disconnect();
}
