/*
 * Receives the figure list reply for PhotoHomeFragment. Only onSuccess acts, so an error or finish
 * leaves the current list unchanged. On return_code "1" it swaps in the server's list, appends a
 * placeholder and rebuilds the grid.
 */
package com.ralvevel.attired.ui.photo;

import com.c.a.r;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.bean.find.FigureListResponse;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * 形象列表 的回调
 *
 */
class  FigureListCallback implements ResponseCallback<String> {

	final PhotoHomeFragment fragment;

	FigureListCallback(PhotoHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinish(int requestCode) {

	}

	@Override
	public void onError(int requestCode, String errorCode, Object errorInfo,
                        CharSequence message) {

	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			FigureListResponse figureListResponse = fragment.gson
					.fromJson(response.d(), FigureListResponse.class);
			if (figureListResponse.getReturn_code().equals("1")) {
				// 数据清除
				fragment.figureList.clear();

				// 获取形象列表数据
				fragment.figureList = figureListResponse.getFigure_list();
				// The placeholder must keep id 0, because FigureItemClickListener treats id 0 as
				// the link to FigureControlActivity rather than a real figure. It carries the
				// user's nickname and sits last in the list.
				fragment.figureList.add(new FigureList(0, null, 0, 0,
						ConnData.nickname, 0, null));

				// 加载形象列表
				fragment.setupGrid();
			}
		}
	}

}
