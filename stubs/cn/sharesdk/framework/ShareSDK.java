// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK, Mob). No network: platforms are local
// (see Platform). Written from the callers (Login*Activity, PhotoUpdataSucceedActivity, PushClothesSuccessActivity).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    public static void initSDK(Context context) {
    }

    /** The platform with this name (one instance per name). */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
