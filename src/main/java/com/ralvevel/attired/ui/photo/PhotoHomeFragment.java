/*
 * Shows a sideways grid of figure entries fetched by posting the user's id to the figure list
 * endpoint, with FigureListCallback receiving each reply. loadFigures runs with the loading flag
 * set when the activity is created, runs quietly on the first onResume, and runs quietly again
 * whenever the base class's resume hook fires. setupGrid sizes the grid to figureList and installs
 * a fresh adapter and click listener on every call.
 */
package com.ralvevel.attired.ui.photo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout.LayoutParams;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.photo.FigureAdapter;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 上传 -首页 **/
public class PhotoHomeFragment extends BaseFragment implements OnClickListener{
	private GridView gridView;
	private FigureAdapter fa;
	List<FigureList> figureList = new ArrayList<FigureList>();
	/**
	 * The first onResume sets this false, so its quiet load happens only once per fragment
	 * instance.
	 */
	private boolean isFrist = true;
	/**
	 * Holds only the most recent request, because each loadFigures call overwrites it; onDestroy
	 * acts on that one request when it is non-null.
	 */
	private n<String> postRequest;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_photo, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		loadFigures(true);
	}

	
	final void setupGrid() {
		
		int size = figureList.size();
		
		// 69dp per entry is the 64dp column plus 5dp spacing. Three figures give a 207dp wide grid
		// with three columns in one row.
		int gridviewWidth = DensityUtils.dip2px(getActivity(), 69) * size ;
		
		int itemWidth = DensityUtils.dip2px(getActivity(), 64);
		LayoutParams params = new LayoutParams(
				gridviewWidth, LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
		gridView.setColumnWidth(itemWidth); // 设置列表项宽
		gridView.setHorizontalSpacing(DensityUtils.dip2px(getActivity(), 5)); // 设置列表项水平间距
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(size); // 设置列数量=列表集合数
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setBackgroundColor(getResources().getColor(R.color.background));
		fa = new FigureAdapter(getActivity(), figureList, R.layout.photo_fragment_item);
		gridView.setAdapter(fa);
		gridView.setOnItemClickListener(new FigureItemClickListener(this));
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		if (isFrist) {
			isFrist = false;
			loadFigures(false);
		}
	}

	private void initViews() {
		gridView = (GridView) getView().findViewById(R.id.gridView);
	
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	protected void resume() {
		super.resume();
		loadFigures(false);
	}
	
	public void loadFigures(boolean isShow){
		// Called before ConnData.user_id is read, so the user id is loaded first; keep that order.
		Prefs.loadUserInfo(getActivity());
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id",ConnData.user_id);
		postRequest = RequestHelper.postRequest(getActivity(), Constant.FIND_FIGURELIST, "getFigureList", isShow, params, new FigureListCallback(this));
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(postRequest != null){
			postRequest.s();
		}
		
	}

	
}
