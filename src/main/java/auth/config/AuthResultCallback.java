/*
 * Service client contract adding a start call and a result callback receiving a ResultListener.
 */
package auth.config;

import callbacks.ResultListener;

import client.ServiceClient;

public interface AuthResultCallback extends ServiceClient {
    void onResult(ResultListener id);

    void start();
}
