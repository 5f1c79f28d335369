/*
 * Serializable bean for one item in DetailsResponse's dresses list. It holds an id, a brand, an
 * integer dress_type, a link, a size string, a numiid string and a float prize.
 */
package com.ralvevel.attired.bean.details;

import java.io.Serializable;

/**
 * 详情
 * 佩戴huo商品列表
 */
public class DressesList implements Serializable {

	private int id;
	private String dress_brand;
	private int dress_type;
	private String link;
	private String dress_size;
	private String numiid;
	/**
	 * prize is a float, so fractional amounts are stored with binary rounding.
	 */
	private float prize;
	
	public String getNumiid() {
		return numiid;
	}

	public void setNumiid(String numiid) {
		this.numiid = numiid;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDress_brand() {
		return dress_brand;
	}

	public void setDress_brand(String dress_brand) {
		this.dress_brand = dress_brand;
	}

	public String getDress_size() {
		return dress_size;
	}

	public void setDress_size(String dress_size) {
		this.dress_size = dress_size;
	}

	public int getDress_type() {
		return dress_type;
	}

	public void setDress_type(int dress_type) {
		this.dress_type = dress_type;
	}

	public float getPrize() {
		return prize;
	}

	public void setPrize(float prize) {
		this.prize = prize;
	}

}
