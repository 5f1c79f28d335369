/*
 * A PopupWindow subclass that adds no members, so it behaves exactly like PopupWindow.
 */
package com.ralvevel.attired.util;

import android.widget.PopupWindow;

@SuppressWarnings("deprecation")
public class ActionPopup extends PopupWindow {
}
