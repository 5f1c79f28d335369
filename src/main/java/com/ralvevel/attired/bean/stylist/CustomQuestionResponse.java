/*
 * Extends BaseResponse with a list of QuestionList entries named questions.
 */
package com.ralvevel.attired.bean.stylist;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class CustomQuestionResponse extends BaseResponse {
	private List<QuestionList> questions;

	public List<QuestionList> getQuestions() {
		return questions;
	}
}
