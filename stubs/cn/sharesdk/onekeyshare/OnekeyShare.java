// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (share to a platform). Nothing is
// sent anywhere: show() keeps the share as OnekeyShare.lastShared, for tests to read.
// Written from the callers (the 9 share screens).
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    /** The last share shown, or null. */
    public static volatile OnekeyShare lastShared;

    public String text;
    public String title;
    public String titleUrl;
    public String url;
    public String imageUrl;
    public boolean silent;
    public OnekeyShareTheme theme;
    public String platform;
    public boolean dialogMode;
    public boolean ssoDisabled;

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDialogMode() {
        dialogMode = true;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void show(Context context) {
        lastShared = this;
    }
}
