// Stand-in for the app's obfuscated HTTP client library (com.c.a, NoHttp): the entry point.
// Written from the callers (BaseApplication, RequestManager, RequestHelper).
package com.c.a;

import android.app.Application;

public class l {
    /** Initialises the library before first use; this stand-in needs no set-up. */
    public static void a(Application application) {
    }

    /** A request queue that runs requests on the given number of worker threads. */
    public static q a(int threadPoolSize) {
        return new q(threadPoolSize);
    }

    /** A POST request whose body is read as a String (the app only asks for method 1, POST). */
    public static n<String> a(String url, int method) {
        return new n<String>(url);
    }
}
