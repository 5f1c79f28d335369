/*
 * Shows another user's profile: a header with avatar, name, follow button and like, fans and
 * attention counts scrolls above that user's collocations, which sit in collocationList and are
 * drawn by UsCollocationAdapter. onCreate builds the views, reads the viewed user's id from the
 * "id" extra, then posts a PERSONAL_HOME request whose reply goes to OtherUserCallback. The follow
 * button sends a follow or unfollow request chosen by isAttention, and each count area opens a
 * list page for the same user.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list.UsCollocationAdapter;
import com.ralvevel.attired.bean.us.UsCollocationList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.plaview.PAListView;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AbsListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 其他人个人中心页面
 * 
 */
public class OtherActivity extends BaseActivity implements View.OnClickListener,
		PAListView.PAListViewListener {
	PAListView listView;

	private View headerView;

	RoundAngleImageView avatarView;
	TextView nameText;
	private ImageView backButton;
	TextView attentionButton;
	private RelativeLayout headerLayout;
	ImageView headerBackground;
	
	TextView likeCountText;
	private LinearLayout likeLayout;
	TextView fansCountText;
	private LinearLayout fansLayout;
	TextView attentionCountText;
	private LinearLayout attentionLayout;

	private String userId;

	UsCollocationAdapter categoryAdapter;
	/**
	 * The adapter was built over this list instance, so rows must be changed in this list for the
	 * adapter to see them; assigning a new list to the field would leave the adapter on the old
	 * one.
	 */
	List<UsCollocationList> collocationList = new ArrayList<UsCollocationList>();

	/**
	 * onClick reads this to pick unfollow (true) or follow (false); this class never assigns it,
	 * so it stays false until something else sets it.
	 */
	boolean isAttention;

	/*------------------------网络请求------------------------*/
	private com.c.a.n<String> request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other);
		initViews();
		// Read after initViews and before loadData, which sends it; if the extra is absent, userId
		// is null and userId + "" sends the text "null".
		userId = getIntent().getStringExtra("id");
		loadData(true);
	}

	private void initViews() {
		listView = (PAListView) findViewById(R.id.paListView);
		categoryAdapter = new UsCollocationAdapter(mContext,
				collocationList, R.layout.item_category);
		headerView = LayoutInflater.from(mContext).inflate(R.layout.item_other_head,
				null);
		// The header becomes the list's first row, so it scrolls with the collocations.
		listView.addHeaderView(headerView);
		listView.setAdapter(categoryAdapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		
		avatarView = (RoundAngleImageView) headerView.findViewById(R.id.iv_photo);
		nameText = (TextView) headerView.findViewById(R.id.tv_name);
		backButton = (ImageView) headerView.findViewById(R.id.iv_back);
		attentionButton = (TextView) headerView.findViewById(R.id.btn_attention);
		headerLayout = (RelativeLayout) headerView.findViewById(R.id.rl_other_header);
		// 头部高度为屏幕宽度的 5/8
		PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(PLA_AbsListView.LayoutParams.FILL_PARENT, ConnData.screenWidth / 8 * 5);
		// The division is done before the multiplication: a 1080-pixel-wide screen gives 1080 / 8
		// * 5 = 675, and 1083 also gives 675 because 1083 / 8 truncates to 135.
		headerLayout.setLayoutParams(params);
		headerBackground = (ImageView) headerView.findViewById(R.id.iv_header_bg);
		
		likeCountText = (TextView) headerView.findViewById(R.id.tv_like_count);
		likeLayout = (LinearLayout) headerView.findViewById(R.id.ll_like);
		fansCountText = (TextView) headerView.findViewById(R.id.tv_fans_count);
		fansLayout = (LinearLayout) headerView.findViewById(R.id.ll_fans);
		attentionCountText = (TextView) headerView.findViewById(R.id.tv_attention_count);
		attentionLayout = (LinearLayout) headerView.findViewById(R.id.ll_attention);
		
		attentionButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		likeLayout.setOnClickListener(this);
		fansLayout.setOnClickListener(this);
		attentionLayout.setOnClickListener(this);
		
		listView.setOnItemClickListener(new OtherCollocationClickListener(this));
	}

	/**
	 * Left empty because both pull gestures are turned off in initViews.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	private void loadData(boolean flag) {
		// Runs before ConnData.user_id is read into local_user_id; the flag goes to postRequest
		// unchanged, and onCreate passes true.
		Prefs.loadUserInfo(mContext);
		Map<String, String> params = new HashMap<String, String>();
		params.put("local_user_id", ConnData.user_id);
		params.put("id", userId + "");
		request = RequestHelper.postRequest(mContext, Constant.PERSONAL_HOME, "getData", flag, params,
				new OtherUserCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference against the fields set in initViews; each count area
		// passes the viewed user's id to its page under "user_id".
		if (v == attentionButton) {
			if (isAttention) {
				cancelAttention();
			} else {
				attention();
			}
		} else if (v == backButton) {
			ActivityJump.Back(mContext);
		} else if(v == likeLayout) {
			Bundle bundle = new Bundle();
			bundle.putString("user_id", userId);
			ActivityJump.BundleJump(mContext, LikeActivity.class, bundle);
		} else if(v == fansLayout) {
			Bundle bundle = new Bundle();
			bundle.putString("user_id", userId);
			ActivityJump.BundleJump(mContext, FansActivity.class, bundle);
		} else if(v == attentionLayout) {
			Bundle bundle = new Bundle();
			bundle.putString("user_id", userId);
			ActivityJump.BundleJump(mContext, AttentionActivity.class, bundle);
		}
	}

	/**
	 * 取消关注
	 */
	private void cancelAttention() {
		Prefs.loadUserInfo(mContext);
		// Same user_id and target_user_id pair as attention, posted instead to CANCEL_ATTENTION
		// and answered by OtherCancelAttentionCallback.
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", ConnData.user_id);
		params.put("target_user_id", userId + "");
		request = RequestHelper.postRequest(mContext, Constant.CANCEL_ATTENTION, "cancelAttention", true, params,
				new OtherCancelAttentionCallback(this));
	}

	/**
	 * 关注
	 */
	private void attention() {
		Prefs.loadUserInfo(mContext);
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", ConnData.user_id);
		params.put("target_user_id", userId + "");
		request = RequestHelper.postRequest(mContext, Constant.DO_ATTENTION, "attention", true, params,
				new AttentionResponseHandler(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the most recent request is held, since each sending method overwrites the field.
		if (request != null) {
			request.s();
		}
	}
}
