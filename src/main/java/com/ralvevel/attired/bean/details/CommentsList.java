/*
 * Bean for one comment in DetailsResponse's comments list. It holds the comment text, the
 * commenting user's id, nickname and icon, the comment time as a string, and the comment's own id.
 * Instances come from the no-argument constructor plus setters or from one of two field
 * constructors; the shorter constructor leaves comment_id unset.
 */
package com.ralvevel.attired.bean.details;

/**
 * 详情
 * 评论列表
 */
public class CommentsList {

	private String comment_content; /*	用户评论内容	*/
	private int comment_user; /*	用户id	*/
	private String comment_nickname; /*	用户昵称	*/
	private String comment_icon; /*	用户头像	*/
	/**
	 * The time is kept as the raw string, and nothing here parses it or checks its format.
	 */
	private String comment_time; /*	评论时间	*/
	private int comment_id;  /*评论id*/

	public int getComment_id() {
		return comment_id;
	}

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	public CommentsList() {
		super();
	}

	public CommentsList(String comment_content, int comment_user,
			String comment_nickname, String comment_icon, String comment_time,int comment_id) {
		super();
		this.comment_content = comment_content;
		this.comment_user = comment_user;
		this.comment_nickname = comment_nickname;
		this.comment_icon = comment_icon;
		this.comment_time = comment_time;
		this.comment_id = comment_id;
	}
	
	/**
	 * This constructor leaves comment_id at the int default 0, so a caller that needs a real id
	 * must call setComment_id afterwards.
	 */
	public CommentsList(String comment_content, int comment_user,
			String comment_nickname, String comment_icon, String comment_time) {
		super();
		this.comment_content = comment_content;
		this.comment_user = comment_user;
		this.comment_nickname = comment_nickname;
		this.comment_icon = comment_icon;
		this.comment_time = comment_time;
	}

	public String getComment_content() {
		return comment_content;
	}

	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}

	public int getComment_user() {
		return comment_user;
	}

	public void setComment_user(int comment_user) {
		this.comment_user = comment_user;
	}

	public String getComment_nickname() {
		return comment_nickname;
	}

	public void setComment_nickname(String comment_nickname) {
		this.comment_nickname = comment_nickname;
	}

	public String getComment_icon() {
		return comment_icon;
	}

	public void setComment_icon(String comment_icon) {
		this.comment_icon = comment_icon;
	}

	public String getComment_time() {
		return comment_time;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}

}
