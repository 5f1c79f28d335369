/*
 * Opens CollocationQuestionItemActivity for a tapped question, passing its id and type as ints in
 * the bundle. Position 0 is the list header and does nothing. Position n reads fragment.items at n
 * - 1, so position 1 opens the first item.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.matcher.CollocationQuestionItem;
import com.ralvevel.attired.common.ActivityJump;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {
	
		final CollocationQuestionFragment fragment;
		
		QuestionItemClickListener(CollocationQuestionFragment fragment) {
			this.fragment = fragment;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Bundle bundle=new Bundle();
			if(position!=0){
				((CollocationQuestionItem) fragment.items.get(position-1)).getId();
				
				bundle.putInt("id", ((CollocationQuestionItem) fragment.items.get(position-1)).getId());
				bundle.putInt("type", ((CollocationQuestionItem) fragment.items.get(position-1)).getType());
				ActivityJump.BundleJump(fragment.getActivity(), CollocationQuestionItemActivity.class, bundle);
				
			}
		}
		
	}
