// Stand-in for the app's obfuscated HTTP client library (com.c.a, NoHttp): one request.
// Written from the callers (RequestHelper, and the fields that keep it to cancel it).
package com.c.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class n<T> {
    final String url;
    final Map<String, String> headers = new LinkedHashMap<String, String>();
    final Map<String, String> params = new LinkedHashMap<String, String>();
    int connectTimeout = 10000;
    int readTimeout = 10000;
    volatile boolean canceled;

    n(String url) {
        this.url = url;
    }

    /** Adds a header. */
    public void b(String key, String value) {
        headers.put(key, value);
    }

    /** Sets a header. */
    public void a(String key, String value) {
        headers.put(key, value);
    }

    /** Adds the POST params. */
    public void a(Map<String, String> params) {
        this.params.putAll(params);
    }

    /** Connect timeout, ms. */
    public void a(int millis) {
        connectTimeout = millis;
    }

    /** Read timeout, ms. */
    public void b(int millis) {
        readTimeout = millis;
    }

    /** The request URL. */
    public String k() {
        return url;
    }

    /** Cancels the request: no reply is delivered after this. */
    public void s() {
        canceled = true;
    }
}
