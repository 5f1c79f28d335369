/*
 * Bean for one item in RebateNoneListResponse's list. It holds reserve_price and zk_final_price as
 * floats, plus pict_url, title, item_url and num_iid as strings.
 */
package com.ralvevel.attired.bean.details;

public class RebateNoneList {

	private float reserve_price ;
	private String pict_url ;
	private float zk_final_price ;
	private String title ;
	private String item_url;
	/**
	 * num_iid is a String, as numiid is in DressesList, and no numeric parsing happens here.
	 */
	private String num_iid;

	public String getItem_url() {
		return item_url;
	}

	public void setItem_url(String item_url) {
		this.item_url = item_url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getZk_final_price() {
		return zk_final_price;
	}

	public void setZk_final_price(float zk_final_price) {
		this.zk_final_price = zk_final_price;
	}

	public String getPict_url() {
		return pict_url;
	}

	public void setPict_url(String pict_url) {
		this.pict_url = pict_url;
	}

	public float getReserve_price() {
		return reserve_price;
	}

	public void setReserve_price(float reserve_price) {
		this.reserve_price = reserve_price;
	}

	public String getNum_iid() {
		return num_iid;
	}

	public void setNum_iid(String num_iid) {
		this.num_iid = num_iid;
	}
	
}
