/*
 * Shows one stylist recommendation, identified by the "id" extra of the launching intent. onCreate
 * binds the views, then loadDetails posts the first request. Every network call goes through
 * RequestHelper.postRequest and stores its handle in the single request field, so onDestroy
 * reaches only the latest handle. The package-visible fields and methods, such as labelTypes,
 * pictureUrls, belikeList, addLabels, setupBelikeGrid and showPictureLayout, can be reached from
 * the callback objects, which are built with this activity and live in the same package. The
 * bottom bar switches to the comment input and back, and it also posts likes and comments, shares,
 * opens the stylist's profile or opens the linked item page.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.webview.UiSettings;
import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.stylist.DiscussAdapter;
import com.ralvevel.attired.adapter.stylist.LikeAdapter;
import com.ralvevel.attired.bean.stylist.UserSelectDetailsBelikeList;
import com.ralvevel.attired.bean.stylist.UserSelectDiscussList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.common.enumtype.ReverseTypeEnum;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.us.OtherActivity;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.KeyboardLayout;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.ListViewNew;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener: bindClickListeners registers it on every clickable view,
 * and onClick branches on the view id.
 */
public class UserDetailsActivity extends BaseActivity implements View.OnClickListener{
	private ImageView backButton;
	private LinearLayout pictureLayout;
	private LinearLayout likeLayout, commentLayout, shareLayout;
	private TextView questionTitle;
	private TextView questionIntro;
	private ImageView reasonBottomLine;
	private RelativeLayout photoLayout;
	ImageView pictureView;
	private GridView belikeGrid;
	
	LinearLayout bottomLayout, commentInputLayout;
	private ImageView hideInputButton;
	private TextView sendButton;
	
	/**
	 * The same list instance is handed to the LikeAdapter built in setupBelikeGrid, so the grid
	 * shows whatever this list holds at that time.
	 */
	List<UserSelectDetailsBelikeList> belikeList = new ArrayList<UserSelectDetailsBelikeList>();
	/**
	 * The list is passed to DiscussAdapter in initViews before any request is sent, so the comment
	 * list and this field share one list object.
	 */
	List<UserSelectDiscussList> discussList = new ArrayList<UserSelectDiscussList>();
	private String recommendId;   // id of recommend orderitem
	
	InputMethodManager inputMethodManager;
	ImageView likeIcon;
	EditText commentInput;
	/**
	 * Defaults to false, so a tap on the like button shows the already-liked toast until the flag
	 * is set to true.
	 */
	boolean canLike;
	
	/**
	 * Each entry must be a decimal integer string, because addLabels passes it through
	 * Integer.parseInt before looking up its display text.
	 */
	String[] labelTypes;
	
	TextView likeCount, commentCount;   // 全部喜欢Count
	TextView reasonText;    // 意见结果
	RoundAngleImageView headerImage, stylistPhoto;
	TextView nicknameView, fansCount, authText, introText;
	private TextView btnCheckDetails; 
	
	LinearLayout likeAllLayout;
	private ListViewNew commentList;
	
	private LikeAdapter belikeAdapter;
	DiscussAdapter commentAdapter;
	
	/**
	 * Each load or post method overwrites this field, so an earlier request's handle is no longer
	 * held once a newer one starts.
	 */
	private n<String> request;   // for cancelling
	
	private LabelFlowLayout labelLayout;
	private KeyboardLayout keyboardLayout;
	
	// used for check details event
	String unionId;  // 阿里巴巴 商品联盟id
	/**
	 * A value of zero means there is no item: onClick then skips loadTaobaoItem, just as it skips
	 * showTaobaoItem when unionId is empty.
	 */
	int taoItemId;  //淘宝商品item_id
	int stylistUserId;  // stylist id
	
	List<String> pictureUrls = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_stylist_details);
		
		// If the extra is missing this is null, and it is still sent as the id or recommend_id
		// parameter of every request below.
		recommendId = getIntent().getStringExtra("id");
		// Views are bound before the first request is posted, so anything that touches them after
		// a response finds them set.
		initViews();
		loadDetails();
	}
	
	private void initViews(){
		introText = (TextView) findViewById(R.id.tv_introduce);
		btnCheckDetails = (TextView) findViewById(R.id.btn_checkDetails);
		headerImage = (RoundAngleImageView) findViewById(R.id.iv_header);
		nicknameView = (TextView) findViewById(R.id.stylist_nickname);
		fansCount = (TextView) findViewById(R.id.stylist_fans);
		
		questionTitle = (TextView) findViewById(R.id.tv_question_title);
		questionIntro = (TextView) findViewById(R.id.tv_question_introduce);
		reasonText = (TextView) findViewById(R.id.tv_reason);
		reasonBottomLine = (ImageView) findViewById(R.id.line_reason_bottom);
		
		pictureLayout = (LinearLayout) findViewById(R.id.ll_picture);   // picture layout
		
		authText = (TextView) findViewById(R.id.tv_auth);
		labelLayout = (LabelFlowLayout) findViewById(R.id.labelLayout);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		backButton = (ImageView) findViewById(R.id.back);
		commentInputLayout = (LinearLayout) findViewById(R.id.ll_pinglun);  // 评论输入布局
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		commentInput = (EditText) findViewById(R.id.et_comment);   // 评论输入布局 输入框
		hideInputButton = (ImageView) findViewById(R.id.iv_hidden);  // 评论输入布局  隐藏输入
		sendButton = (TextView) findViewById(R.id.btn_send);   // 评论输入布局  发送按钮
		likeCount = (TextView) findViewById(R.id.tv_likecount);   // 全部喜欢Count
		likeAllLayout = (LinearLayout) findViewById(R.id.ll_like_all); // 全部喜欢Layout
		
		commentCount = (TextView) findViewById(R.id.tv_pinglun_count);   // 评论count
		commentList = (ListViewNew) findViewById(R.id.listview_pinglun);  // 评论List 
		// The adapter is attached once, here, over discussList rather than over a copy.
		commentAdapter = new DiscussAdapter(mContext, discussList, R.layout.details_pinglun_item);
		commentList.setAdapter(commentAdapter);   // 设置评论Liset的adapter
		
		likeLayout = (LinearLayout) findViewById(R.id.bottom_ll_like);  // 喜欢布局
		commentLayout = (LinearLayout) findViewById(R.id.bottom_ll_pinglun);  // 评论布局
		shareLayout = (LinearLayout) findViewById(R.id.bottom_ll_shared);  // 分享布局
		
		photoLayout = (RelativeLayout) findViewById(R.id.bottom_rl_photo);  // 图片布局 搭配师头像layout
		stylistPhoto = (RoundAngleImageView) findViewById(R.id.iv_photo);   // 搭配师头像view
		likeIcon = (ImageView) findViewById(R.id.iv_like);   // 喜欢 icon 图标
		
		belikeGrid = (GridView) findViewById(R.id.gridView);  // 全部喜欢gridview列表 
		pictureView = (ImageView) findViewById(R.id.iv_picture);
		
		keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboardLayout);
		// The listener is given the activity, so keyboard show and hide events can act on its
		// views.
		keyboardLayout.setOnkbdStateListener(new KeyboardStateListener(this));
		
		
			bindClickListeners();
	}
	
	private void showPictures(){
		// Three square thumbnails per row: for example, if ConnData.screenWidth is 1080 and
		// dip2px(40) gives 120, each side is (1080 - 120) / 3 = 320 px.
		int screenWidth = (ConnData.screenWidth - DensityUtils.dip2px(mContext, 40f)) / 3;
		for (int i=0; i< pictureUrls.size(); i++){
			ImageView imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth);
			// Only a left margin is set; with 10dp giving 30 px, three images take 3 × (320 + 30)
			// = 1050 px, which fits in the 1080 px width used above.
			params.leftMargin = DensityUtils.dip2px(mContext, 10f);
			params.rightMargin = 0;
			params.topMargin = 0;
			params.bottomMargin = 0;
			imageView.setLayoutParams(params);
			ImageLoaderHelper.displayGrayImage(pictureUrls.get(i), imageView);
			pictureLayout.addView(imageView);
			String url = pictureUrls.get(i);
			// The URL is copied into a local for each image, so each listener keeps its own
			// picture's address.
			imageView.setOnClickListener(new UserDetailsPictureClickListener(this, url));
		}
	}
	
	
	/**
	 * One MarginLayoutParams object is shared by every label. Integer.parseInt throws
	 * NumberFormatException on a non-numeric entry, and labelTypes must not be null when this
	 * runs.
	 */
	final void addLabels(){
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.leftMargin = DensityUtils.dip2px(mContext, 10f);
		params.rightMargin = 0;
		params.topMargin = DensityUtils.dip2px(mContext, 10f);
		params.bottomMargin = 0;
		
		for (int i=0; i<labelTypes.length; i++){
			TextView textView = new TextView(mContext);
			textView.setText(ReverseTypeEnum.getValue(Integer.parseInt(labelTypes[i])));
			textView.setTextSize(12f);
			textView.setTextColor((getResources().getColor(R.color.color_orange)));
			textView.setBackgroundResource(R.drawable.dps_label_bg);
			textView.setPadding(DensityUtils.dip2px(mContext, 15f), 0, DensityUtils.dip2px(mContext, 15f), 0);
			textView.setGravity(Gravity.CENTER);
			
			labelLayout.addView(textView, params);
		}
	}
	
	
	private void bindClickListeners(){
		commentLayout.setOnClickListener(this);   // 评论布局 监听器
		hideInputButton.setOnClickListener(this);  // 评论输入布局  隐藏输入
		sendButton.setOnClickListener(this);  // 评论输入布局  发送按钮
		shareLayout.setOnClickListener(this);  // 分享布局监听器
		likeLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);   // 返回
		stylistPhoto.setOnClickListener(this);  // 搭配师头像监听器
		btnCheckDetails.setOnClickListener(this);
	}
	
	
	// one column per like, grid width grows with the number of likes
	final void setupBelikeGrid(){
		// The grid is sized so that all likes fit in one horizontal row. For example, with 4 likes
		// and dip2px(35) = 70, the width is 280 px.
		int itemsize = belikeList.size();
		int imageviewLength = DensityUtils.dip2px(mContext, 35f);
		int spaceWidth = DensityUtils.dip2px(mContext, 30f);
		
		int width = imageviewLength * itemsize;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
		belikeGrid.setLayoutParams(params);
		// Each column is 30dp plus 5dp of horizontal spacing, so the 35dp per like in the width
		// covers n columns and n - 1 gaps with 5dp left over. With no likes, the width is 0.
		belikeGrid.setColumnWidth(spaceWidth);
		belikeGrid.setHorizontalSpacing(DensityUtils.dip2px(mContext, 5f));  // space width between grid.
		belikeGrid.setStretchMode(GridView.NO_STRETCH);
		// Setting the column count to the item count keeps every like on a single row instead of
		// wrapping.
		belikeGrid.setNumColumns(itemsize); // [set] column number for grid
		// A ColorDrawable with color 0 is fully transparent, so pressing an item shows no
		// selection highlight.
		belikeGrid.setSelector(new ColorDrawable(0));
		belikeGrid.setBackgroundColor(getResources().getColor(R.color.background));  
		
		belikeAdapter = new LikeAdapter(mContext, belikeList, R.layout.details_belike_item);
		belikeGrid.setAdapter(belikeAdapter);
		
			belikeGrid.setOnItemClickListener(new BelikeItemClickListener(this));
			
	}
	
	
	/**
	 * Opens the item detail page through the SDK's TradeService with the view type set by
	 * exParams. The stylist id goes into TradeResultCallback, so the result of that page can be
	 * tied to this stylist.
	 */
	public void showTaobaoItem(String taobaoItemId, final int stylistId) {
		// 实例化{@link TradeService}
		TradeService tradeService = AlibabaSDK.getService(TradeService.class);
		Map<String, String> exParams = new HashMap<String, String>();
		exParams.put("itemDetailViewType", "taobaoH5");
		ItemDetailPage detailPage = new ItemDetailPage(taobaoItemId, exParams);

		// 设置淘客参数
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";
		taokeParams.unionId = taobaoItemId;

		// 设置页面效果
		UiSettings settings = new UiSettings();
		
		tradeService.show(detailPage, taokeParams, this, settings, new TradeResultCallback(this, stylistId));

	}

	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			ActivityJump.Back(mContext);
			break;
		case R.id.bottom_ll_like:
			// canLike decides between sending the like request and showing a toast that the user
			// has already liked this.
			if (canLike)
				doLike();
			else
				Toast.makeText(mContext, "您已经赞过了", Toast.LENGTH_SHORT).show();
			break;
		case R.id.bottom_ll_pinglun:
			commentInput.setHint("请输入评论内容");
			commentInput.requestFocus();
			// The bottom bar is made INVISIBLE rather than GONE, so it keeps its space while the
			// input layout appears; the hide and send paths later restore it.
			bottomLayout.setVisibility(View.INVISIBLE);
			commentInputLayout.setVisibility(View.VISIBLE);
			inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case R.id.bottom_ll_shared:
			showShare(true, null, false);
			break;
		case R.id.iv_photo:
			// Integer.parseInt throws if ConnData.user_id is not a decimal integer. When the
			// stylist is the current user, the tap does nothing.
			if (stylistUserId != Integer.parseInt(ConnData.user_id)){
			Bundle bundle = new Bundle();
			bundle.putString("id", stylistUserId + "");
			ActivityJump.BundleJump(mContext, OtherActivity.class, bundle);
			}
			break;
		case R.id.iv_hidden:
			inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
			bottomLayout.setVisibility(View.VISIBLE);
			commentInputLayout.setVisibility(View.GONE);
			break;
		case R.id.btn_send:
			String content = commentInput.getText().toString();
			// On empty input only a toast is shown, and the input layout and keyboard stay open so
			// the user can keep typing.
			if (StringUtils.isEmpty(content)){
				Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
				break;
			}
			inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
			bottomLayout.setVisibility(View.VISIBLE);
			commentInputLayout.setVisibility(View.GONE);
			// The field is cleared only after its text has been read into content, so the text
			// being posted is not lost.
			commentInput.setText("");
			postComment(content);
			break;
		case R.id.btn_checkDetails:
			// The two checks are independent: with both ids set, both the item page and the click
			// report run; with neither set, the tap does nothing.
			if (!StringUtils.isEmpty(unionId))
			showTaobaoItem(unionId, stylistUserId);
			if (taoItemId != 0)
			loadTaobaoItem(taoItemId);
			break;
		default:
			break;
		}
	}

	
	// load Details
	private void loadDetails(){
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("id", recommendId);
		maps.put("local_user_id", ConnData.user_id);
		
	// Sends the recommendation id together with the current user id. The fourth argument is true
	// here and for the list, like and comment requests, and false for saveOrder and
	// loadTaobaoItem.
	request = RequestHelper.postRequest(mContext, Constant.FIND_RECOMMEND_BYID, "getDetails", true, maps, new UserDetailsLoadCallback(this));
	}
	
	// load all likes
	void loadBelikeList(boolean needRefresh){
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("recommend_id", recommendId);
		
	// needRefresh is not used here; it is only passed on to BelikeListLoadCallback.
	request = RequestHelper.postRequest(mContext, Constant.GET_BELIKE_LIST_BYID, "getBelikeList", true, maps, new BelikeListLoadCallback(this, needRefresh));
	}
	
	// load discuss list
	final void loadDiscussList(){
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("recommend_id", recommendId);
		
	request = RequestHelper.postRequest(mContext, Constant.GET_DISCUSS_LIST, "getDiscussList", true, maps, new DiscussListLoadCallback(this));
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Because each request replaces the field, s() is called only on the most recent request's
		// handle.
		if (request != null)
			request.s();
	}
	
	
	final void showPictureLayout(){
		pictureLayout.setVisibility(View.VISIBLE);
		showPictures();
	}
	final void showReasonLine(){
		reasonBottomLine.setVisibility(View.VISIBLE);
	}
	// show question details.
	void showQuestion(String introduction){
		// Also shows the reason bottom line, as showReasonLine does, before revealing the question
		// title and text.
		reasonBottomLine.setVisibility(View.VISIBLE);
		questionTitle.setVisibility(View.VISIBLE);
		questionIntro.setVisibility(View.VISIBLE);
		questionIntro.setText(introduction);
	}
	
	
	private void postComment(String content){
		// This has to run first, because the nickname and icon read from ConnData below come from
		// the user info it loads.
		Prefs.loadUserInfo(mContext);   // for nickname, and usericon
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("user_id", ConnData.user_id);
		maps.put("content", content);
		maps.put("recommend_id", recommendId);
		maps.put("nickname", ConnData.nickname);
		maps.put("user_icon", ConnData.user_icon);
	request = RequestHelper.postRequest(mContext, Constant.ADD_RECOMMEND_COMMENT, "doComment", true, maps, new UserDetailsRefreshCallback(this));
	}
	
	
	private void doLike(){
		Prefs.loadUserInfo(mContext);   // for nickname, and usericon
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("user_id", ConnData.user_id);
		maps.put("user_icon_url", ConnData.user_icon);
		maps.put("recommend_id", recommendId);
		
	request = RequestHelper.postRequest(mContext, Constant.STYLIST_Recommend_DO_BELIKE, "doBelike", true, maps, new LikeResultCallback(this));
	}
		
		/**
		 * 保存订单信息 for stylistId and the order id.
		 * @param stylistId
		 * @param orderId  单个传参数 
		 */
		void saveOrder(int stylistId, String orderId){
			Prefs.loadUserInfo(mContext);   // for nickname, and usericon
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("collocation_user_id", stylistId + "");
			maps.put("collocation_id", recommendId + "");
			maps.put("order_id", orderId);
			maps.put("buy_user_id", ConnData.user_id);
			// The doubleEleven_id parameter is always sent as 0 from this method.
			maps.put("doubleEleven_id", 0 + "");
			
			// The request tag is "succeed", and the result goes to UserDetailsIgnoreCallback.
			request = RequestHelper.postRequest(mContext, Constant.SAVE_ORDERINFO, "succeed", false, maps, new UserDetailsIgnoreCallback(this));
			}
		
		/**
		 * 用户瀑布上 分享内容
		 * @param isDialogMode
		 * @param platform
		 * @param weChatMoment
		 */
		private void showShare(boolean isDialogMode, String platform, boolean weChatMoment) {
	        // Builds a share sheet titled with the app name and the stylist share text, using
	        // fixed link and image URLs. A null platform leaves the choice of platform to the
	        // dialog shown by oks.show.
	        final OnekeyShare oks = new OnekeyShare();
	        oks.setText(this.getResources().getString(R.string.stylist_user_sharecontent));
	        oks.setTitle(this.getResources().getString(R.string.app_name));
	        oks.setUrl("http://www.share-site.example/");
	        oks.setTitleUrl("http://www.share-site.example/");
	        oks.setImageUrl("http://www.share-site.example/logo.png");
	        
	        oks.setSilent(isDialogMode);
	        oks.setTheme(OnekeyShareTheme.CLASSIC);
	        if (platform != null) {
		        	oks.setPlatform(platform);
	        }
	        oks.setDialogMode();
	        oks.disableSSOWhenAuthorize();
	        if (platform != null) {
		        	oks.setPlatform(platform);
	        }
	        oks.show(mContext);
	    }
		
		// trigger for send taobao item
		private void loadTaobaoItem(int itemId){
			// Sends only the numeric item id as a string; the response goes to
			// UserDetailsSilentCallback.
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("id", itemId + "");
			
		request = RequestHelper.postRequest(mContext, Constant.CLICKTAOITEM, "taoItem", false, maps, new UserDetailsSilentCallback(this));
		}

}
