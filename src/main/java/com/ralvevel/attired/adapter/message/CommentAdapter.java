/*
 * Backs a swipeable list of comment notices. generateView builds a row and wires its swipe and
 * delete handlers, and fillValues binds one CommentsList item and makes the avatar open the
 * commenter's profile. markRead posts a read report whose CommentReadCallback marks the item read
 * and refreshes the list, and updateData replaces the rows in place.
 */
package com.ralvevel.attired.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.message.CommentsList;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DateUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.swap.SwipeLayout;
import com.ralvevel.attired.views.swap.adapter.BaseSwipeAdapter;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseSwipeAdapter {

	/**
	 * Package-visible so the avatar click and read callbacks can reach the context and the items.
	 */
	Context context;
	List<CommentsList> items;
	/**
	 * Sent as the type parameter of every read report.
	 */
	private String label;

	public CommentAdapter (Context context, List<CommentsList> items, String label) {
		this.context = context;
		this.items = items;
		this.label = label;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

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
		View view = LayoutInflater.from(context).inflate(R.layout.item_message_pinglun, null);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeViewId(position));
        swipeLayout.addSwipeListener(new CommentSwipeListener(this));

        TextView tvDetele = (TextView) view.findViewById(R.id.btn_detele);
        tvDetele.setOnClickListener(new CommentDeleteClickListener(this, swipeLayout, position));
		return view;
	}

	@Override
	public void fillValues(int position, View view) {
		RoundAngleImageView ivPhoto = (RoundAngleImageView) view.findViewById(R.id.iv_photo);
		RoundAngleImageView ivUnread = (RoundAngleImageView) view.findViewById(R.id.message_unread);
		TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
		TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
		TextView tvIntroduce = (TextView) view.findViewById(R.id.tv_introduce);
		ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
		// An isread of 0 shows the unread dot; any other value hides it.
		if (items.get(position).getIsread() == 0) {
			ivUnread.setVisibility(View.VISIBLE);
		} else {
			ivUnread.setVisibility(View.GONE);
		}
		// Appending an empty string turns a null link or icon into the text null instead of
		// passing null.
		ImageLoaderHelper.displayGrayImage(items.get(position).getPicture_link() + "", ivPicture);
		ImageLoaderHelper.displayUserIcon(items.get(position).getUser_icon() + "", ivPhoto);
		try {
			// If in_time cannot be parsed, the trace is printed and the date view keeps its
			// previous text.
			tvDate.setText(DateUtils.formatRelativeTime(items.get(position).getIn_time(), DateUtils.currentDateTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		tvIntroduce.setText(items.get(position).getContent());
		// Shows the nickname and the count, for example nickname nick and count 3 give nick 等3人.
		tvCount.setText(items.get(position).getNickaname() + " 等" + items.get(position).getCount() + "人");
		// Only the avatar, not the whole row, opens the profile and marks the comments read.
		ivPhoto.setOnClickListener(new CommentItemClickListener(this, position));
	}

	// Reports the collocation's comments as read; the item is updated once the server confirms
	void markRead (int collocationId, int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("collocation_id", collocationId + "");
		params.put("type", label);
		RequestHelper.postRequest(context, Constant.ISREAD_BYCOLID, "setReader", false, params, new CommentReadCallback(this, position));
	}

	public interface CommentDeleteListener {
		void onDelete(View view, int position);
	}
	CommentDeleteListener deleteListener;

	public void setDeleteListener (CommentDeleteListener listener) {
		this.deleteListener = listener;
	}

	/**
	 * Refills the list object the constructor received, so the caller's list changes too. The list
	 * passed in must be a different object from items, because clear runs first and would leave
	 * nothing to add.
	 */
	public void updateData (List<CommentsList> list) {
		this.items.clear();
		this.items.addAll(list);
		super.notifyDataSetChanged();
	}
}
