/*
 * Stores a folder path and the path of one image in it, each set through its own setter.
 */
package com.ralvevel.attired.bean.photo;

/**
 * 图片文件夹
 */
public class ImageFloder {
	private String dir;
	private String firstImagePath;

	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}
}
