// Stand-in for ShareSDK's Wechat platform: only its name, which equals Platform.getName() for it.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
