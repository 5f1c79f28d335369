/*
 * Bean for a detail page response. It extends BaseResponse, so return_code sits beside the
 * payload. It carries scalar fields for the item, two parallel groups of model_ and figure_ fields
 * (id, icon, type, height, weight), and four lists: dresses, pictures, belikes and comments.
 * Setters store the given references and getters return them directly, so a change made through
 * either side is visible in this object. No field is validated; unset lists stay null and unset
 * numbers stay 0.
 */
package com.ralvevel.attired.bean.details;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

/**
 * 详情页面
 * 
 */
public class DetailsResponse extends BaseResponse {
	
	private int id;	
	private String aname;
	private String icon ;
	private int aid ;
	/**
	 * Similarity is capitalised as in CollocationsList, while its accessors are still
	 * getSimilarity and setSimilarity.
	 */
	private int Similarity ;
	/**
	 * Its getter is named isIsbelike, formed by the boolean is-prefix applied to the field name as
	 * it stands.
	 */
	private boolean isbelike ;
	private int figure_id ;
	private String figure_nickname ;
	private String model_icon ;
	private String model_type ;
	/**
	 * Heights and weights are floats with no unit or range check, and an unset value reads as 0.0.
	 */
	private float model_height ;
	private float model_weight ;
	private int model_id ;
	private String figure_icon ;
	private String figure_type ;
	private float figure_height ;
	private float figure_weight ;
	private String content ;
	private int qian ;
	/**
	 * belike_count is an integer kept separately from the belikes list size, and nothing here
	 * keeps the two in step.
	 */
	private int belike_count ;
	
	/**
	 * All four lists stay null until their setter runs, so any code that iterates them needs a
	 * null check.
	 */
	private List<DressesList> dresses ;
	private List<PictureList> pictures ;
	private List<BelikesList> belikes ;
	private List<CommentsList> comments ;

	public String getAname() {
		return aname;
	}

	public void setAname(String aname) {
		this.aname = aname;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public int getSimilarity() {
		return Similarity;
	}

	public void setSimilarity(int similarity) {
		Similarity = similarity;
	}

	public boolean isIsbelike() {
		return isbelike;
	}

	public void setIsbelike(boolean isbelike) {
		this.isbelike = isbelike;
	}

	public int getFigure_id() {
		return figure_id;
	}

	public void setFigure_id(int figure_id) {
		this.figure_id = figure_id;
	}

	public String getFigure_nickname() {
		return figure_nickname;
	}

	public void setFigure_nickname(String figure_nickname) {
		this.figure_nickname = figure_nickname;
	}

	public String getModel_icon() {
		return model_icon;
	}

	public void setModel_icon(String model_icon) {
		this.model_icon = model_icon;
	}

	public String getModel_type() {
		return model_type;
	}

	public void setModel_type(String model_type) {
		this.model_type = model_type;
	}

	public float getModel_height() {
		return model_height;
	}

	public void setModel_height(float model_height) {
		this.model_height = model_height;
	}

	public float getModel_weight() {
		return model_weight;
	}

	public void setModel_weight(float model_weight) {
		this.model_weight = model_weight;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<PictureList> getPictures() {
		return pictures;
	}

	public void setPictures(List<PictureList> pictures) {
		this.pictures = pictures;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getModel_id() {
		return model_id;
	}

	public void setModel_id(int model_id) {
		this.model_id = model_id;
	}

	public String getFigure_icon() {
		return figure_icon;
	}

	public void setFigure_icon(String figure_icon) {
		this.figure_icon = figure_icon;
	}

	public String getFigure_type() {
		return figure_type;
	}

	public void setFigure_type(String figure_type) {
		this.figure_type = figure_type;
	}

	public float getFigure_height() {
		return figure_height;
	}

	public void setFigure_height(float figure_height) {
		this.figure_height = figure_height;
	}

	public float getFigure_weight() {
		return figure_weight;
	}

	public void setFigure_weight(float figure_weight) {
		this.figure_weight = figure_weight;
	}

	public List<DressesList> getDresses() {
		return dresses;
	}

	public void setDresses(List<DressesList> dresses) {
		this.dresses = dresses;
	}

	public int getBelike_count() {
		return belike_count;
	}

	public void setBelike_count(int belike_count) {
		this.belike_count = belike_count;
	}

	public List<BelikesList> getBelikes() {
		return belikes;
	}

	public void setBelikes(List<BelikesList> belikes) {
		this.belikes = belikes;
	}

	/**
	 * Returns the stored reference itself, so adding to the returned list changes this response's
	 * comments.
	 */
	public List<CommentsList> getComments() {
		return comments;
	}

	public void setComments(List<CommentsList> comments) {
		this.comments = comments;
	}

	public int getQian() {
		return qian;
	}

	public void setQian(int qian) {
		this.qian = qian;
	}
	
}
