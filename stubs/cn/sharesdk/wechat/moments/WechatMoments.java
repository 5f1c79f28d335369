// Stand-in for ShareSDK's WechatMoments platform: only its name, which equals Platform.getName() for it.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
