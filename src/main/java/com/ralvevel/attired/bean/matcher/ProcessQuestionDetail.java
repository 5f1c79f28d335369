/*
 * Extends BaseResponse with the detail of one question: id, picture, title, num_iid, the asker's
 * u_id, icon, name and v_auth_url, content, and the counters fan_num, look_num, c_count and
 * buy_count. num_iid and u_id are Strings while id is an int. r_user_set and r_labels stay raw
 * strings, buy_c_v_open is an int, and every field is read-only.
 */
package com.ralvevel.attired.bean.matcher;

import com.ralvevel.attired.bean.BaseResponse;

public class ProcessQuestionDetail extends BaseResponse {
	private int id;
	private String pic_url;
	private String title;
	private String num_iid;
	private String u_id;
	private String u_icon;
	private String u_name;
	private String v_auth_url;
	private String content;
	private int fan_num;
	private String r_user_set;
	private int buy_c_v_open;
	private int look_num;
	private int c_count;
	private int buy_count;
	private String r_labels;

	public int getId() {
		return id;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getTitle() {
		return title;
	}

	public String getNum_iid() {
		return num_iid;
	}

	public String getU_id() {
		return u_id;
	}

	public String getU_icon() {
		return u_icon;
	}

	public String getU_name() {
		return u_name;
	}

	public String getV_auth_url() {
		return v_auth_url;
	}

	public String getContent() {
		return content;
	}

	public int getFan_num() {
		return fan_num;
	}

	public String getR_user_set() {
		return r_user_set;
	}

	public int getBuy_c_v_open() {
		return buy_c_v_open;
	}

	public int getLook_num() {
		return look_num;
	}

	public int getC_count() {
		return c_count;
	}

	public int getBuy_count() {
		return buy_count;
	}

	public String getR_labels() {
		return r_labels;
	}
}
