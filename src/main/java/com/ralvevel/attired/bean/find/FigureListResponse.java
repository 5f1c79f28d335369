/*
 * Response that adds a figure_list of FigureList items to the BaseResponse fields; the list is
 * stored and returned by reference.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class FigureListResponse extends BaseResponse {
	private List<FigureList> figure_list;

	public List<FigureList> getFigure_list() {
		return figure_list;
	}

	public void setFigure_list(List<FigureList> figure_list) {
		this.figure_list = figure_list;
	}
}
