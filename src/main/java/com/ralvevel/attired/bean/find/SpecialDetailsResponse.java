/*
 * Extends BaseResponse with the full view of one topic: its SpecialCollocations list, view count
 * pv, name, content, like count, in_time text and picture link. The liked flag isbelike is read
 * through isIsbelike. No field here can be changed.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

/**
 * 专题详情
 */
public class SpecialDetailsResponse extends BaseResponse {
	private List<SpecialCollocations> collocations;
	private int pv;
	private String name;
	private String content;
	private int belike_count;
	private String in_time;
	private String picture_link;
	private boolean isbelike;

	public List<SpecialCollocations> getCollocations() {
		return collocations;
	}

	public int getPv() {
		return pv;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public int getBelike_count() {
		return belike_count;
	}

	public String getIn_time() {
		return in_time;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public boolean isIsbelike() {
		return isbelike;
	}
}
