/*
 * Data holder for one collocation shown in a special listing: its id, text content, like count,
 * name, picture link and a float price field. Every member is a private field with a plain
 * getter/setter pair, and nothing is validated.
 */
package com.ralvevel.attired.bean.find;

public class SpecialCollocations {
	/**
	 * Named collocation_id, while CollocationsList names its key plain id.
	 */
	private int collocation_id;
	private String content;
	/**
	 * belike is a primitive int, so it defaults to 0 and cannot be null.
	 */
	private int belike;
	private String name;
	private String picture_link;
	/**
	 * A float keeps about seven significant digits, so a value such as 19.99 is held
	 * approximately.
	 */
	private float pirze;
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getBelike() {
		return belike;
	}
	public void setBelike(int belike) {
		this.belike = belike;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPicture_link() {
		return picture_link;
	}
	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}
	public float getPirze() {
		return pirze;
	}
	public void setPirze(float pirze) {
		this.pirze = pirze;
	}
	public int getCollocation_id() {
		return collocation_id;
	}
	public void setCollocation_id(int collocation_id) {
		this.collocation_id = collocation_id;
	}
}
