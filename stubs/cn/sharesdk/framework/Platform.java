// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (third-party sign-in). There is no
// third-party service here: showUser signs in at once with a local identity for the platform
// (user id "local-<name>", stable per platform) and reports it to the listener with the user
// fields Login*Activity reads. Written from the callers.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db;
    private boolean authValid;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb("local-" + name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void removeAccount(boolean removeCookie) {
        authValid = false;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in (when needed) and reports the user's profile through onComplete. */
    public void showUser(String account) {
        authValid = true;
        String nickname = name + "用户";
        HashMap<String, Object> res = new HashMap<String, Object>();
        if ("SinaWeibo".equals(name)) {
            res.put("screen_name", nickname);
            res.put("avatar_large", "");
        } else if ("QQ".equals(name)) {
            res.put("nickname", nickname);
            res.put("figureurl_qq_2", "");
        } else if ("Wechat".equals(name)) {
            res.put("nickname", nickname);
            res.put("headimgurl", "");
        }
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }
}
