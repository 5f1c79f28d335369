/*
 * Extends BaseResponse with session data: user id, nickname, icon, col_flg and token. It is
 * Serializable so the same object can be passed between pages, and all five fields are read-only.
 */
package com.ralvevel.attired.bean.login;

import com.ralvevel.attired.bean.BaseResponse;

import java.io.Serializable;

/**
 * 登录返回，放入Bundle传递
 */
public class LoginResponse extends BaseResponse implements Serializable {
	private int user_id;
	private String nickname;
	private String user_icon;
	private int col_flg;
	private String token;

	public int getUser_id() {
		return user_id;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public int getCol_flg() {
		return col_flg;
	}

	public String getToken() {
		return token;
	}
}
