/*
 * Merges one page of collocation questions into CollocationQuestionFragment. On return code "1",
 * the page replaces loadedItems and is appended to items, which are cleared first when position is
 * 0; then the adapter is refreshed. onFinish calls stopLoading on the fragment.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import com.ralvevel.attired.bean.matcher.CollocationQuestionItemResponse;
import com.ralvevel.attired.net.ResponseCallback;

class QuestionResponseCallback implements ResponseCallback<String> {
		
	final CollocationQuestionFragment fragment;
	private final int position;

	QuestionResponseCallback(CollocationQuestionFragment fragment, int position) {
		this.fragment = fragment;
		this.position=position;
	}
	
	@Override
	public void onSuccess(int statusCode, com.c.a.r<String> response) {
		CollocationQuestionItemResponse questionItemResponse= fragment.gson.fromJson(response.d(),CollocationQuestionItemResponse.class);
		if("1".equals(questionItemResponse.getReturn_code())){
			fragment.loadedItems.clear();
			fragment.loadedItems.addAll(questionItemResponse.getList());
			// 0 means a fresh load, so the old items are dropped
			if(position==0){
				fragment.items.clear();
			}
			fragment.items.addAll(fragment.loadedItems);
			// Footer dividers turn on only above 20 items in total: 20 items keep them off, while
			// 21 turn them on.
			if(fragment.items.size()>20){
				fragment.listView.setFooterDividersEnabled(true);
			}else{
				fragment.listView.setFooterDividersEnabled(false);
			}

			
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFinish(int statusCode) {
		fragment.stopLoading();
	}

	@Override
	public void onError(int errorCode, String msg,Object errorObj, CharSequence responseString) {
		
	}
}
