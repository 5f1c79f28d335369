package com.ralvevel.attired.utils;

/**
 * 弹出对话框（DetailsActivity 只声明了该类型的字段，未使用任何成员）
 */
public class PopupDialog {
}
