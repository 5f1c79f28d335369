// Stand-in for the app's obfuscated HTTP client library (com.c.a, NoHttp): its logger settings.
// Written from the callers (BaseApplication). This stand-in prints no log, so both are no-ops.
package com.c.a;

public class j {
    /** Log tag. */
    public static void a(String tag) {
    }

    /** Whether debug output is printed. */
    public static void a(boolean debug) {
    }
}
