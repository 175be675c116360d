/*
 * Stand-in for Huawei HMS Push Kit's HmsMessageService (com.huawei.hms:push is not served by the
 * registry). It carries only what the app's HmsMsgService calls; on a device without HMS nothing
 * delivers messages to it. Tests hand a RemoteMessage to onMessageReceived as the HMS core would.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    /** Called for each data message; the stand-in does nothing with it. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the push token changes; the stand-in keeps no token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
