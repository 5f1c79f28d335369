// Stand-in for the app's obfuscated HTTP client library (com.c.a, NoHttp): the response listener,
// implemented by net/ResponseListener. All calls come on the main looper.
package com.c.a;

public interface m<T> {
    /** The request starts. */
    void a(int what);

    /** A reply arrived (any HTTP status). */
    void a(int what, r<T> response);

    /** The request ended, after success or failure. */
    void b(int what);

    /** No reply: connection or read failed. */
    void a(int what, String url, Object tag, CharSequence error, int responseCode, long networkMillis);
}
