/*
 * Serializable value object pairing a choice flag, a photo string and an optional File. The five
 * constructors fill different subsets of these. Any field a constructor skips stays false or null,
 * and all three can be changed later through setters.
 */
package com.ralvevel.attired.bean.photo;

import java.io.File;
import java.io.Serializable;

public class ChoosePhotoResponse implements Serializable {

	private boolean isChoice;
	private String photo;
	private File file;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public ChoosePhotoResponse() {

	}

	public ChoosePhotoResponse(boolean isChoice) {
		this.isChoice = isChoice;
	}

	public ChoosePhotoResponse(String photo) {
		this.photo = photo;
	}

	public ChoosePhotoResponse(boolean isChoice, String photo) {
		this.isChoice = isChoice;
		this.photo = photo;
	}

	public ChoosePhotoResponse(boolean isChoice, String photo,File file) {
		this.isChoice = isChoice;
		this.photo = photo;
		this.file=file;
	}

	/**
	 * The accessors are named isChoice and setChoice, so bean-style tools see the property as
	 * choice rather than isChoice.
	 */
	public boolean isChoice() {
		return isChoice;
	}

	public void setChoice(boolean isChoice) {
		this.isChoice = isChoice;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

}
