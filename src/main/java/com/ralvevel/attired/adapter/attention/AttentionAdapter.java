/*
 * Binds followed-user rows and makes each row's follow button switch the follow state on the
 * server. A tap goes to AttentionClickListener, which picks follow or unfollow from the button's
 * label and calls requestFollow. That method posts the current and target user ids, and
 * AttentionRequestCallback restyles the same button when the reply reports success.
 */
package com.ralvevel.attired.adapter.attention;

import android.content.Context;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.main.AttentionListInfo;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionAdapter extends CommonAdapter{
	Context context;
	private TextView mAttentionText;
	
	public AttentionAdapter(Context context, List datas, int itemLayoutId) {
		super(context, datas, itemLayoutId);
		this.context = context;
	}
	
	@Override
	public void convert(ViewHolder holder, Object item) {
		bindItem(holder,(AttentionListInfo)item);
	}

	public void bindItem(ViewHolder holder,final AttentionListInfo item) {
		if (item != null) {
			ImageView iv_collocation_icon = holder.getView(R.id.iv_collocation_icon);
			// The avatar is loaded only when non-empty; otherwise the view's earlier image is
			// cleared. A missing nickname is shown as empty text.
			if (item.getUser_icon() != null && !item.getUser_icon().isEmpty())
				ImageLoaderHelper.displayUserIcon(item.getUser_icon(), iv_collocation_icon);
			else
				iv_collocation_icon.setImageDrawable(null);
			
			holder.setText(R.id.tv_collocation_name, item.getNickname() == null ? "" : item.getNickname());
			
			// Counts are shown after their prefixes: a count of 12 gives "粉丝：12  ", with two
			// trailing spaces.
			holder.setText(R.id.tv_fans_count, "粉丝：" + item.getCount() + "  ");
			holder.setText(R.id.tv_service_count, "装扮：" + item.getCollocation_count());
			
			mAttentionText = holder.getView(R.id.btn_collocation_closely);
			mAttentionText.setTag(item.getUser_id());
		 }
		
		// A new listener per bind captures this row's item, so a reused button acts on the user it
		// now shows.
		mAttentionText.setOnClickListener(new AttentionClickListener(this, item));
	}
	
	/**
	 * The callback keeps the button and the action so it can restyle that button once the reply
	 * arrives. loading is handed straight to RequestHelper.
	 */
	final void requestFollow(final TextView mAttentionText,boolean loading,int user_id, final String action){
		Map<String,String> params = new HashMap<String,String>();
		params.put("user_id", ConnData.user_id);
		params.put("target_user_id",user_id+"");
		RequestHelper.postRequest(context, action, null, loading, params, new AttentionRequestCallback(this, action, mAttentionText));
	}
}
