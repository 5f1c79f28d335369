/*
 * Extends BaseResponse with whole-number body data: shoulder width, bust, waist, hip, height and
 * weight. Unlike FigureList, the measurements here are ints rather than floats, and all are
 * read-only.
 */
package com.ralvevel.attired.bean.stylist;

import com.ralvevel.attired.bean.BaseResponse;

/**
 * 四维
 */
public class FourDimensionResponse extends BaseResponse {
	private int w_shoulder;
	private int bust;
	private int waist;
	private int hip;
	private int height;
	private int weight;

	public int getW_shoulder() {
		return w_shoulder;
	}

	public int getBust() {
		return bust;
	}

	public int getWaist() {
		return waist;
	}

	public int getHip() {
		return hip;
	}

	public int getHeight() {
		return height;
	}

	public int getWeight() {
		return weight;
	}
}
