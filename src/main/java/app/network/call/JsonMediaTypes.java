/*
 * Holds one shared OkHttp MediaType for JSON with a UTF-8 charset, built once when the class
 * loads.
 */
package app.network.call;

import okhttp3.MediaType;

public abstract class JsonMediaTypes {
    public static final MediaType jsonMediaType;

    static {
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
    }
}
