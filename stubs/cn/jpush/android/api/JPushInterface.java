// Stand-in for JPush (cn.jpush.android.api.JPushInterface). There is no push service here:
// every call is a no-op. Written from the callers (BaseApplication, HomeActivity).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }
}
