/*
 * Stand-in for Huawei HMS Push Kit's RemoteMessage (com.huawei.hms:push is not served by the
 * registry): a data message whose getData() is the JSON text of its key-value data, as in HMS.
 */
package com.huawei.hms.push;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteMessage {

    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    /** The message's data as a JSON object text; "" when it has none. */
    public String getData() {
        if (data.isEmpty()) {
            return "";
        }
        return new JSONObject(data).toString();
    }

    /** Builds a data message, as the HMS client library does. */
    public static class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();

        public Builder(String to) {
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new LinkedHashMap<>(data));
        }
    }
}
