/*
 * Shows the user's figures in a single horizontal row and lets the user pick one. The list is
 * fetched again on every resume. showFigures lays out one grid column per entry in figures and
 * routes taps to FigureListItemClickListener. checkFigure posts a chosen id along with its
 * position, and the static callSwitchFigure lets other classes in the package trigger the private
 * switchFigure request.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout.LayoutParams;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.photo.FigureAdapter;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiRoleManagerActivity extends BaseActivity {

	private GridView gridView;
	private FigureAdapter figureAdapter;
	private n<String> request;
	private TextView contentText;

	/**
	 * Package-visible list that showFigures renders; the grid adapter is rebuilt from it on every
	 * call.
	 */
	List<FigureList> figures = new ArrayList<FigureList>();

	/**
	 * Launch extra. When it is absent, the header prompt is set to "选择一个角色" (choose a role).
	 */
	String type;
	private boolean needsRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addfigureinfo_choose_rolemanager);
		Intent intent = getIntent();
		if (intent != null) {
			type = intent.getStringExtra("type");
		}
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so the grid reflects changes made on other
		// screens. The loading indicator is shown each time.
		loadFigures(true);
	}

	private void initViews() {
		gridView = (GridView) findViewById(R.id.gridView);
		contentText = (TextView) findViewById(R.id.tv_content);
		if (StringUtils.isEmpty(type)) {
			contentText.setText("选择一个角色");
		}
	}

	public void loadFigures(boolean showLoading) {
		// User info is loaded from preferences before ConnData.user_id is read for the request.
		Prefs.loadUserInfo(FiRoleManagerActivity.this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", ConnData.user_id);
		request = RequestHelper.postRequest(FiRoleManagerActivity.this,
				Constant.FIND_FIGURELIST, "getFigureList", showLoading,
				params, new FigureListLoadCallback(FiRoleManagerActivity.this));
	}

	/**
	 * Sizing example: each column is 64 dp with 5 dp spacing, so the grid is count × 69 dp wide.
	 * With 3 figures it is 207 dp, which fits three columns plus two gaps (202 dp) in one row.
	 */
	final void showFigures() {
		int count = figures.size();
		int columnWidth = DensityUtils.dip2px(FiRoleManagerActivity.this, 64.0F);
		int gridViewWidth = DensityUtils.dip2px(FiRoleManagerActivity.this, 69.0F)
				* (count);
		LayoutParams params = new LayoutParams(gridViewWidth,
				LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(columnWidth);
		gridView.setHorizontalSpacing(DensityUtils.dip2px(FiRoleManagerActivity.this,
				5.0F));
		// NO_STRETCH keeps columns at exactly 64 dp, so the computed width holds them all.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(count);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		gridView.setBackgroundColor(getResources().getColor(R.color.transparent));

		figureAdapter = new FigureAdapter(FiRoleManagerActivity.this, figures,
				R.layout.photo_fragment_item);
		gridView.setAdapter(figureAdapter);
		gridView.setOnItemClickListener(new FigureListItemClickListener(
				FiRoleManagerActivity.this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != request) {
			request.s();
		}
	}
	
	/**
	 * Posts the chosen id to CHECK_FIGURE. FigureSelectCallback receives both the list position
	 * and the id.
	 */
	final void checkFigure(int position, int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        request = RequestHelper.postRequest(mContext, Constant.CHECK_FIGURE,
                "checkFigure", true, params, new FigureSelectCallback(
                        FiRoleManagerActivity.this, position, id));
    }

	/**
	 * Static bridge that lets classes in this package call the private switchFigure.
	 */
	static void callSwitchFigure(FiRoleManagerActivity activity, int id) {
		activity.switchFigure(id);
	}
	
	/**
	 * Posts user_id and the figure id to SWITCH_FIGURE; the reply goes to FigureSaveBackCallback.
	 */
	private void switchFigure(int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", ConnData.user_id);
        params.put("id", String.valueOf(id));
        request = RequestHelper.postRequest(mContext, Constant.SWITCH_FIGURE,
                "adapter", true, params, new FigureSaveBackCallback(
                        FiRoleManagerActivity.this));
    }
}
