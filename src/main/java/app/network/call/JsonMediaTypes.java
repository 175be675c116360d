package app.network.call;

import app.util2.HttpUtils;

import http.HttpMediaType;

import java.util.regex.Pattern;

public abstract class JsonMediaTypes {
    /**
     * Built once at class load: JSON with an explicit UTF-8 charset.
     */
    public static final HttpMediaType jsonMediaType;

    static {
        Pattern pattern = HttpMediaType.typePattern;
        jsonMediaType = HttpUtils.toMediaType("application/json; charset=utf-8");
    }
}
