/*
 * Shows one discount-season product. onCreate reads the type and id extras. It then builds a list
 * whose header holds an image pager with dot indicators and the price and content texts. Finally
 * it posts two requests, one for the product details and one for the user's collocation list, each
 * with a callback class that receives this activity. The menu button opens a one-entry share
 * popup, the buy button opens an item detail page through the trade service, and submitOrder posts
 * the order record. pictures, collocations, the header texts and initBanner are package-private,
 * so those callback and listener classes can reach them.
 */
package com.ralvevel.attired.ui.find;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.webview.UiSettings;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.ViewPagerAdapter;
import com.ralvevel.attired.adapter.find.SimilarityAdapter;
import com.ralvevel.attired.bean.adapter.CollocationsList;
import com.ralvevel.attired.bean.details.PictureList;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.SelectPopupWindow;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.plaview.PAListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**  
 * @Description: 双十一详情页面  
 * @category 双十一详情页面
 */
public class Double11DetailsActivity extends BaseActivity implements View.OnClickListener, PAListView.PAListViewListener{
	
	private View headerView;
	PAListView listView;
	private LinearLayout dotLayout;
	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	private View dotView;
	SimilarityAdapter collocationAdapter;
	// 传递过来的值
	String unionId;
	/**
	 * type defaults to 1 and productId to 0 when the intent lacks these extras. productId is sent
	 * as the id of the details request and as doubleEleven_id of the saved order.
	 */
	private int type, productId;
	
	// banner
	private ArrayList<ImageView> pageViews = new ArrayList<ImageView>();
	private ArrayList<View> dotViews = new ArrayList<View>();
	/**
	 * Last selected pager position. The page listener uses it to turn the previous dot back to
	 * normal.
	 */
	private int currentPage = 0;
	
	// 请求相关
	private com.c.a.n<String> request;
	private com.c.a.n<String> adaptationRequest;
	/**
	 * pictures is read by initBanner, and collocations is the list handed to collocationAdapter in
	 * initViews.
	 */
	List<PictureList> pictures = new ArrayList<PictureList>();
	List<CollocationsList> collocations = new ArrayList<CollocationsList>();
	
	// 标题栏
	private ImageView menuButton, backButton;
	
	// 头部view
	TextView contentText, priceText;
	private TextView buyText;
	
	// 分享
	private SelectPopupWindow sharePopup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_double11_details);
		// Extras are read before loadDetails, which sends productId as the request id.
		type = getIntent().getIntExtra("type", 1);
		productId = getIntent().getIntExtra("id", 0);
		initViews();
		loadDetails();
	}
	
	private void initViews() {
		headerView = LayoutInflater.from(mContext).inflate(R.layout.header_double11_details, null);
		listView = (PAListView) findViewById(R.id.paListView);
		listView.addHeaderView(headerView);
		// 已搭配adapter
		collocationAdapter = new SimilarityAdapter(mContext, collocations, R.layout.item_double11_details);
		listView.setAdapter(collocationAdapter);
		// Both pull refresh and load-more are switched off, which matches the empty onRefresh and
		// onLoadMore below.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		
		// 获取头部布局控件
		viewPager = (ViewPager) headerView.findViewById(R.id.viewpager);
		dotLayout = (LinearLayout) headerView.findViewById(R.id.ll_dot);
		contentText = (TextView) headerView.findViewById(R.id.tv_content);
		priceText = (TextView) headerView.findViewById(R.id.tv_price);
		buyText = (TextView) headerView.findViewById(R.id.btn_buy);
		
		// 标题栏
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		backButton = (ImageView) findViewById(R.id.back);
		
		// 按钮监听
		buyText.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// 初始化分享
		initSharePopup();
		// 已搭配adapter加载数据
		loadAdaptationList();
		
		// The listener gets this activity so it can reach the package-private list data.
		listView.setOnItemClickListener(new Double11ItemClickListener(this));
	}
	
	/**  
	 * @Description: 初始化头部图片和分页器
	 * @return void 返回类型 
	 */
	final void initBanner() {
		// Clearing first lets a later call rebuild the pager from the current pictures without
		// leftover pages. With an empty list, the pager gets no pages and no dots.
		pageViews.clear();
		for (int i = 0; i < pictures.size(); i++) {
			ImageView imageView = new ImageView(mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			pageViews.add(imageView);
			// Concatenating with "" turns a null link into the text "null" instead of passing null
			// to the loader.
			String url = "" + pictures.get(i).getPicture_link();
			ImageLoaderHelper.displayGrayImage(url, imageView);
		}
		initPager();
	}
	
	private void initPager() {
		// 初始化图片
		pagerAdapter = new ViewPagerAdapter(pageViews, mContext);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		dotViews.clear();
		dotLayout.removeAllViews();
		dotLayout.invalidate();
		// 分页器
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(15, 15);
		lParams.setMargins(5, 2, 5, 2);
		for (int i = 0; i < pageViews.size(); i++) {
			dotView = new View(mContext);
			if(i == 0){
				dotView.setBackgroundResource(R.drawable.slide_adv_selected);
			}else{
				dotView.setBackgroundResource(R.drawable.slide_adv_normal);
			}
			dotViews.add(dotView);
			dotLayout.addView(dotView, lParams);
		}
	}
	
	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		
		@Override
		public void onPageSelected(int position) {
			// The modulo keeps the index inside the dot list when positions exceed the dot count.
			// For example, with 3 dots, position 4 lights dot 1.
			dotViews.get(position%dotViews.size()).setBackgroundResource(R.drawable.slide_adv_selected);
			dotViews.get(currentPage%dotViews.size()).setBackgroundResource(R.drawable.slide_adv_normal);
			currentPage = position;
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// While the pager scrolls, it asks its ancestors not to intercept touches, so the
			// surrounding list does not take over a horizontal drag as a vertical scroll.
			viewPager.getParent().requestDisallowInterceptTouchEvent(true);
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {}
	}
	
	private void showSharePopup() {
        WindowManager.LayoutParams params=getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is showing. The dismiss
        // listener is registered in initSharePopup.
        params.alpha=0.5f;
        getWindow().setAttributes(params);
        sharePopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	private void initSharePopup() {
        String[] names = new String[]{"分享"};
        // The popup has a single entry. Selection and dismiss are routed to package classes that
        // hold this activity.
        sharePopup = new SelectPopupWindow(mContext, names, true, null);
		sharePopup.setListener(new Double11SelectListener(this));
		sharePopup.setOnDismissListener(new Double11PopupDismissListener(this));
	}
	
	void share(int position) {
		// Every call shares the same fixed text, title, link and logo. It uses silent dialog mode
		// with SSO turned off for authorization.
		OnekeyShare oks = new OnekeyShare();
		String text = "衣坊购物节，首单白送还包邮，根本停不下来！快快抢！";
		String title = "衣坊-最新服装购物平台，里面都是和你身材一样的模特";
		oks.setText(text);
		oks.setTitle(title);
		oks.setUrl("http://www.share-site.example/DoubleElevenAction_share.action");
		oks.setTitleUrl("http://www.share-site.example/DoubleElevenAction_share.action");
		oks.setImageUrl("http://www.share-site.example/logo.png");
		oks.setSilent(true);
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		oks.show(mContext);
	}
	
	@Override
	public void onRefresh() {
		// 暂无刷新
	}
	
	@Override
	public void onLoadMore() {
		// 暂无加载
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			ActivityJump.Back(mContext);
			break;
		case R.id.btn_menu:
			showSharePopup();
			break;
		case R.id.btn_buy:
			// unionId is handed to buy, which uses it both as the item id and as the union id of
			// the commission parameters.
			buy(unionId);
			break;
		}
	}
	
	/**  
	 * @Description: 获取已搭配列表
	 * @return void 返回类型  
	 */
	private void loadAdaptationList() {
		// loadUserInfo is called before ConnData.user_id is read into the params. submitOrder
		// follows the same order.
		Prefs.loadUserInfo(mContext);
		Map<String , String> params = new HashMap<String , String>();
		params.put("user_id", ConnData.user_id);
		adaptationRequest = RequestHelper.postRequest(mContext, Constant.GET_ADAPTATION_LIST, "details", true, params, new Double11CollocationsCallback(this));
	}
	
	/**  
	 * @Description: 开始购买
	 * @param itemId 商品id
	 * @return void 返回类型  
	 */
	public void buy(String itemId){
        // Opens the item in an H5 detail view through the Alibaba trade service. The result goes
        // to Double11TradeCallback, which holds this activity, so a successful purchase can lead
        // to submitOrder.
        TradeService tradeService = AlibabaSDK.getService(TradeService.class);

        //展示商品详情
        Map<String, String> exParams = new HashMap<String, String>();
        //使用淘宝H5详情页展示
        exParams.put("itemDetailViewType", "taobaoH5");

        ItemDetailPage detailPage = new ItemDetailPage(itemId, exParams);
        TaokeParams taokeParam = new TaokeParams();
        taokeParam.pid = "YOUR_TAOKE_PID";
        taokeParam.unionId = itemId;
        tradeService.show(detailPage, taokeParam, this, new UiSettings(), new Double11TradeCallback(this));
    }
	
	/**  
	 * @Description: 获取商品详情
	 * @return void 返回类型  
	 */
	private void loadDetails() {
		Map<String , String> params = new HashMap<String , String>();
		// Sent as a string. When the extra was missing, this sends "0".
		params.put("id", productId+"");
		request = RequestHelper.postRequest(mContext, Constant.GET_DOUBLE11_DETAILS, "getDetails", true, params, new Double11DetailsCallback(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the most recently assigned request is held in this field. The collocation list
		// request is held in its own field and cancelled as well.
		if (request != null) {
			request.s();
		}
		if (adaptationRequest != null) {
			adaptationRequest.s();
		}
	}
	
	/**  
	 * @Description: 保存订单信息
	 * @param orderId 订单号
	 * @return void 返回类型  
	 */
	final void submitOrder(String orderId) {
		Prefs.loadUserInfo(mContext);
		// Both collocation fields are "0", and the product is named through doubleEleven_id. This
		// post passes false for the flag that the other posts in this class set to true.
		Map<String , String> params = new HashMap<String , String>();
		params.put("collocation_user_id", "0");
		params.put("collocation_id", "0");
		params.put("order_id", orderId);
		params.put("buy_user_id", ConnData.user_id);
		params.put("doubleEleven_id", productId+"");
		request = RequestHelper.postRequest(mContext, Constant.SAVE_ORDERINFO, "succeed", false, params, new Double11EmptyCallback(this));
	}
}
