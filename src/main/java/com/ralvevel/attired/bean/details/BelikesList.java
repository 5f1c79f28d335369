/*
 * Bean for one entry of DetailsResponse's belikes list, pairing an integer belike_id with a
 * belike_icon string.
 */
package com.ralvevel.attired.bean.details;

/**
 * 详情
 */
public class BelikesList {

	private int belike_id;
	private String belike_icon;

	public int getBelike_id() {
		return belike_id;
	}

	public void setBelike_id(int belike_id) {
		this.belike_id = belike_id;
	}

	public String getBelike_icon() {
		return belike_icon;
	}

	public void setBelike_icon(String belike_icon) {
		this.belike_icon = belike_icon;
	}

}
