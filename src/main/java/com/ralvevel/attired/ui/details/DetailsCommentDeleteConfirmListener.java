/*
 * Confirms a comment delete from the long-press dialog: it closes the owner's dialog, then asks
 * DetailsActivity to delete the comment at the stored position, passing both its id and the
 * position.
 */
package com.ralvevel.attired.ui.details;

import android.view.View;

class DetailsCommentDeleteConfirmListener implements View.OnClickListener {
	final DetailsCommentLongClickListener owner;
	private final int position;
	
	DetailsCommentDeleteConfirmListener(final DetailsCommentLongClickListener owner, final int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(final View v) {
		owner.dialog.dismiss();
		owner.activity.deleteComment(owner.activity.comments.get(position).getComment_id(), position);
	}
}
