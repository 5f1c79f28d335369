// Stand-in for ShareSDK's QQ platform: only its name, which equals Platform.getName() for it.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
