/*
 * Backs a swipeable list of attention messages. generateView inflates a row and attaches its swipe
 * listener and delete button, and fillValues fills the avatar, name, content, relative time and
 * unread dot from the item at that position. Deleting a row is handed to the OnDeleteListener that
 * the owner registers with setDeleteListener.
 */
package com.ralvevel.attired.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.message.MessageAttentionList;
import com.ralvevel.attired.util.DateUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.swap.SwipeLayout;
import com.ralvevel.attired.views.swap.adapter.BaseSwipeAdapter;

import java.text.ParseException;
import java.util.List;

public class AttentionAdapter extends BaseSwipeAdapter {

	private Context context;
	/**
	 * Kept by reference as given; getCount treats a null list as empty.
	 */
	private List<MessageAttentionList> items;
	
	public AttentionAdapter (Context context, List<MessageAttentionList> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * Returns the boxed position rather than the item, and getItemId returns the same number, so
	 * ids follow each row's place in the list.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSwipeViewId(int position){
		return R.id.swipe;
	}

	@Override
	public View generateView(int position, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_message_attention, null);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeViewId(position));
        swipeLayout.addSwipeListener(new AttentionSwipeListener(this));

        TextView tvDetele = (TextView) view.findViewById(R.id.btn_detele);
        // The delete handler keeps the position this row was built for.
        tvDetele.setOnClickListener(new AttentionDeleteClickListener(this, swipeLayout, position));
		return view;
	}


	@Override
	public void fillValues(int position, View view) {
		RoundAngleImageView ivPhoto = (RoundAngleImageView) view.findViewById(R.id.iv_photo);
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
		TextView tvIntroduce = (TextView) view.findViewById(R.id.tv_introduce);
		ImageLoaderHelper.displayUserIcon(items.get(position).getUser_icon() + "", ivPhoto);
		tvIntroduce.setText(items.get(position).getContent());
		try {
			// Shows the time relative to now; if in_time cannot be parsed, the trace is printed
			// and the date view keeps whatever text it had.
			tvDate.setText(DateUtils.formatRelativeTime(items.get(position).getIn_time(), DateUtils.currentDateTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		tvName.setText(items.get(position).getNickname());
		RoundAngleImageView ivUnread = (RoundAngleImageView) view.findViewById(R.id.message_unread);
		ivUnread.setVisibility(View.GONE);
		// An isread of 0 shows the unread dot; any other value hides it.
		if (items.get(position).getIsread() == 0) {
			ivUnread.setVisibility(View.VISIBLE);
		} else {
			ivUnread.setVisibility(View.GONE);
		}
	}

	public interface OnDeleteListener {
		void onDelete(View view, int position);
	}

	/**
	 * Package-visible so AttentionDeleteClickListener can call it; it must be set before the first
	 * delete tap.
	 */
	OnDeleteListener deleteListener;

	public void setDeleteListener (OnDeleteListener listener) {
		this.deleteListener = listener;
	}
}
