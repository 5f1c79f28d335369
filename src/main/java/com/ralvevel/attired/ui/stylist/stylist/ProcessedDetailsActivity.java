/*
 * Shows the detail of one handled collocation request, chosen by the "id" and "type" intent
 * extras. onCreate binds the views, sets up the title bar and always posts the finding-detail
 * request. For types 1 and 2 it also switches the layout and posts the collocation-detail request;
 * type 3 hides the reply section instead. Its package-private views, lists and fields are
 * reachable by the callbacks that receive this activity, and fillImages builds tappable thumbnail
 * rows. The check-details button uses unionId, taoItemId and collocationUserId to log a click and
 * then open the item page through the Alibaba trade service.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.webview.UiSettings;
import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.details.PictureList;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessedDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private ForegroundColorSpan greySpan;
	ForegroundColorSpan orangeSpan;
	/**
	 * Each post other than the finding detail overwrites this field, so onDestroy reaches only
	 * the latest of those requests.
	 */
	private n<String> request;
	/**
	 * Assigned only in requestFindingDetail, so the later posts that go through request never
	 * replace it.
	 */
	private n<String> findingRequest;
	/**
	 * Read from the "id" extra with default 0. It is sent as "id" in both detail posts and as
	 * "collocation_id" in saveOrder.
	 */
	private int collocationId;
	/**
	 * Read from the "type" extra with default 0. Values 1 and 2 also load the collocation detail,
	 * 3 hides the replies, and any other value loads only the finding detail.
	 */
	private int detailType;

	private TitleBarView titleBar;
	TextView introduceView;
	private TextView checkDetailsButton;
	LabelFlowLayout labelLayout;

	// 达人+
	RoundAngleImageView headerImage;
	TextView nicknameView;
	TextView authView;
	TextView fansView;
	TextView recommendView;
	TextView contentView;
	private LinearLayout replyLayout;
	TextView reasonView;

	// 求搭配+买手
	RoundAngleImageView userHeaderImage;
	TextView userNicknameView;
	TextView userShapeView;
	TextView userHeightView;
	TextView userWeightView;
	TextView userAgeView;
	TextView userTypeView;
	LinearLayout userPictureLayout;
	private ImageView questionTypeImage;
	TextView userQuestionView;

	LinearLayout recommendPictureLayout;
	ImageView pictureImage;

	private List<PictureList> pictures = new ArrayList<PictureList>();
	private List<String> userPictureUrls = new ArrayList<String>();
	private List<String> recommendPictureUrls = new ArrayList<String>();
	List<String> recommendLinks = new ArrayList<String>();
	List<String> userLinks = new ArrayList<String>();
	List<String> imageLinks = new ArrayList<String>();
	List<String> thumbLinks = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_processed_details);
		orangeSpan = new ForegroundColorSpan(Color.parseColor("#ff8838"));
		greySpan = new ForegroundColorSpan(Color.parseColor("#999999"));
		collocationId = getIntent().getIntExtra("id", 0);
		detailType = getIntent().getIntExtra("type", 0);
		initViews();
		initTitleBar();
		// The finding detail is requested for every type, before the type-specific layout change.
		requestFindingDetail();
		if (detailType == 1) {
			showDaLayout();
			requestCollocationDetail();
		} else if (detailType == 2) {
			showBuyLayout();
			requestCollocationDetail();
		} else if (detailType == 3) {
			hideReplyLayout();
		}
	}

	private void initTitleBar() {
		// This local shadows the titleBar field; both hold the same R.id.titleBarView view,
		// because initViews runs first in onCreate.
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(2);
		titleBar.setRightBarType(2);
		titleBar.setLeftImage(R.drawable.back_icon);
		titleBar.setRightText("");
		titleBar.setTitle(" ");
		titleBar.setOnTitleBarClickListener(new ProcessedDetailsTitleBarListener(this));
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		introduceView = (TextView) findViewById(R.id.tv_introduce);
		checkDetailsButton = (TextView) findViewById(R.id.btn_checkDetails);
		labelLayout = (LabelFlowLayout) findViewById(R.id.labelLayout);

		headerImage = (RoundAngleImageView) findViewById(R.id.iv_header);
		nicknameView = (TextView) findViewById(R.id.stylist_nickname);
		authView = (TextView) findViewById(R.id.tv_auth);
		fansView = (TextView) findViewById(R.id.stylist_fans);
		recommendView = (TextView) findViewById(R.id.stylist_recommend);
		contentView = (TextView) findViewById(R.id.stylist_content);
		replyLayout = (LinearLayout) findViewById(R.id.ll_stylist_reply);
		reasonView = (TextView) findViewById(R.id.tv_reason);

		userHeaderImage = (RoundAngleImageView) findViewById(R.id.iv_user_header);
		userShapeView = (TextView) findViewById(R.id.tv_user_shape);
		userNicknameView = (TextView) findViewById(R.id.tv_user_nickname);
		userWeightView = (TextView) findViewById(R.id.user_weight);
		userHeightView = (TextView) findViewById(R.id.user_height);
		userAgeView = (TextView) findViewById(R.id.user_age);
		userTypeView = (TextView) findViewById(R.id.user_type);
		userPictureLayout = (LinearLayout) findViewById(R.id.ll_user_picture);

		questionTypeImage = (ImageView) findViewById(R.id.question_type);
		userQuestionView = (TextView) findViewById(R.id.tv_user_question);
		recommendPictureLayout = (LinearLayout) findViewById(R.id.ll_recommend_picture);

		pictureImage = (ImageView) findViewById(R.id.iv_picture);

		checkDetailsButton.setOnClickListener(this);
	}

	void fillImages(List<String> links, List<String> urls,
			LinearLayout container) {
		// Each square is a third of the screen width after 40dp is set aside. For example, on a
		// 1080px screen where dip2px gives 120, the size is (1080 - 120) / 3 = 320px, plus a 10dp
		// left margin per image.
		int size = (ConnData.screenWidth - DensityUtils.dip2px(mContext, 40f)) / 3;
		// links is indexed alongside urls, so it must hold at least urls.size() entries. The i-th
		// thumbnail shows urls.get(i), but a tap passes links.get(i) to
		// ProcessedImageClickListener.
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(mContext);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size,
					size);
			lp.leftMargin = DensityUtils.dip2px(mContext, 10f);
			lp.topMargin = 0;
			lp.bottomMargin = 0;
			lp.rightMargin = 0;
			image.setLayoutParams(lp);
			ImageLoaderHelper.displayGrayImage(urls.get(i), image);
			container.addView(image);
			final String link = links.get(i);
			image.setOnClickListener(new ProcessedImageClickListener(this, link));
		}
	}

	private void requestFindingDetail() {
		Map<String, String> params = new HashMap<String, String>();
		// loadUserInfo runs before the post. id and type are sent as decimal strings, so id 57 and
		// type 2 become "57" and "2".
		Prefs.loadUserInfo(mContext);
		params.put("id", collocationId + "");
		params.put("type", detailType + "");
		findingRequest = RequestHelper.postRequest(mContext,
				Constant.COLLOCATION_LIST_FINGDETAIL, null, true, params,
				new ProcessedDetailCallback(this));
	}

	private void requestCollocationDetail() {
		Map<String, String> params = new HashMap<String, String>();
		Prefs.loadUserInfo(mContext);
		params.put("id", collocationId + "");
		params.put("type", detailType + "");
		request = RequestHelper.postRequest(mContext, Constant.COLLOCATION_LIST_DETAIL,
				null, true, params, new CollocationDetailCallback(this));
	}

	private void showBuyLayout() {
		questionTypeImage.setImageResource(R.drawable.icon_buy);
		// For type 2 the recommended-picture row is also hidden; showDaLayout for type 1 only
		// swaps the icon.
		recommendPictureLayout.setVisibility(View.GONE);
	}

	private void showDaLayout() {
		questionTypeImage.setImageResource(R.drawable.icon_da);
	}

	private void hideReplyLayout() {
		replyLayout.setVisibility(View.GONE);
	}

	/**
	 * Package-private values read by onClick for the check-details button; a unionId that
	 * StringUtils.isEmpty accepts counts as no item link.
	 */
	String unionId;
	int collocationUserId;
	int taoItemId;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_checkDetails:
			// Without a unionId only a toast appears. Otherwise the click is recorded through
			// recordTaoItemClick before the item page opens.
			if (StringUtils.isEmpty(unionId)) {
				Toast.makeText(mContext, "宝贝链接没有添加", Toast.LENGTH_SHORT)
						.show();
			} else {
				recordTaoItemClick(taoItemId);
				openTaobaoItem(unionId, collocationUserId);
			}
			break;
		}
	}

	/**
	 * itemId serves as both the ItemDetailPage id and the taoke unionId. The page is requested as
	 * a taobaoH5 detail view, and collocationUserId is passed on to TradePayCallback together with
	 * this activity.
	 */
	public void openTaobaoItem(String itemId, final int collocationUserId) {
		// 构造item详情对象
		TradeService tradeService = AlibabaSDK.getService(TradeService.class);

		Map<String, String> exParams = new HashMap<String, String>();
		exParams.put("itemDetailViewType", "taobaoH5");
		ItemDetailPage page = new ItemDetailPage(itemId, exParams);

		// 淘客参数处理
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";
		taokeParams.unionId = itemId;

		// 设置交易回调
		tradeService.show(page, taokeParams, this, new UiSettings(),
				new TradePayCallback(this, collocationUserId));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// request stays null for type 3 until a button click or an order post assigns it.
		if (request != null) {
			request.s();
		}
		if (findingRequest != null) {
			findingRequest.s();
		}
	}

	/**
	 * Posts the order with the given collocation_user_id and order_id, this activity's
	 * collocationId, and ConnData.user_id as the buyer, read after Prefs.loadUserInfo.
	 * doubleEleven_id is always "0", the show flag is false, and the call replaces request.
	 */
	void saveOrder(int collocationUserId, String orderOd) {
		Prefs.loadUserInfo(mContext);
		Map<String, String> params = new HashMap<String, String>();
		params.put("collocation_user_id", "" + collocationUserId);
		params.put("collocation_id", "" + collocationId);
		params.put("order_id", orderOd);
		params.put("buy_user_id", ConnData.user_id);
		params.put("doubleEleven_id", "0");
		request = RequestHelper.postRequest(mContext, Constant.SAVE_ORDERINFO,
				"succeed", false, params, new EmptyDetailCallback(this));
	}

	private void recordTaoItemClick(int id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", "" + id);
		// Passes "taoItem" in the slot where the other posts pass null or "succeed", uses a false
		// show flag, and replaces request.
		request = RequestHelper.postRequest(mContext, Constant.CLICKTAOITEM,
				"taoItem", false, params, new EmptyListCallback(this));
	}

}
