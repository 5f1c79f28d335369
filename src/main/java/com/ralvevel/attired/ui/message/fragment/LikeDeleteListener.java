/*
 * Forwards the adapter's delete tap to LikeFragment.deleteMessage, keyed by the row's
 * collocation_id.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.view.View;

import com.ralvevel.attired.adapter.message.CommentAdapter;

class LikeDeleteListener implements CommentAdapter.CommentDeleteListener {
    final LikeResponseCallback callback;

    LikeDeleteListener(LikeResponseCallback likeResponseCallback) {
        callback = likeResponseCallback;
    }

    @Override
    public void onDelete(View view, int position) {
        // position is a plain index into items here, with no header offset.
        callback.fragment.deleteMessage(callback.fragment.items.get(position).getCollocation_id(), position);
    }
}
