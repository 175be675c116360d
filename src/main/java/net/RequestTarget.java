/*
 * Holds a URL, a RequestHandler and a tag string in final fields, set once by the constructor.
 */
package net;

import java.net.URL;

import kb.RequestHandler;

public final class RequestTarget {

    public final URL url;
    public final RequestHandler type;
    public final String tag;

    public RequestTarget(URL url, RequestHandler type, String tag) {
        this.url = url;
        this.type = type;
        this.tag = tag;
    }
}
