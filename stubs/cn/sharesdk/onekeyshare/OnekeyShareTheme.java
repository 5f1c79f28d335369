// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShareTheme (share dialog look).
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
