/*
 * Guards delete taps from the figure swipe list. The figure in use cannot be deleted and gets a
 * toast; any other figure goes to FigureControlActivity.deleteFigure with its id and position.
 */
package com.ralvevel.attired.ui.us;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.attired.bean.find.FigureList;

class FigureDeleteClickListener implements com.ralvevel.attired.adapter.list.FigureSwipeAdapter.OnDeleteClickListener {
	
	FigureDeleteClickListener(FigureListCallback listCallback1) {
		this.listCallback = listCallback1;
	}
	
	/**
	 * Reaches the activity through the FigureListCallback that installed this listener after a
	 * successful load.
	 */
	final FigureListCallback listCallback;
	
	@Override
	public void onDeleteClick(View view, int position) {
		if(((FigureList) listCallback.activity.figureList.get(position)).getIn_use() == 1){//当前使用的不能删除
			Toast.makeText(listCallback.activity.mContext, "当前使用的身材不能删除", Toast.LENGTH_SHORT).show();
		}else{//有权限删除
			listCallback.activity.deleteFigure(((FigureList) listCallback.activity.figureList.get(position)).getId(), position);
		}
	}

}
