/*
 * Shows the detail screen for one item, picked by the "id" intent extra, as a pull-to-refresh list
 * whose header holds an introduction text, a row of pictures, style labels and an empty-data view.
 * onCreate builds the views first, so the header and adapter exist before loadDetail posts the id
 * to GET_QUESTION_INFO with a CustomDetailsCallback. Each pull-to-refresh calls loadRecommend,
 * which posts the same id to the recommendation endpoint with a RecommendationsCallback. The
 * lists, adapter, header views and the addLabels, addPictures, loadRecommend and stopRefreshing
 * methods are package-visible, so the same-package callback and listener classes that receive this
 * activity can reach them.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.stylist.SelectDetailAdapter;
import com.ralvevel.attired.bean.stylist.SelectList;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.common.enumtype.StyleTypeEnum;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCustomDetailsActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

	XListView listView;
	SelectDetailAdapter adapter;

	TextView introduceText;
	LinearLayout pictureLayout;
	private LabelFlowLayout labelLayout;
	TextView noneDataView;

	/**
	 * Holds only the most recent request handle: each load overwrites it, so onDestroy calls s()
	 * on the last one posted.
	 */
	private com.c.a.n<String> request;
	private long detailId;

	/**
	 * This same list instance is handed to SelectDetailAdapter in initViews.
	 */
	List<SelectList> selectList = new ArrayList<SelectList>();
	/**
	 * pictureUrls and pictureIds are parallel: addPictures reads index i of both, so pictureIds
	 * needs at least as many entries as pictureUrls or get throws IndexOutOfBoundsException.
	 */
	List<String> pictureUrls = new ArrayList<String>();
	List<String> pictureIds = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_stylist_select_details);

		initViews();
		initTitleBar();

		// A missing extra gives 0, and that id is still sent to the server.
		detailId = getIntent().getLongExtra("id", 0);
		loadDetail(detailId);
	}

	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setLeftImage(R.drawable.back_icon);
		titleBarView.setOnTitleBarClickListener(new CustomDetailsTitleListener(this));
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.listView);
		View header = LayoutInflater.from(mContext).inflate(R.layout.header_user_select_details, null);
		introduceText = (TextView) header.findViewById(R.id.tv_introduce);
		pictureLayout = (LinearLayout) header.findViewById(R.id.ll_picture);
		labelLayout = (LabelFlowLayout) header.findViewById(R.id.labelLayout);
		noneDataView = (TextView) header.findViewById(R.id.tv_noneDatas);

		adapter = new SelectDetailAdapter(mContext, selectList, R.layout.item_select);
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		// Paging is off, and onLoadMore only stops the indicators.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new CustomDetailsItemClickListener(this));
	}

	/**
	 * Each entry must be a decimal integer code, which StyleTypeEnum maps to display text, and a
	 * non-numeric entry throws NumberFormatException. One MarginLayoutParams object serves every
	 * label. Views are only appended, never removed, so a second call adds a second set.
	 */
	void addLabels(String[] labels) {
		ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mlp.leftMargin = 0;
		mlp.rightMargin = DensityUtils.dip2px(mContext, 10.0F);
		mlp.topMargin = DensityUtils.dip2px(mContext, 5.0F);
		mlp.bottomMargin = 0;

		for (int i = 0; i < labels.length; i++) {
			com.ralvevel.attired.views.TextView view = new com.ralvevel.attired.views.TextView(mContext);
			String label = StyleTypeEnum.getValue(Integer.parseInt(labels[i]));
			view.setText(label);
			view.setTextSize(12);
			view.setTextColor(getResources().getColor(R.color.color_orange));
			view.setBackgroundResource(R.drawable.dps_label_bg);
			view.setPadding(DensityUtils.dip2px(mContext, 15.0F), 0, DensityUtils.dip2px(mContext, 15.0F), 0);
			view.setGravity(Gravity.CENTER);
			labelLayout.addView(view, mlp);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh() {
		// A refresh reloads only the recommendations, not the detail header.
		loadRecommend(detailId);
	}

	@Override
	public void onLoadMore() {
		stopRefreshing();
	}

	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	private void loadDetail(long id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id + "");
		request = RequestHelper.postRequest(mContext, Constant.GET_QUESTION_INFO, "getQuestionInfo", true, map,
				new CustomDetailsCallback(this, id));
	}

	final void loadRecommend(long id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id + "");
		request = RequestHelper.postRequest(mContext, Constant.GET_RECOMMEND_BYQUESTIONID, "getList", true, map,
				new RecommendationsCallback(this));
	}

	final void addPictures() {
		// Side length of each square picture: the screen width less 40dp, split three ways. For
		// example, with a 1080px screen and 40dp converting to 120px, this gives (1080 - 120) / 3
		// = 320px for both width and height.
		int viewHeight = (ConnData.screenWidth - DensityUtils.dip2px(mContext, 40.0F)) / 3;
		for (int i = 0; i < pictureUrls.size(); i++) {
			ImageView img = new ImageView(mContext);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(viewHeight, viewHeight);
			lp.leftMargin = 0;
			lp.topMargin = 0;
			lp.bottomMargin = 0;
			// The 10dp right margin after each picture is the gap between them.
			lp.rightMargin = DensityUtils.dip2px(mContext, 10.0F);
			img.setLayoutParams(lp);
			pictureLayout.addView(img);

			ImageLoaderHelper.displayGrayImage(pictureUrls.get(i), img);

			// The id is captured per picture, so each click listener gets the id at the same index
			// as its URL.
			final String pictureId = pictureIds.get(i);
			img.setOnClickListener(new CustomDetailsPictureClickListener(this, pictureId));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skips the call when no request handle has been stored.
		if (request != null) request.s();
	}

}
