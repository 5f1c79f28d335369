/*
 * Backs a swipeable list of notices whose rows hold two alternative layouts. fillValues hides
 * both, then for type 5 shows the plain notice layout when sub_type is 0, or the stylist layout
 * when sub_type is 1, and fills it from the NoticeList item. An avatar tap in the plain layout
 * goes to NoticeItemClickListener, which opens the profile and calls markRead; NoticeReadCallback
 * then sets the item read and refreshes. Deleting a row goes through the NoticeDeleteListener
 * registered with setDeleteListener.
 */
package com.ralvevel.attired.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.message.NoticeList;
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

public class NoticeAdapter extends BaseSwipeAdapter {

	/**
	 * Package-visible so the avatar click and read callbacks can reach the context and the items.
	 */
	Context context;
	List<NoticeList> items;

	public NoticeAdapter (Context context, List<NoticeList> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the NoticeList item.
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
		View view = LayoutInflater.from(context).inflate(R.layout.item_message_income, null);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeViewId(position));
        swipeLayout.addSwipeListener(new NoticeSwipeListener(this));

        TextView tvDetele = (TextView) view.findViewById(R.id.btn_detele);
        tvDetele.setOnClickListener(new NoticeDeleteClickListener(this, swipeLayout, position));
		return view;
	}


	@Override
	public void fillValues(int position, View view) {
		NoticeList noticeList = items.get(position);
		LinearLayout llItemNotice = (LinearLayout) view.findViewById(R.id.ll_item_notice);
		LinearLayout llItemStylist = (LinearLayout) view.findViewById(R.id.ll_item_stylist);
		// Both layouts start hidden, so a row whose type is not 5, or whose sub_type is neither 0
		// nor 1, shows neither section.
		llItemNotice.setVisibility(View.GONE);
		llItemStylist.setVisibility(View.GONE);
		if (noticeList.getType() == 5) {
			if (noticeList.getSub_type() == 0) {
				llItemNotice.setVisibility(View.VISIBLE);
				RoundAngleImageView ivPhoto = (RoundAngleImageView) view.findViewById(R.id.iv_photo);
				RoundAngleImageView ivUnread = (RoundAngleImageView) view.findViewById(R.id.message_unread);
				TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
				TextView tvIntroduce = (TextView) view.findViewById(R.id.tv_introduce);
				ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
				// Appending an empty string turns a null icon or link into the text null.
				ImageLoaderHelper.displayUserIcon(items.get(position).getUser_icon() + "", ivPhoto);
				ImageLoaderHelper.displayGrayImage(items.get(position).getPicture_link() + "", ivPicture);
				try {
					// The raw in_time goes to standard output before formatting; on a
					// ParseException the trace is printed and the date view keeps its previous
					// text.
					System.out.println("====>" + items.get(position).getIn_time());
					tvDate.setText(DateUtils.formatRelativeTime(items.get(position).getIn_time(), DateUtils.currentDateTime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				tvIntroduce.setText(items.get(position).getContent());
				// Only the plain layout's avatar gets a click handler; the stylist layout has
				// none.
				ivPhoto.setOnClickListener(new NoticeItemClickListener(this, position));
				ivUnread.setVisibility(View.GONE);
				// An isread of 0 shows the unread dot; any other value hides it.
				if (items.get(position).getIsread() == 0) {
					ivUnread.setVisibility(View.VISIBLE);
				} else {
					ivUnread.setVisibility(View.GONE);
				}
			} else if (noticeList.getSub_type() == 1) {
				llItemStylist.setVisibility(View.VISIBLE);
				RoundAngleImageView ivPhotoStylist = (RoundAngleImageView) view.findViewById(R.id.iv_photo_stylist);
				RoundAngleImageView ivUnreadStylist = (RoundAngleImageView) view.findViewById(R.id.message_unread_stylist);
				TextView tvNicknameStylist = (TextView) view.findViewById(R.id.tv_nickname_stylist);
				TextView tvAuth = (TextView) view.findViewById(R.id.tv_auth);
				TextView tvContentStylist = (TextView) view.findViewById(R.id.tv_content_stylist);
				// The stylist layout shows nickname, auth title and content, with no date or
				// picture.
				tvNicknameStylist.setText(noticeList.getUser_nname());
				tvAuth.setText(noticeList.getV_auth_title());
				tvContentStylist.setText(noticeList.getContent());
				// The icon is passed as returned here, without the empty-string append used in the
				// other branch.
				ImageLoaderHelper.displayUserIcon(noticeList.getUser_icon(), ivPhotoStylist);
				ivUnreadStylist.setVisibility(View.GONE);
				if (noticeList.getIsread() == 0) {
					ivUnreadStylist.setVisibility(View.VISIBLE);
				} else {
					ivUnreadStylist.setVisibility(View.GONE);
				}
			}
		}
	}
	// Reports the notice as read; the item is updated once the server confirms
	void markRead (int id, int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id+"");
		// Unlike the comment report, only the id is sent, with no type.
		RequestHelper.postRequest(context, Constant.ISREAD_BYID, "setReader", false, params, new NoticeReadCallback(this, position));
	}

	public interface NoticeDeleteListener {
		void onDelete(View view, int position);
	}
	/**
	 * Must be set before the first delete tap, since NoticeDeleteClickListener calls it directly.
	 */
	NoticeDeleteListener deleteListener;

	public void setDeleteListener (NoticeDeleteListener listener) {
		this.deleteListener = listener;
	}
}
