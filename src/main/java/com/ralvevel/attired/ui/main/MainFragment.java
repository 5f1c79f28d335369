/*
 * Builds the home screen: once the activity exists it looks up and wires the fixed views, sends
 * six section requests through RequestHelper, and sets up the nearby list over attentionList.
 * bindViews runs first so that the view fields exist before anything reads them. Each load passes
 * a new callback object that holds this fragment, and it stores the returned handle in both
 * request and requests. addCollocationItems and addStylistItem build picture tiles sized from
 * ConnData.screenWidth and append them to a layout passed in by the caller. onClick sends taps to
 * MainItemActivity, OtherActivity, FigureControlActivity, FiRoleManagerActivity or to app
 * broadcasts, and onDestroy goes over every stored handle.
 */
package com.ralvevel.attired.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.b.a.b_2;
import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.attention.AttentionAdapter;
import com.ralvevel.attired.bean.main.AttentionListInfo;
import com.ralvevel.attired.bean.main.Banner;
import com.ralvevel.attired.bean.main.CollocationPic;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.addfigureinfo.FiRoleManagerActivity;
import com.ralvevel.attired.ui.us.FigureControlActivity;
import com.ralvevel.attired.ui.us.OtherActivity;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.PullToRefreshView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.plaview.XListView;
import com.ralvevel.attired.widget.banner.ConvenientBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks on its own views and both pull directions of refreshView. A header pull only ends
 * the spinner, while a footer pull reloads all six sections with isShow false.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener,PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
	PullToRefreshView refreshView;
	
	// 广告
	ConvenientBanner banner;
	// 特惠馆
	private LinearLayout specialButton ;
	// 分类
	private LinearLayout classifyButton;
	
	private LinearLayout attentionButton;
	// 热门
	private LinearLayout hotButton;
	// 打折
	private LinearLayout discountButton ;
	
	
	// 搭配
	LinearLayout adapterMore;
	LinearLayout imageCollocation;
	// 明星搭配
	LinearLayout imageRecommend;
	// 搭配达人
	LinearLayout collocationHave;
	// 潮流搭配
	LinearLayout collocationDefault;
	ImageView collocationDefaultIcon2;
	private ImageView collocationDefaultIcon1;
	private LinearLayout collocationList;
	
	// 搭配具体内容
	LinearLayout collocationItem1,collocationItem2,collocationItem3;
	ImageView collocationIcon1,collocationIcon2,collocationIcon3;
	TextView collocationName1,collocationName2,collocationName3;
	TextView collocationAuth1,collocationAuth2,collocationAuth3;
	TextView collocationFans1,collocationFans2,collocationFans3;
	
	
	// SHai
	private LinearLayout userBask; 
	private LinearLayout imageBask;
	LinearLayout baskList;
	private LinearLayout baskItem1;
	private LinearLayout baskItem2;
	private LinearLayout baskItem3;
	// 晒图
	ImageView baskIcon1,baskIcon2,baskIcon3;
	// 昵称
	TextView baskName1,baskName2,baskName3;
	/**
	 * The bask rows reuse the collocation row ids, but bindViews hides their auth label.
	 */
	private TextView baskAuth1;
	private TextView baskAuth2;
	private TextView baskAuth3;
	// 粉丝数目
	TextView baskFans1,baskFans2,baskFans3;
	
	
	// 身边
	LinearLayout attentionLayout;
	ArrayList<Banner> banners = new ArrayList<Banner>();
	/**
	 * This same list object is handed to AttentionAdapter in initListView, so entries added to it
	 * are what the nearby list shows.
	 */
	ArrayList<AttentionListInfo> attentionList = new ArrayList<AttentionListInfo>();
	XListView closelyListView;
	
	/**
	 * These flags gate the "more" and stylist taps in onClick. Both start false, so those taps do
	 * nothing until something sets them to true.
	 */
	boolean adapterEnabled = false;
	boolean stylistEnabled = false;
	
	
	
	/**
	 * Inflates with attachToRoot false because the fragment machinery attaches the returned view
	 * to container itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// bindViews and initListView both read getView(), which is only set once onCreateView has
		// returned, so setup happens here and not earlier.
		bindViews();
		initData();
		initListView();
	}
	
	/**
	 * Sends all six loads with isShow true. Each one builds an empty parameter map and passes a
	 * fresh callback that holds this fragment.
	 */
	private void initData() {
		loadBanner(true);
		loadCollocation(true);
		loadRecommender(true);
		loadRecommendForMe(true);
		loadNewCollocation(true);
		loadAttention(true);
	}
	
	/**
	 * Caches every view the class uses and makes this fragment the listener for both refresh
	 * directions and every tappable view.
	 */
	private void bindViews() {
		refreshView = (PullToRefreshView) getView().findViewById(R.id.prv_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		// 功能按钮
		specialButton = (LinearLayout) getView().findViewById(R.id.btn_special);
		classifyButton = (LinearLayout) getView().findViewById(R.id.btn_classity);
		attentionButton = (LinearLayout) getView().findViewById(R.id.btn_attention);
		hotButton = (LinearLayout) getView().findViewById(R.id.btn_hot);
		discountButton = (LinearLayout) getView().findViewById(R.id.btn_discount);
		// 搭配
		adapterMore = (LinearLayout) getView().findViewById(R.id.ll_adapter_more);
		imageRecommend = (LinearLayout) getView().findViewById(R.id.ll_image_recommend);
		collocationHave = (LinearLayout) getView().findViewById(R.id.ll_collocation_have);
		
		collocationDefault = (LinearLayout) getView().findViewById(R.id.ll_collocationdefult01);
		collocationDefaultIcon1 = (ImageView) getView().findViewById(R.id.iv_collocationdefult01);
		collocationDefaultIcon2 = (ImageView) getView().findViewById(R.id.iv_collocationdefult02);
		
		collocationList = (LinearLayout) getView().findViewById(R.id.ll_collocation_list);
		// 搭配项目
		collocationItem1 = (LinearLayout) collocationList.findViewById(R.id.ll_collocation_01);
		collocationItem2 = (LinearLayout) collocationList.findViewById(R.id.ll_collocation_02);
		collocationItem3 = (LinearLayout) collocationList.findViewById(R.id.ll_collocation_03);
		
		collocationIcon1 = (ImageView) collocationItem1.findViewById(R.id.iv_collocation_icon);
		collocationName1 = (TextView) collocationItem1.findViewById(R.id.tv_colloction_name);
		collocationAuth1 = (TextView) collocationItem1.findViewById(R.id.tv_collocation_auth);
		collocationFans1 = (TextView) collocationItem1.findViewById(R.id.tv_colloction_fans);
		
		collocationIcon2 = (ImageView) collocationItem2.findViewById(R.id.iv_collocation_icon);
		collocationName2 = (TextView) collocationItem2.findViewById(R.id.tv_colloction_name);
		collocationAuth2 = (TextView) collocationItem2.findViewById(R.id.tv_collocation_auth);
		collocationFans2 = (TextView) collocationItem2.findViewById(R.id.tv_colloction_fans);
		
		collocationIcon3 = (ImageView) collocationItem3.findViewById(R.id.iv_collocation_icon);
		collocationName3 = (TextView) collocationItem3.findViewById(R.id.tv_colloction_name);
		collocationAuth3 = (TextView) collocationItem3.findViewById(R.id.tv_collocation_auth);
		collocationFans3 = (TextView) collocationItem3.findViewById(R.id.tv_colloction_fans);
		
		// 晒一晒
		baskList = (LinearLayout) getView().findViewById(R.id.ll_bask_list);
		baskItem1 = (LinearLayout) baskList.findViewById(R.id.ll_bask_01);
		baskItem2 = (LinearLayout) baskList.findViewById(R.id.ll_bask_02);
		baskItem3 = (LinearLayout) baskList.findViewById(R.id.ll_bask_03);
		
		// The bask rows are built from the same item layout as the collocation rows, which is why
		// they use the collocation ids.
		baskIcon1 = (ImageView) baskItem1.findViewById(R.id.iv_collocation_icon);
		baskName1 = (TextView) baskItem1.findViewById(R.id.tv_colloction_name);
		baskAuth1 = (TextView) baskItem1.findViewById(R.id.tv_collocation_auth);
		baskFans1 = (TextView) baskItem1.findViewById(R.id.tv_colloction_fans);
		
		baskIcon2 = (ImageView) baskItem2.findViewById(R.id.iv_collocation_icon);
		baskName2 = (TextView) baskItem2.findViewById(R.id.tv_colloction_name);
		baskAuth2 = (TextView) baskItem2.findViewById(R.id.tv_collocation_auth);
		baskFans2 = (TextView) baskItem2.findViewById(R.id.tv_colloction_fans);
		
		baskIcon3 = (ImageView) baskItem3.findViewById(R.id.iv_collocation_icon);
		baskName3 = (TextView) baskItem3.findViewById(R.id.tv_colloction_name);
		baskAuth3 = (TextView) baskItem3.findViewById(R.id.tv_collocation_auth);
		baskFans3 = (TextView) baskItem3.findViewById(R.id.tv_colloction_fans);
		
		// The bask rows hide their auth label and show only the icon, name and fan count.
		baskAuth1.setVisibility(View.GONE);
		baskAuth2.setVisibility(View.GONE);
		baskAuth3.setVisibility(View.GONE);
		
		userBask = (LinearLayout) getView().findViewById(R.id.ll_user_bask);
		
		imageCollocation = (LinearLayout) getView().findViewById(R.id.ll_image_collocation);
		
		
		// 晒图
		imageBask = (LinearLayout) getView().findViewById(R.id.ll_image_bask);
		
		// 身边
		attentionLayout = (LinearLayout) getView().findViewById(R.id.ll_image_closely);
		
		// Every listener here is this fragment, so all of these taps go through onClick, which
		// switches on the view id.
		specialButton.setOnClickListener(this);
		classifyButton.setOnClickListener(this);
		attentionButton.setOnClickListener(this);
		hotButton.setOnClickListener(this);
		discountButton.setOnClickListener(this);
		adapterMore.setOnClickListener(this);
		collocationHave.setOnClickListener(this);
		collocationItem1.setOnClickListener(this);
		collocationItem2.setOnClickListener(this);
		collocationItem3.setOnClickListener(this);
		userBask.setOnClickListener(this);
		baskItem1.setOnClickListener(this);
		baskItem2.setOnClickListener(this);
		baskItem3.setOnClickListener(this);
		collocationDefaultIcon1.setOnClickListener(this);
		collocationDefaultIcon2.setOnClickListener(this);
		
		// One params object is shared by the three section headers. It sets the height to a
		// quarter of the screen width, for example 1080 / 4 = 270 px, plus a 15 dp top margin.
		// Because the instance is shared, changing it later affects all three headers.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ConnData.screenWidth/4);
		params.setMargins(0, DensityUtils.dip2px(getActivity(), 15), 0, 0);
		adapterMore.setLayoutParams(params);
		collocationHave.setLayoutParams(params);
		userBask.setLayoutParams(params);
		
	}
	
	/**
	 * Appends one vertical tile to layout for each entry in list. Each tile holds an image, a
	 * height and weight overlay and a caption, plus a click listener that carries userFlag. An
	 * empty list adds nothing. A null entry still adds a tile, but with no tag, no image, empty
	 * overlay text and an empty caption.
	 */
	public void addCollocationItems(List<CollocationPic> list,LinearLayout layout,boolean hidden,boolean userFlag) {
		
		for (int i = 0; i < list.size(); i++) {
		// 间隔
		final int spaceWidth = DensityUtils.dip2px(getActivity(), 10);
		DensityUtils.dip2px(getActivity(), 5);
		// 整数除法后再转为 float
		final float itemWidth = (ConnData.screenWidth - (list.size()-1)) / list.size();
		// The 16:9 height comes from the full screen width, not the tile width. For 1080 px, 1080
		// / 16 = 67 after integer division, and 67 * 9 = 603 px.
		final int itemHeight = ConnData.screenWidth / 16 * 9;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout layoutItem = new LinearLayout(getActivity());
		layoutItem.setOrientation(LinearLayout.VERTICAL);
		layoutItem.setBackgroundResource(R.color.background);
		// The tag is collocation_id when that is nonzero and id otherwise, so a tile with
		// collocation_id 0 and id 42 is tagged 42.
		if(list.get(i)!=null){
			if (list.get(i).getCollocation_id()!=0) {
				layoutItem.setTag(list.get(i).getCollocation_id());
			}else{
				layoutItem.setTag(list.get(i).getId());
			}
		}
		
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		
		RelativeLayout layoutSub1 = new RelativeLayout(getActivity());
		// Only the first tile's picture area has no left margin. Each later tile gets a 1 px left
		// margin, which matches the 1 px per gap subtracted from the width.
		if(i==0){
			params1.setMargins(0, DensityUtils.dip2px(getActivity(), 1), 0, 0);
		}else{
			params1.setMargins(1, DensityUtils.dip2px(getActivity(), 1), 0, 0);
		}
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams((int)itemWidth,itemHeight);
		ImageView imageView1 = new ImageView(getActivity());
		imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image is added only for a non-null entry, so a null entry leaves the picture area
		// holding just the overlay.
		if(list.get(i)!= null){
			ImageLoaderHelper.displayGrayImage(list.get(i).getPicture_link(), imageView1);
			layoutSub1.addView(imageView1, params3);
		}
		
		
		// 身高等说明
		RelativeLayout.LayoutParams  params4 = new RelativeLayout.LayoutParams((int)itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView tvBody1 = new TextView(getActivity());
		if(list.get(i)!= null){
			tvBody1.setText(("身高："+list.get(i).getHeight()+"cm\n"+"体重："+list.get(i).getWeight()+"kg"));
		}
		// When hidden is true the overlay is still added, but as GONE, so it takes no space and
		// the child order stays the same.
		if(hidden){
			tvBody1.setVisibility(View.GONE);
		}
		// Pinned to the parent's bottom edge, so the overlay sits over the lower part of the
		// image.
		params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		tvBody1.setPadding(spaceWidth, spaceWidth, spaceWidth, spaceWidth);
		tvBody1.setBackgroundResource(R.color.color_black_30);
		tvBody1.setTextColor(getResources().getColor(R.color.color_white));
		tvBody1.setTextSize(10);
		layoutSub1.addView(tvBody1, params4);
		
		layoutItem.addView(layoutSub1,params1);
		
		// 搭配说明
		
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((int)itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
		params2.setMargins(1, 0, 1, 1);
		TextView tvName1 = new TextView(getActivity());
		
		// Caption by type: "1" means the nickname posted a new item, "2" shows the latest comment,
		// and "3" or "4" means the nickname liked the item. Any other non-null type leaves the
		// caption empty, and a null type shows content on at most one line.
		if(list.get(i)!= null){
			if(list.get(i).getType()!=null){
				tvName1.setMaxLines(1);
				if(list.get(i).getType().equals("1")){
					tvName1.setText(list.get(i).getNickname()+ "发表了一件新品！");
					tvName1.setEllipsize(TextUtils.TruncateAt.END);
					tvName1.setSingleLine();
					
				}
				if(list.get(i).getType().equals("2")){
					tvName1.setText("最新评论:"+list.get(i).getContent());
				}
				if(list.get(i).getType().equals("3")||list.get(i).getType().equals("4")){
					tvName1.setText(list.get(i).getNickname()+"喜欢了这件衣服");
					tvName1.setEllipsize(TextUtils.TruncateAt.END);
				    tvName1.setSingleLine();
				}
			}else{
				tvName1.setMaxLines(1);
				tvName1.setText(list.get(i).getContent());
			}
		}
		tvName1.setPadding(spaceWidth, spaceWidth, spaceWidth, spaceWidth);
		tvName1.setGravity(Gravity.CENTER);
		tvName1.setBackgroundResource(R.color.color_white);
		tvName1.setTextColor(getResources().getColor(R.color.color_black_09));
		tvName1.setTextSize(12);
		layoutItem.addView(tvName1,params2);
		
		// The whole tile is the click target, with the same userFlag for every tile added in this
		// call.
		layoutItem.setOnClickListener(new ClickToDetailsListener(this,userFlag));
		
		layout.addView(layoutItem, params);
		}
	}
	
	
	
	/**
	 * Binds the nearby list to attentionAdapter and tapping an item goes to
	 * AttentionItemClickListener. Both of the list's own pull gestures are off, so pulls are only
	 * handled by refreshView.
	 */
	private void initListView() {
		closelyListView = (XListView) getView().findViewById(R.id.lv_closely);
		
		attentionAdapter = new AttentionAdapter(getActivity(),attentionList,R.layout.activity_main_attentionitem);
		closelyListView.setAdapter(attentionAdapter);
		closelyListView.setPullLoadEnable(false);
        closelyListView.setPullRefreshEnable(false);
        
        closelyListView.setOnItemClickListener(new AttentionItemClickListener(this));
		
	}
	// 请求广告
	private void loadBanner(boolean isShow) {
		HashMap<String,String> map = new HashMap<String, String>();
		// Every load writes into the same request field and also adds its handle to requests.
		// onDestroy cancels every handle in that list.
		request = RequestHelper.postRequest(getActivity(),Constant.MAIN_BANNER, null,isShow,map, new BannerResponseCallback(this));
		requests.add(request);
	}
	// 搭配推荐
	private void loadCollocation(boolean isShow) { 
		HashMap<String,String> map = new HashMap<String, String>();
		// Prefs.loadUserInfo is called before the request in every load except loadBanner, and the
		// parameter map stays empty.
		Prefs.loadUserInfo(getActivity());
		// The collocation reply goes to CollocationPicListCallback. As with each load, the handle
		// is kept in both request and requests.
		request = RequestHelper.postRequest(getActivity(),Constant.MAIN_COLLOCATION, null, isShow, map, new CollocationPicListCallback(this));
		requests.add(request);
	}
	//明星达人 
	private void loadRecommender(boolean isShow){
		HashMap<String,String> map = new HashMap<String, String>();
		Prefs.loadUserInfo(getActivity());
		request = RequestHelper.postRequest(getActivity(),Constant.MAIN_RECOMMENDER, null, isShow, map, new TopCollocationUserCallback(this));
		requests.add(request);
	}
	
	//个人推荐 
	private void loadRecommendForMe(boolean isShow){
		HashMap<String,String> map = new HashMap<String, String>();
		Prefs.loadUserInfo(getActivity());
		// Also reachable alone through reloadRecommend, so this section can be refreshed without
		// the other five.
		request = RequestHelper.postRequest(getActivity(),Constant.MAIN_RECOMMENDFORME, null, isShow, map, new StylistPicsCallback(this));
		requests.add(request);
	}
	
	//潮流搭配
	private void loadNewCollocation(boolean isShow){
		HashMap<String,String> map = new HashMap<String, String>();
		Prefs.loadUserInfo(getActivity());
		request = RequestHelper.postRequest(getActivity(),Constant.MAIN_NEWCOLLOCATION, null, isShow, map, new EarningsRankCallback(this));
		requests.add(request);
		
	}
	
	//关注
	private void loadAttention(boolean isShow){
		HashMap<String,String> map = new HashMap<String, String>();
		Prefs.loadUserInfo(getActivity());
		request = RequestHelper.postRequest(getActivity(),Constant.MAIN_ATTENTION, null, isShow, map, new AttentionListCallback(this));
		requests.add(request);
	}
	
	
	@Override
	public void onClick(View v) {
		// Every case except the two default icons, the three collocation rows and the three bask
		// rows first calls b_2.a with a string resource.
		switch (v.getId()) {
		// 功能按钮
		case R.id.btn_attention:
			// The five function buttons all open MainItemActivity and differ only in f_id: special
			// 1, classify 2, attention 3, hot 4, discount 5.
			b_2.a(getActivity(),getResources().getString(R.string.main_attention));
			Bundle attenBundle = new Bundle();
			attenBundle.putInt("f_id", 3);
			ActivityJump.BundleJump(getActivity(), MainItemActivity.class, attenBundle);
			break;
		case R.id.btn_special:
			b_2.a(getActivity(),getResources().getString(R.string.main_special));
			// 特惠
			Bundle specialBundle = new Bundle();
			specialBundle.putInt("f_id", 1);
			ActivityJump.BundleJump(getActivity(), MainItemActivity.class, specialBundle);
			break;
		case R.id.btn_classity:
			b_2.a(getActivity(),getResources().getString(R.string.main_classity));
			// 分类
			Bundle classityBundle = new Bundle();
			classityBundle.putInt("f_id", 2);
			ActivityJump.BundleJump(getActivity(), MainItemActivity.class, classityBundle);
			break;
		case R.id.btn_hot:
			b_2.a(getActivity(),getResources().getString(R.string.main_hots));
			// 热门
			Bundle hotBundle = new Bundle();
			hotBundle.putInt("f_id", 4);
			ActivityJump.BundleJump(getActivity(), MainItemActivity.class, hotBundle);
			break;	
		case R.id.btn_discount:
			b_2.a(getActivity(),getResources().getString(R.string.main_rebate));
			// 打折
			Bundle discountBundle = new Bundle();
			discountBundle.putInt("f_id", 5);
			ActivityJump.BundleJump(getActivity(), MainItemActivity.class, discountBundle);
			break;
		// 搭配 
		case R.id.ll_adapter_more:
			// The "toAdapter" broadcast goes out only while adapterEnabled is true. Otherwise the
			// tap is ignored.
			if(adapterEnabled){
				b_2.a(getActivity(),getResources().getString(R.string.main_adapter));
				Intent intent = new Intent();
				intent.setAction("toAdapter");
				getActivity().sendBroadcast(intent);
			}
			
			break;
		// Opens FigureControlActivity with the fixed id string "15", whatever data has loaded.
		case R.id.iv_collocationdefult01:
			Bundle adapterBundle = new Bundle();
			adapterBundle.putString("id", "15");
			ActivityJump.BundleJump(getActivity(), FigureControlActivity.class, adapterBundle);
			break;
		// FiRoleManagerActivity opens only while stylistEnabled is true.
		case R.id.ll_collocation_have:
			if(stylistEnabled){
				b_2.a(getActivity(),getResources().getString(R.string.main_stylist));
				ActivityJump.NormalJump(getActivity(), FiRoleManagerActivity.class);
			}
			break;
		case R.id.ll_collocation_01:
			Bundle bundle01 = new Bundle();
			// The id is the row's tag turned into a string. If no tag was set, string
			// concatenation makes it "null".
			bundle01.putString("id", collocationItem1.getTag()+"");
			ActivityJump.BundleJump(getActivity(), OtherActivity.class, bundle01);
			
			break;
		case R.id.ll_collocation_02:
			Bundle bundle02 = new Bundle();
			bundle02.putString("id", collocationItem2.getTag()+"");
			ActivityJump.BundleJump(getActivity(), OtherActivity.class, bundle02);
			break;
		case R.id.ll_collocation_03:
			Bundle bundle03 = new Bundle();
			bundle03.putString("id", collocationItem3.getTag()+"");
			ActivityJump.BundleJump(getActivity(), OtherActivity.class, bundle03);
			break;
		// Unlike the "more" header, the "toStylist" broadcast is not gated by any flag.
		case R.id.iv_collocationdefult02:
			Intent intent = new Intent();
			intent.setAction("toStylist");
			getActivity().sendBroadcast(intent);
			break;
		// The broadcast is sent before b_2.a here, the reverse of the order used by the other
		// tracked cases.
		case R.id.ll_user_bask:
			Intent taskBask = new Intent();
			taskBask.setAction("toPhoto");
			getActivity().sendBroadcast(taskBask);
			b_2.a(getActivity(),getResources().getString(R.string.main_shai));
			break;
		case R.id.ll_bask_01:
			Bundle bask01 = new Bundle();
			// Bask rows read their id from the name label's tag, not from the row's tag as the
			// collocation rows do.
			bask01.putString("id", baskName1.getTag()+"");
			ActivityJump.BundleJump(getActivity(), OtherActivity.class, bask01);
			break;
		case R.id.ll_bask_02:
			Bundle bask02 = new Bundle();
			bask02.putString("id", baskName2.getTag()+"");
			ActivityJump.BundleJump(getActivity(), OtherActivity.class, bask02);
			break;
		case R.id.ll_bask_03:
			Bundle bask03 = new Bundle();
			bask03.putString("id", baskName3.getTag()+"");
			ActivityJump.BundleJump(getActivity(), OtherActivity.class, bask03);
			break;
		default:
			break;
		}
		
	}
	
	
	/**
	 * Refreshes only the personal recommendation section, with isShow true.
	 */
	public void reloadRecommend() {
		loadRecommendForMe(true);
	}
	
	/**
	 * BaseFragment's resume hook restarts the banner with 5000 as the interval. It does nothing
	 * while banner is null.
	 */
	@Override
	protected void resume() {
		super.resume();
		if (banner != null) {
			banner.startTurning(5000);
		}
	}
	
	/**
	 * Stops the banner in BaseFragment's pause hook, the counterpart of resume.
	 */
	@Override
	protected void pause() {
		super.pause();
		if (banner != null) {
			//取消turning
			banner.stopTurning();
		}
	}
	
	/**
	 * Does the same banner restart on the standard lifecycle call, so both paths start the banner.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (banner != null) {
			banner.startTurning(5000);
		}
	}
	
	/**
	 * Does the same banner stop on the standard lifecycle call.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (banner != null) {
			//取消turning
			banner.stopTurning();
		}
	}
	// 刷新所有
	public void reloadAll() {
		loadBanner(true);
		loadCollocation(true);
		loadRecommender(true);
		loadRecommendForMe(true);
		loadNewCollocation(true);
		loadAttention(true);
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		loadBanner(false);
		loadCollocation(false);
		loadRecommender(false);
		loadRecommendForMe(false);
		loadNewCollocation(false);
		loadAttention(false);
	}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// 只结束下拉刷新，不重新请求数据
		view.onHeaderRefreshComplete();
	}
	
	/**
	 * Holds only the most recently sent handle. requests holds every handle sent, and since
	 * entries are only added, each full reload adds six more.
	 */
	private n<String> request;
	private List<n<String>> requests = new ArrayList<n<String>>();

	/**
	 * Runs super.onDestroy first, then calls s on every stored handle and skips null ones.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		for (n<String> r : requests) {
			if (r != null)
				r.s();
		}
	}
	
	
	
	/**
	 * Created in initListView, so it is null until onActivityCreated has run.
	 */
	AttentionAdapter attentionAdapter;
	// 添加搭配达人
	final void addStylistItem(LinearLayout linearLayout,List<CollocationPic> picList){
		// picList must not be empty, because the width divides by its size, capped at three.
		// Example: 1080 / 3 = 360 px per slot. Only the first three entries are ever shown.
		int itemWidth = ConnData.screenWidth / Math.min(picList.size(), 3);
		// The 16:9 height is from the full screen width and applies to all three images, for
		// example 603 px when the width is 1080 px.
		int itemHeight = ConnData.screenWidth / 16*9;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight);
		// Inflates with a null parent, so the layout root's own XML layout params are dropped and
		// addView later uses default params.
		View stylistView = LayoutInflater.from(getActivity()).inflate(R.layout.main_stylist_recom_item, null);
		// 第一幅图片
		LinearLayout linearlayout01 = (LinearLayout) stylistView.findViewById(R.id.ll_stylist_1);
		ImageView imageView2_1 = (ImageView) stylistView .findViewById(R.id.item_stylist_iv_1);
		TextView nickname2_1 = (TextView) stylistView .findViewById(R.id.tv_stylist_nickname_1);
		TextView stylist2_1 = (TextView) stylistView.findViewById(R.id.tv_collocation_auth_1);
		imageView2_1.setLayoutParams(params);
		
		// 第二副图片
		LinearLayout linearlayout02 = (LinearLayout) stylistView .findViewById(R.id.ll_stylist_2);
		ImageView imageView2_2 = (ImageView) stylistView .findViewById(R.id.item_stylist_iv_2);
		TextView nickname2_2 = (TextView) stylistView.findViewById(R.id.tv_stylist_nickname_2);
		TextView stylist2_2 = (TextView) stylistView.findViewById(R.id.tv_collocation_auth_2);
		imageView2_2.setLayoutParams(params);
		
		// 第三幅图片
		LinearLayout linearlayout03 = (LinearLayout) stylistView .findViewById(R.id.ll_stylist_3);
		ImageView imageView2_3 = (ImageView) stylistView.findViewById(R.id.item_stylist_iv_3);
		TextView nickname2_3 = (TextView) stylistView.findViewById(R.id.tv_stylist_nickname_3);
		TextView stylist2_3 = (TextView) stylistView.findViewById(R.id.tv_collocation_auth_3);
		imageView2_3.setLayoutParams(params);
		
		linearLayout.addView(stylistView);
		
		// All three slots start hidden, and each is shown only when picList has an entry for it,
		// so one entry shows one slot.
		linearlayout01.setVisibility(View.GONE);
		linearlayout02.setVisibility(View.GONE);
		linearlayout03.setVisibility(View.GONE);
		
		// Each shown slot gets itemWidth. The second and third slots also get a 1 px left margin
		// that separates them from the slot before.
		if(picList.size() >0){
			linearlayout01.setVisibility(View.VISIBLE);
			CollocationPic pic1 = picList.get(0);
			ImageLoaderHelper.displayGrayImage(pic1.getPicture_link(), imageView2_1);
			LinearLayout.LayoutParams params_pic1 = new LinearLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
			linearlayout01.setLayoutParams(params_pic1);
			nickname2_1.setText(pic1.getNickname());
			stylist2_1.setText(pic1.getV_auth_title());
		}
		
		if(picList.size() >1){
			linearlayout02.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params_pic2 = new LinearLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
			params_pic2.setMargins(1, 0, 0, 0);
			linearlayout02.setLayoutParams(params_pic2);
			
			CollocationPic pic2 = picList.get(1);
			ImageLoaderHelper.displayGrayImage(pic2.getPicture_link(), imageView2_2);
			nickname2_2.setText(pic2.getNickname());
			stylist2_2.setText(pic2.getV_auth_title());
		}
		
		if(picList.size() >2){
			LinearLayout.LayoutParams params_pic3 = new LinearLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
			params_pic3.setMargins(1, 0, 0, 0);
			linearlayout03.setLayoutParams(params_pic3);
			linearlayout03.setVisibility(View.VISIBLE);
			
			CollocationPic pic3 = picList.get(2);
			ImageLoaderHelper.displayGrayImage(pic3.getPicture_link(), imageView2_3);
			nickname2_3.setText(pic3.getNickname());
			stylist2_3.setText(pic3.getV_auth_title());
		}
		
		// Listeners are attached even to slots that stay GONE. GONE views receive no touches, so
		// those listeners never fire.
		linearlayout01.setOnClickListener(new FirstPicClickListener(this, picList));
		linearlayout02.setOnClickListener(new SecondPicClickListener(this, picList));
		linearlayout03.setOnClickListener(new ThirdPicClickListener(this, picList));
	}
	
}
