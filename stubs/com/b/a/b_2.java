// Stand-in for the obfuscated analytics agent (com.b.a.b_2, UMeng MobclickAgent). Nothing is
// reported anywhere: every call is a no-op. Written from the callers (Base* classes, LoginNewActivity).
package com.b.a;

import android.content.Context;

public class b_2 {
    /** A page starts (onResume). */
    public static void a(String page) {
    }

    /** A page ends (onPause). */
    public static void b(String page) {
    }

    /** An activity resumes. */
    public static void b(Context context) {
    }

    /** An activity pauses. */
    public static void a(Context context) {
    }

    /** Whether activity durations are tracked. */
    public static void a(boolean track) {
    }

    /** A named event. */
    public static void a(Context context, String eventId) {
    }
}
