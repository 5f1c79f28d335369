/*
 * After a server delete of liked items succeeds, it removes the selected entries locally,
 * refreshes the adapter and reloads the list from the server.
 */
package com.ralvevel.attired.ui.us;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.us.PersonalCollocationsList;
import com.ralvevel.attired.net.ResponseCallback;

class LikeDeleteCallback implements ResponseCallback<String> {

	LikeDeleteCallback(LikeActivity activity1) {
		this.activity = activity1;
	}
	final LikeActivity activity;

	@Override
	public void onSuccess(int what, r<String> response) {
		if (response != null) {
			BaseResponse pr = activity.gson.fromJson(response.d(), BaseResponse.class);
			if (pr.getReturn_code().equals("1")) {
				for (int i = 0; i < activity.likeList.size(); i++) {// 删除选择的内容
					if (((PersonalCollocationsList) activity.likeList.get(i)).isSelector()) {
						activity.likeList.remove(i);
						// Stepping i back after a removal rechecks the item that slid into slot i.
						// For example, selected items at 2 and 3 are both removed.
						i--;
					}
				}
				activity.adapter.refresh();//刷新适配器
				activity.loadLikeList(true);// 刷新列表
			}
		}

	}

	@Override
	public void onFinish(int what) {

	}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {

	}

}
