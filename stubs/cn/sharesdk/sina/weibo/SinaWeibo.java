// Stand-in for ShareSDK's SinaWeibo platform: only its name, which equals Platform.getName() for it.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
