/*
 * Offers a delete dialog when the current user long-presses one of their own comments. The dialog
 * is kept in the dialog field so that DetailsCommentDeleteConfirmListener can dismiss it.
 */
package com.ralvevel.attired.ui.details;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.DialogUtils;

class DetailsCommentLongClickListener implements AdapterView.OnItemLongClickListener {
	final DetailsActivity activity;
	Dialog dialog;
	
	DetailsCommentLongClickListener(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
		if (activity.comments.get(position).getComment_user() == Integer.parseInt(ConnData.user_id)) {
			dialog = DialogUtils.showDeleteDialog(activity.mContext, "删除评论", new DetailsCommentDeleteConfirmListener(this, position));
			// Returning true marks the long press as handled; comments by other users return false
			// and get no dialog.
			return true;
		}
		return false;
	}
}
