// Stand-in for the Alibaba Baichuan SDK's web view settings (no settings are used).
package com.alibaba.sdk.android.webview;

public class UiSettings {
}
