// Stand-in for the app's obfuscated HTTP client library (com.c.a, NoHttp): a reply.
package com.c.a;

public class r<T> {
    private final int code;
    private final T body;

    r(int code, T body) {
        this.code = code;
        this.body = body;
    }

    /** HTTP status code. */
    public int c() {
        return code;
    }

    /** The reply body. */
    public T d() {
        return body;
    }
}
