/*
 * Shows one collocation, chosen by the id extra in the starting intent, together with its
 * pictures, dresses, likers, comments and body data. Every onResume posts a details request
 * through RequestHelper, and the responses go to callback objects built with this activity. The
 * package-private fields and methods, such as bindPictures, setupBelikeGrid, updateSimilarity,
 * createMenuPopup, the delete methods, openTaobaoItem and saveOrder, are never called from inside
 * this class. Each post is added to requests so that onDestroy can walk them all. A single onClick
 * switch, keyed by view id, handles the buttons, and it swaps the bottom bar for the comment bar
 * while the user types.
 */
package com.ralvevel.attired.ui.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.ViewPagerAdapter;
import com.ralvevel.attired.adapter.details.BelikeAdapter;
import com.ralvevel.attired.adapter.details.CommentAdapter;
import com.ralvevel.attired.adapter.details.DressAdapter;
import com.ralvevel.attired.bean.details.BelikesList;
import com.ralvevel.attired.bean.details.CommentsList;
import com.ralvevel.attired.bean.details.DetailsResponse;
import com.ralvevel.attired.bean.details.DressesList;
import com.ralvevel.attired.bean.details.PictureList;
import com.ralvevel.attired.bean.find.ActionItem;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.us.OtherActivity;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.utils.PopupDialog;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.SelectPopupWindow;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.KeyboardLayout;
import com.ralvevel.attired.views.ListViewNew;
import com.ralvevel.attired.views.PullToRefreshView;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener {
	ListViewNew detailsListView;
	private LinearLayout shopCountLayout;
	TextView shopCount;
	private TextView baskButton;
	private ImageView shopCountLine;
	TextView likeCount;
	TextView commentCount;
	ListViewNew commentListView;
	private LinearLayout bottomLikeLayout;
	private LinearLayout bottomCommentLayout;
	private LinearLayout bottomShareLayout;
	private RelativeLayout bottomPhotoLayout;
	RoundAngleImageView outfitPhoto;
	ImageView likeIcon;
	ImageView lineImage;
	LinearLayout likeAllLayout;
	private GridView belikeGrid;
	private BelikeAdapter belikeAdapter;
	DressAdapter dressAdapter;
	CommentAdapter commentAdapter;
	private ViewPagerAdapter viewPagerAdapter;
	InputMethodManager inputMethodManager;
	LinearLayout commentLayout;
	LinearLayout bottomLayout;
	TextView requestButton;
	EditText commentInput;
	private ImageView hideKeyboardButton;
	private TextView sendButton;
	private KeyboardLayout keyboardLayout;
	/**
	 * Put in front of the typed text by the send branch, but only while replying is true.
	 */
	String replyPrefix;
	/**
	 * Sent as to_user_id with each comment. The bottom comment button sets it to the post author's
	 * id from getAid.
	 */
	int replyUserId;
	/**
	 * Shared by every request below. Each postRequest replaces the reference, and every started
	 * request is also kept in requests so that onDestroy reaches all of them.
	 */
	private com.c.a.n<String> request;
	private List<com.c.a.n<String>> requests = new ArrayList<com.c.a.n<String>>();

	private ImageView backButton;

	private ViewPager viewPager;
	private RelativeLayout pictureLayout;
	private LinearLayout dotLayout;
	private ImageView menuButton;
	private View dotView;
	private int currentPage;

	private ImageView headlineImage;
	private TextView similarityText;
	private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
	private ArrayList<View> dotViews = new ArrayList<View>();
	/**
	 * The index of the last page that was selected. onPageSelected reduces it modulo the dot
	 * count, just as it reduces the new position, before resetting that dot.
	 */
	private int currentDot = 0;
	/**
	 * The percentage text that updateSimilarity draws. It stays "60" until some other code
	 * replaces it.
	 */
	String similarity = "60";
	private SelectPopupWindow actionSheet;
	private PopupDialog popupDialog = null;
	private List<ActionItem> actionItems = new ArrayList<ActionItem>();

	/**
	 * onCreate overwrites this with the intent extra "id". If that extra is absent, getStringExtra
	 * returns null, and every request then puts that null into its form.
	 */
	private String collocationId = "3";
	TextView introduceText;
	TextView similarityIntroduceText;

	private LinearLayout myDataLayout;
	RoundAngleImageView myPhoto;
	TextView myName;
	TextView myFigure;
	TextView myHeight;
	TextView myWeight;

	private LinearLayout modelLayout;
	RoundAngleImageView modelPhoto;
	private TextView modelName;
	TextView modelFigure;
	TextView modelHeight;
	TextView modelWeight;
	DetailsResponse detailsResponse;

	List<DressesList> dresses = new ArrayList<DressesList>();
	List<BelikesList> belikes = new ArrayList<BelikesList>();

	List<PictureList> pictures = new ArrayList<PictureList>();
	List<CommentsList> comments = new ArrayList<CommentsList>();
	private List<CommentsList> commentHistory = new ArrayList<CommentsList>();
	/**
	 * Decides whether btn_send adds replyPrefix. The bottom comment button resets it to false, so
	 * a plain comment never carries a prefix left over from an earlier reply.
	 */
	boolean replying = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		// The id is read before initViews and before onResume, so the first loadDetails already
		// has it.
		collocationId = getIntent().getStringExtra("id");
		initViews();

	}

	private void initViews() {
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		backButton = (ImageView) findViewById(R.id.back);
		commentLayout = (LinearLayout) findViewById(R.id.ll_pinglun);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		commentInput = (EditText) findViewById(R.id.et_comment);
		hideKeyboardButton = (ImageView) findViewById(R.id.iv_hidden);
		sendButton = (TextView) findViewById(R.id.btn_send);
		headlineImage = (ImageView) findViewById(R.id.iv_headline);
		similarityText = (TextView) findViewById(R.id.tv_similarity);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		dotLayout = (LinearLayout) findViewById(R.id.ll_dot);

		pictureLayout = (RelativeLayout) findViewById(R.id.rl_picture);
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		introduceText = (TextView) findViewById(R.id.tv_introduce);
		similarityIntroduceText = (TextView) findViewById(R.id.tv_similarity_introduce);
		myDataLayout = (LinearLayout) findViewById(R.id.ll_mydata);
		// The own-data and model blocks reuse the same child ids, so each child is looked up
		// inside its own container and not from the whole activity.
		myPhoto = (RoundAngleImageView) myDataLayout
				.findViewById(R.id.iv_photo);
		myName = (TextView) myDataLayout.findViewById(R.id.tv_name);
		myFigure = (TextView) myDataLayout.findViewById(R.id.tv_figure);
		myHeight = (TextView) myDataLayout.findViewById(R.id.tv_height);
		myWeight = (TextView) myDataLayout.findViewById(R.id.tv_weight);
		modelLayout = (LinearLayout) findViewById(R.id.ll_model);
		modelPhoto = (RoundAngleImageView) modelLayout
				.findViewById(R.id.iv_photo);
		modelName = (TextView) modelLayout.findViewById(R.id.tv_name);
		modelFigure = (TextView) modelLayout.findViewById(R.id.tv_figure);
		modelHeight = (TextView) modelLayout.findViewById(R.id.tv_height);
		modelWeight = (TextView) modelLayout.findViewById(R.id.tv_weight);
		requestButton = (TextView) findViewById(R.id.btn_request);
		detailsListView = (ListViewNew) findViewById(R.id.details_listview);
		shopCountLayout = (LinearLayout) findViewById(R.id.ll_shopcount);
		shopCount = (TextView) findViewById(R.id.tv_shopcount);
		baskButton = (TextView) findViewById(R.id.btn_bask);
		shopCountLine = (ImageView) findViewById(R.id.iv_shopcount_line);
		likeCount = (TextView) findViewById(R.id.tv_likecount);
		likeAllLayout = (LinearLayout) findViewById(R.id.ll_like_all);

		commentCount = (TextView) findViewById(R.id.tv_pinglun_count);
		commentListView = (ListViewNew) findViewById(R.id.listview_pinglun);
		bottomLikeLayout = (LinearLayout) findViewById(R.id.bottom_ll_like);
		bottomCommentLayout = (LinearLayout) findViewById(R.id.bottom_ll_pinglun);
		bottomShareLayout = (LinearLayout) findViewById(R.id.bottom_ll_shared);
		bottomPhotoLayout = (RelativeLayout) findViewById(R.id.bottom_rl_photo);
		// This lookup runs on the whole activity, and its id is the same one used inside
		// myDataLayout and modelLayout. It returns whichever iv_photo the view tree reaches first,
		// and onClick handles its clicks under case R.id.iv_photo.
		outfitPhoto = (RoundAngleImageView) findViewById(R.id.iv_photo);
		likeIcon = (ImageView) findViewById(R.id.iv_like);
		lineImage = (ImageView) findViewById(R.id.iv_line);
		belikeGrid = (GridView) findViewById(R.id.gridView);
		bindClickListeners();
		keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboardLayout);
		keyboardLayout.setOnkbdStateListener(new DetailsKeyboardListener(this));

		commentListView.setOnItemClickListener(new DetailsCommentClickListener(
				this));
		commentListView
				.setOnItemLongClickListener(new DetailsCommentLongClickListener(
						this));
		detailsListView.setOnItemClickListener(new DetailsDressClickListener(
				this));
		detailsListView
				.setOnItemLongClickListener(new DetailsDressLongClickListener(
						this));
		bindPagerListeners();
	}

	/**
	 * Dims the whole window to half opacity, then shows actionSheet at the bottom centre of the
	 * root view. Only createMenuPopup assigns actionSheet, so that method must run first, or this
	 * call throws a NullPointerException.
	 */
	private void showMenuPopup() {
		WindowManager.LayoutParams lp1 = getWindow().getAttributes();
		lp1.alpha = 0.5f;
		getWindow().setAttributes(lp1);
		actionSheet.showAtLocation(this.getWindow().getDecorView()
				.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	final void createMenuPopup() {
		// The author sees a single delete item and anyone else a single report item. This needs
		// detailsResponse loaded and ConnData.user_id holding a decimal integer, or parseInt throws.
		String content[] = (detailsResponse.getAid() == Integer.parseInt(ConnData.user_id)) ? new String[] { "删除" }
				: new String[] { "举报" };
		// Each call builds a new popup and replaces the previous one, so the menu items follow the
		// latest detailsResponse.
		actionSheet = new SelectPopupWindow(mContext, content, true, null);
		actionSheet.setListener(new DetailsReportMenuListener(this));
		actionSheet
				.setOnDismissListener(new DetailsWindowDismissListener(this));
	}

	/**
	 * Every one of these views routes to this activity's onClick, which branches on the view id.
	 */
	private void bindClickListeners() {
		requestButton.setOnClickListener(this);
		baskButton.setOnClickListener(this);
		bottomCommentLayout.setOnClickListener(this);
		hideKeyboardButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		bottomShareLayout.setOnClickListener(this);
		bottomLikeLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		outfitPhoto.setOnClickListener(this);
	}

	private void bindPagerListeners() {
		// Only the touch listener is set here. setupViewPager attaches the page-change listener
		// each time pictures are bound.
		viewPager.setOnTouchListener(new PagerTouchListener(this));
		menuButton.setOnClickListener(this);
	}

	private class PageChangeListener implements
			android.support.v4.view.ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int pos, float arg1, int arg2) {
			// Asks the pager's parent not to intercept touch events while a page scrolls, so an
			// enclosing scrolling container does not take over the horizontal swipe.
			viewPager.getParent().requestDisallowInterceptTouchEvent(true);
		}

		@Override
		public void onPageSelected(int pos) {
			currentPage = pos;
			// Both indices are taken modulo the dot count. For example, with 3 dots, page 4 lights
			// dot 1 and clears the dot for currentDot in the same way.
			dotViews.get(pos % dotViews.size()).setBackgroundResource(
					R.drawable.slide_adv_selected);
			dotViews.get(currentDot % dotViews.size()).setBackgroundResource(
					R.drawable.slide_adv_normal);
			currentDot = pos;
		}

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

	}

	final void updateSimilarity() {
		// Builds a two-line label and sizes it in pixels. With similarity "60", the text is "60%",
		// a newline and the caption; length is 2, so characters 0 to 2 get size 70, and the
		// percent sign, newline and caption get size 26.
		String text = similarity + "%" + "\n" + "身材相似度";
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		int length = similarity.length();
		ssb.setSpan(new AbsoluteSizeSpan(70), 0, length,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new AbsoluteSizeSpan(26), length, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		similarityText.setText(ssb);
	}

	/**
	 * 设置ViewPager
	 */
	private void setupViewPager() {
		// The dot list and the dot row are both cleared before rebuilding, so running bindPictures
		// again after a reload does not pile up extra dots. The first dot always starts out
		// selected.
		viewPagerAdapter = new ViewPagerAdapter(imageViews, mContext);
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		dotViews.clear();
		dotLayout.removeAllViews();
		dotLayout.invalidate();
		// The dot size and its margins are raw pixel values (15 by 15, with margins of 5 and 2),
		// not dp.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				15, 15);
		layoutParams.setMargins(5, 2, 5, 2);
		for (int i = 0; i < imageViews.size(); i++) {
			dotView = new View(mContext);
			if (i == 0) {
				dotView.setBackgroundResource(R.drawable.slide_adv_selected);
			} else {
				dotView.setBackgroundResource(R.drawable.slide_adv_normal);
			}
			dotViews.add(dotView);
			dotLayout.addView(dotView, layoutParams);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			ActivityJump.Back(mContext);
			break;
		case R.id.btn_menu:
			// The menu and like branches act only when a loaded response returned code "1". The
			// comment, photo and request branches check only that detailsResponse is set.
			if (detailsResponse != null && detailsResponse.getReturn_code().equals("1")) {
				showMenuPopup();
			}
			break;
		case R.id.bottom_ll_like:
			if (detailsResponse != null && detailsResponse.getReturn_code().equals("1")) {
				// When isIsbelike is true, the like is still allowed and doLike posts it. When it
				// is false, only a toast is shown.
				if (detailsResponse.isIsbelike())
					doLike();
				else
					Toast.makeText(mContext, "您已经点击过了", Toast.LENGTH_SHORT)
							.show();
			}
			break;
		case R.id.bottom_ll_pinglun:
			if (detailsResponse == null)
				break;
			replying = false;
			commentInput.setHint("请输入评论内容");
			// A top-level comment is addressed to the post's author.
			replyUserId = detailsResponse.getAid();
			commentInput.requestFocus();
			bottomLayout.setVisibility(View.INVISIBLE);
			commentLayout.setVisibility(View.VISIBLE);
			// toggleSoftInput flips the keyboard's current state rather than forcing it open.
			inputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case R.id.bottom_ll_shared:
			share(true, null, false);
			break;
		case R.id.iv_photo:
			// Opens another user's profile only when the author is not the logged-in user.
			// Integer.parseInt throws if ConnData.user_id is not a decimal integer.
			if (detailsResponse != null
					&& detailsResponse.getAid() != Integer.parseInt(ConnData.user_id)) {
				Bundle bundle2 = new Bundle();
				bundle2.putString("id", detailsResponse.getAid() + "");
				ActivityJump.BundleJump(mContext, OtherActivity.class, bundle2);
			}
			break;
		case R.id.btn_request:
			// The author is sent to PerfectDetailsActivity in add mode for this collocation.
			// Anyone else, or any tap that comes before details have loaded, gets
			// DialogUtils.showDetailsMenu instead.
			if (detailsResponse != null
					&& detailsResponse.getAid() == Integer
							.parseInt(ConnData.user_id)) {
				Bundle bundle = new Bundle();
				bundle.putString("collocation_id", collocationId);
				bundle.putBoolean("isAdd", true);
				ActivityJump.BundleJump(mContext, PerfectDetailsActivity.class,
						bundle);
			} else {
				DialogUtils.showDetailsMenu(mContext, collocationId);
			}
			break;
		case R.id.btn_bask:
			// Sends a broadcast with the action toPhoto before calling
			// ActivityJump.BackToHomeExceptOne.
			Intent intent = new Intent();
			intent.setAction("toPhoto");
			sendBroadcast(intent);
			ActivityJump.BackToHomeExceptOne(mContext);
			break;
		case R.id.iv_hidden:
			inputMethodManager.hideSoftInputFromWindow(
					commentInput.getWindowToken(), 0);
			bottomLayout.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.GONE);
			break;
		case R.id.btn_send:
			String commet = commentInput.getText().toString();
			// Empty input only shows a toast and leaves the comment bar open.
			if (StringUtils.isEmpty(commet)) {
				Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
			} else {
				if (replying) {
					// A reply is sent as replyPrefix followed by the typed text, addressed to the
					// replyUserId set when the reply began.
					commet = replyPrefix + commet;
				}
				inputMethodManager.hideSoftInputFromWindow(
						commentInput.getWindowToken(), 0);
				bottomLayout.setVisibility(View.VISIBLE);
				commentLayout.setVisibility(View.GONE);
				// The keyboard is hidden, the bars are swapped back and the field is cleared
				// before sendComment posts the text.
				commentInput.setText("");
				sendComment(commet, replyUserId);
			}
			break;
		}
	}

	/**
	 * Opens items_link as an H5 item detail page through the trade service of AlibabaSDK, with
	 * Taoke parameters. The given position is handed to DetailsPayCallback.
	 */
	public void openTaobaoItem(String items_link, final int position) {
		TradeService tradeService = AlibabaSDK.getService(TradeService.class);
		Map<String, String> exParams = new HashMap<String, String>();
		exParams.put("itemDetailViewType", "taobaoH5");
		ItemDetailPage detailPage = new ItemDetailPage(items_link, exParams);
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";
		taokeParams.unionId = items_link;
		UiSettings alibcWebViewUiSettings = new UiSettings();

		System.out.println("==============<");
		tradeService.show(detailPage, taokeParams, DetailsActivity.this, null,
				new DetailsPayCallback(this, position));
	}

	/**
	 * Prefs.loadUserInfo runs before ConnData.user_id is read as local_user_id. The dialog flag is
	 * passed straight through to RequestHelper.
	 */
	void loadDetails(boolean dialog) {
		Map<String, String> url_params = new HashMap<String, String>();
		Prefs.loadUserInfo(mContext);
		url_params.put("id", collocationId);
		url_params.put("local_user_id", ConnData.user_id);
		request = RequestHelper.postRequest(mContext,
				Constant.GET_COLLOCATION_BYID, "getDetails", dialog,
				url_params, new DetailsResponseCallback(this));
		// The list is trimmed only in onDestroy, so it grows by one entry on each resume and on
		// each action.
		requests.add(request);
	}

	/**
	 * Creates one FIT_CENTER ImageView per entry in pictures and starts loading each through
	 * displayGrayImage, then rebuilds the pager and its dots. Appending "" turns a null link into
	 * the text "null" instead of passing null.
	 */
	final void bindPictures() {
		imageViews.clear();
		for (int i = 0; i < pictures.size(); i++) {
			ImageView imageView = new ImageView(mContext);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageViews.add(imageView);
			ImageLoaderHelper.displayGrayImage(pictures.get(i)
					.getPicture_link() + "", imageView);
		}
		setupViewPager();
	}

	/**
	 * Lays the likers out as a single horizontal row, with one column per liker, each 30dp wide
	 * and spaced 5dp apart, so the grid is 35dp times the count wide. For example, 4 likers make a
	 * grid 140dp wide with 4 columns.
	 */
	final void setupBelikeGrid() {
		int size = belikes.size();
		int gridWidth = DensityUtils.dip2px(mContext, 35) * size;
		int columnWidth = DensityUtils.dip2px(mContext, 30);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		belikeGrid.setLayoutParams(params);
		belikeGrid.setColumnWidth(columnWidth);
		belikeGrid.setHorizontalSpacing(DensityUtils.dip2px(mContext, 5));
		belikeGrid.setStretchMode(GridView.NO_STRETCH);
		belikeGrid.setNumColumns(size);
		belikeGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		belikeGrid.setBackgroundColor(getResources().getColor(
				R.color.background));
		belikeAdapter = new BelikeAdapter(mContext, belikes,
				R.layout.details_belike_item);
		belikeGrid.setAdapter(belikeAdapter);
		belikeGrid.setOnItemClickListener(new DetailsBelikeClickListener(this));
	}

	/**
	 * Posts the comment with the logged-in user as its author and toId as its recipient.
	 * Prefs.loadUserInfo is called before user_id is read.
	 */
	private void sendComment(String pinglun, int toId) {
		Map<String, String> url_params2 = new HashMap<String, String>();
		Prefs.loadUserInfo(mContext);
		url_params2.put("user_id", ConnData.user_id);
		url_params2.put("content", pinglun + "");
		url_params2.put("collocation_id", collocationId);
		url_params2.put("to_user_id", toId + "");
		request = RequestHelper.postRequest(mContext, Constant.DO_COMMENT,
				"doComment", true, url_params2, new DetailsLikeCallback(this));
		requests.add(request);
	}

	/**
	 * Posts a like for this collocation from the logged-in user, after reloading the user info in
	 * the same way as sendComment.
	 */
	private void doLike() {
		Map<String, String> url_params2 = new HashMap<String, String>();
		Prefs.loadUserInfo(mContext);
		url_params2.put("user_id", ConnData.user_id);
		url_params2.put("collocation_id", collocationId);
		request = RequestHelper.postRequest(mContext, Constant.DO_BELIKE,
				"doBelike", true, url_params2,
				new DetailsLikeResponseCallback(this));
		requests.add(request);
	}

	/**
	 * Needs detailsResponse to be loaded. Unlike the like and comment posts, it sends no user id.
	 */
	final void deleteCollocation() {
		Map<String, String> url_params2 = new HashMap<String, String>();
		// Deletes by the id the server returned in detailsResponse, not by collocationId from the intent.
		url_params2.put("id", detailsResponse.getId() + "");
		request = RequestHelper.postRequest(mContext,
				Constant.DELETE_COLLOCATION_BYID, "deleteCollocation", true,
				url_params2, new DetailsCollocationDeleteCallback(this));
		requests.add(request);
	}

	/**
	 * Only the comment id is sent. The position goes no further than the callback object.
	 */
	void deleteComment(final int id, final int position) {
		Map<String, String> url_params2 = new HashMap<String, String>();
		url_params2.put("id", id + "");
		request = RequestHelper.postRequest(mContext, Constant.DELETE_COMMENT,
				"deleteComment", true, url_params2,
				new DetailsCommentDeleteCallback(this, position));
		requests.add(request);
	}

	/**
	 * Only the dress id is sent. The position goes no further than the callback object.
	 */
	void deleteDress(int dressId, final int position) {
		Map<String, String> url_params2 = new HashMap<String, String>();
		url_params2.put("id", dressId + "");
		request = RequestHelper.postRequest(mContext, Constant.DELETE_DRESS,
				"deleteDress", true, url_params2,
				new DetailsDressDeleteCallback(this, position));
		requests.add(request);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadDetails(true);
	}

	/**
	 * Shares the app's shared_content text and name, with a link keyed by collocationId, as both
	 * the URL and the title URL. A platform is set only when one is given.
	 */
	private void share(boolean silent, final String platform, boolean dialog) {
		OnekeyShare oks = new OnekeyShare();
		oks.setText(getResources().getString(R.string.shared_content));
		oks.setTitle(getResources().getString(R.string.app_name));
		oks.setUrl("http://www.share-site.example/WebAction_shareCollocation.action?id="
				+ collocationId);
		oks.setTitleUrl("http://www.share-site.example/WebAction_shareCollocation.action?id="
				+ collocationId);
		oks.setImageUrl("http://www.share-site.example/logo.png");
		oks.setSilent(silent);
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (com.c.a.n<String> r : requests) {
			if (r != null)
				r.s();
		}
		requests.clear();
	}

	/**
	 * Records a purchase: buyId is sent as the collocation's owner and the logged-in user as the
	 * buyer, with payId as the order id and doubleEleven_id fixed at 0. The dialog flag is false
	 * here.
	 */
	void saveOrder(int buyId, final String payId) {
		Prefs.loadUserInfo(mContext);
		Map<String, String> url_params2 = new HashMap<String, String>();
		url_params2.put("collocation_user_id", buyId + "");
		// Appending "" turns a null collocationId into the text "null".
		url_params2.put("collocation_id", collocationId + "");
		url_params2.put("order_id", payId);
		url_params2.put("buy_user_id", ConnData.user_id);
		url_params2.put("doubleEleven_id", 0 + "");
        request = RequestHelper.postRequest(mContext,
				Constant.SAVE_ORDERINFO, "succeed", false,
				url_params2, new DetailsEmptyCallback(this));
		requests.add(request);
	}

}
