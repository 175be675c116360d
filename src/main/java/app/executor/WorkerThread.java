/*
 * One thread class runs one of several jobs chosen by taskType, with payload holding that job's
 * input. Type 0, built from a priority factory and a runnable, lowers its own priority and then
 * runs the runnable. Type 1, built from a map, sends a ping request with the map as query
 * parameters and logs failures. Type 2 calls a no-argument function, and any other type measures
 * the map tile cache directory and trims it when it is over the configured limit.
 */
package app.executor;

import android.net.Uri;
import android.util.Log;

import functions.Function0;

import threading.PriorityThreadFactory;

import tilecache.TileCacheWriter;

import tileconfig.TileConfiguration;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class WorkerThread extends Thread {
    public final int taskType;
    /**
     * Its type must fit taskType: the thread factory, a string map, a function or a tile cache
     * writer.
     */
    public final Object payload;

    public WorkerThread(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // Nice value 9 is below the default priority of 0, so this thread yields to normal
                // work before its runnable starts.
                android.os.Process.setThreadPriority(9);
                // Runs the runnable passed to the Thread constructor.
                super.run();
                return;
            case 1:
                // Pings the endpoint with the map entries as query parameters.
                Map map = (Map) obj;
                Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                // Each key and value is cast to String; keys are appended in the map's iteration
                // order.
                for (String key : (Set<String>) map.keySet()) {
                    buildUpon.appendQueryParameter(key, (String) map.get(key));
                }
                String uri = buildUpon.build().toString();
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
                    try {
                        // Getting the response code sends the request. Only codes from 200 to 299
                        // count as success; any other code is logged with the URL, and no body is
                        // read.
                        int responseCode = httpURLConnection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            // The capacity is only a size hint for the message.
                            StringBuilder stringBuilder = new StringBuilder(65 + String.valueOf(uri).length());
                            stringBuilder.append("Received non-success response code ");
                            stringBuilder.append(responseCode);
                            stringBuilder.append(" from pinging URL: ");
                            stringBuilder.append(uri);
                            Log.w("HttpUrlPinger", stringBuilder.toString());
                        }
                        httpURLConnection.disconnect();
                        return;
                    } catch (Throwable t) {
                        httpURLConnection.disconnect();
                        throw t;
                    }
                } catch (IndexOutOfBoundsException e) {
                    String message = e.getMessage();
                    StringBuilder builder = new StringBuilder(32 + (String.valueOf(uri).length() + String.valueOf(message).length()));
                    builder.append("Error while parsing ping URL: ");
                    builder.append(uri);
                    builder.append(". ");
                    builder.append(message);
                    Log.w("HttpUrlPinger", builder.toString(), e);
                    return;
                } catch (IOException | RuntimeException e) {
                    Throwable error = e;
                    String message = error.getMessage();
                    StringBuilder builder = new StringBuilder(27 + (String.valueOf(uri).length() + String.valueOf(message).length()));
                    builder.append("Error while pinging URL: ");
                    builder.append(uri);
                    builder.append(". ");
                    builder.append(message);
                    Log.w("HttpUrlPinger", builder.toString(), error);
                    return;
                }
            case 2:
                ((Function0) obj).invoke();
                return;
            default:
                // Measures the tile cache and trims it when it is over the limit.
                TileCacheWriter.usedCacheBytes = 0L;
                TileCacheWriter writer = (TileCacheWriter) obj;
                File file = TileConfiguration.getInstance().getTileCacheDirectory(null);
                writer.getClass();
                TileCacheWriter.measureDirectory(file);
                // Trims only when the measured bytes exceed the configured maximum; a total
                // exactly at the maximum is kept.
                if (TileCacheWriter.usedCacheBytes > TileConfiguration.getInstance().maxCacheBytes) {
                    writer.trimCache();
                }
                if (TileConfiguration.getInstance().debugMode) {
                    Log.d("OsmDroid", "Finished init thread");
                    return;
                }
                return;
        }
    }

    /**
     * Always type 0; the factory is stored as the payload, and run uses only the runnable.
     */
    public WorkerThread(PriorityThreadFactory factory, Runnable runnable) {
        super(runnable);
        this.taskType = 0;
        this.payload = factory;
    }

    /**
     * Always type 1, the ping job.
     */
    public WorkerThread(HashMap map) {
        this.taskType = 1;
        this.payload = map;
    }
}
