/*
 * Runs on the controller's executor and does one of two jobs chosen by kind. Kind 0 drains every
 * stored heartbeat into a gzip-compressed Base64 JSON string, and any other kind records one
 * heartbeat for the current user agent. Both lock the controller, the same lock getHeartbeatCode
 * takes, so reads, deletions and stores on its HeartBeatInfo never interleave.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import useragent.UserAgentBuilder;

public final class HeartBeatWriter implements Callable {
    public final int kind;
    public final HeartBeatController controller;

    public HeartBeatWriter(HeartBeatController heartBeatController, int i) {
        this.kind = i;
        this.controller = heartBeatController;
    }

    private final void recordHeartBeat() {
        HeartBeatController heartBeatController = this.controller;
        synchronized (heartBeatController) {
            // Stores the user agent string from the current UserAgentBuilder, together with the
            // current time in milliseconds.
            HeartBeatInfo heartBeatInfo = (HeartBeatInfo) heartBeatController.storage.get();
            long currentTimeMillis = System.currentTimeMillis();
            heartBeatInfo.storeHeartBeat(((UserAgentBuilder) heartBeatController.userAgentProvider.get()).getUserAgent(), currentTimeMillis);
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                HeartBeatController heartBeatController = this.controller;
                synchronized (heartBeatController) {
                    HeartBeatInfo heartBeatInfo = (HeartBeatInfo) heartBeatController.storage.get();
                    // Reads all heartbeats and clears storage while still holding the lock, so a
                    // heartbeat stored concurrently can't slip in between the two calls and be
                    // deleted unsent.
                    ArrayList results = heartBeatInfo.getAllHeartBeats();
                    heartBeatInfo.deleteAllHeartBeats();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < results.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) results.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartBeatResult.userAgent);
                        jSONObject.put("dates", new JSONArray(heartBeatResult.usedDates));
                        jSONArray.put(jSONObject);
                    }
                    // Builds a payload of the form
                    // {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}; with nothing
                    // stored the array is empty.
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Gzip the JSON payload and encode it as URL-safe Base64 without padding or line wrapping
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // Layers gzip over Base64 over the byte buffer, so written bytes are
                        // compressed first and then encoded.
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        } catch (Throwable error) {
                            // Closes the gzip stream even when the write fails, attaching any
                            // close error as suppressed before rethrowing; the outer handler does
                            // the same for the Base64 stream.
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        // Closing gzip first writes its trailer into the Base64 stream, and
                        // closing that stream flushes the final encoded bytes; reading the buffer
                        // before both closes would give truncated output.
                        gZIPOutputStream.close();
                    } catch (Throwable error2) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable closeError2) {
                            error2.addSuppressed(closeError2);
                        }
                        throw error2;
                    }
                    base64OutputStream.close();
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                recordHeartBeat();
                return null;
        }
    }
}
