// Stand-in for the app's obfuscated HTTP client library (com.c.a, NoHttp): its resource helper.
package com.c.a.c;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class f {
    /** The colour a colour resource id names. */
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
