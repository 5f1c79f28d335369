/*
 * Shows a paged list of collocations filtered either by category, when a "title" extra is given,
 * or by brand, using the "brand_id" and "brand" extras. PAListView drives pull-to-refresh and
 * load-more, and both call loadCollocations with the current offset. A separate figure request
 * fills figures, from which initMenu builds a popup menu. The callbacks and listeners receive this
 * activity, and state such as collocations, loadedItems, figures, offset, page and figureId is
 * kept in package-private fields.
 */
package com.ralvevel.attired.ui.find;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.ActionItemAdapter;
import com.ralvevel.attired.adapter.find.CollocationAdapter;
import com.ralvevel.attired.bean.find.ActionItem;
import com.ralvevel.attired.bean.find.CollocationsList;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.ListPopupWindow;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;
import com.ralvevel.attired.views.plaview.PAListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassityListActivity extends BaseActivity implements
		android.view.View.OnClickListener, PAListView.PAListViewListener
{
	private String title;
	TitleBarView titleBar;
	private LinearLayout listContainer;
	private PAListView listView;
	CollocationAdapter categoryAdapter;
	ActionItemAdapter menuAdapter;
	private com.c.a.n<String> request;
	private com.c.a.n<String> figureRequest;
	private boolean ready = true;

	private List<ActionItem> menuItems = new ArrayList<ActionItem>();
	List<FigureList> figures = new ArrayList<FigureList>();
	ListPopupWindow menuWindow;
	/**
	 * Index i here pairs with typeCodes[i]; for example "裤子" is at index 1 and gives type 1.
	 */
	private String[] categoryNames =
	{ "上衣", "裤子", "裙子", "外套", "鞋子", "包包", "配饰", "头饰",
			"其他" };
	private int[] typeCodes =
	{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

	List<CollocationsList> collocations = new ArrayList<CollocationsList>();
	List<CollocationsList> loadedItems = new ArrayList<CollocationsList>();
	/**
	 * Sent as "lenth" and compared with loadedItems' size to decide whether another page may
	 * exist.
	 */
	private int pageSize = 10;
	/**
	 * Sent as "start". It is reset to 0 on refresh and grows by pageSize on each load more.
	 */
	int offset = 0;
	/**
	 * Set to 1 by onRefresh and 2 by onLoadMore; it is not sent with the request.
	 */
	int page = 1;
	/**
	 * Sent as "figure_id"; it starts at 0.
	 */
	int figureId = 0;
	private int typeId;
	/**
	 * True selects the by-type URL and "type" parameter, false the by-brand URL and "brand_id".
	 */
	private boolean useTypeFilter = true;
	private String brandId;
	private String brandName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classity_list);

		title = getIntent().getStringExtra("title");
		brandId = getIntent().getStringExtra("brand_id");
		brandName = getIntent().getStringExtra("brand");
		// A linear scan picks the type code whose name equals the title. For example "外套" gives
		// index 3 and typeId 3. An unmatched title leaves typeId at its default of 0.
		if (!StringUtils.isEmpty(title))
		{
			useTypeFilter = true;
			for (int i = 0; i < categoryNames.length; i++)
			{
				if (title.equals(categoryNames[i]))
				{
					typeId = typeCodes[i];
				}
			}
		}else{
			useTypeFilter = false;
			
		}
		initListView();
		initTitleBar();
		// The first load passes true to show a loading dialog, while refresh and load more pass
		// false.
		loadCollocations(figureId, true);
		loadFigures();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * Changes the whole window's opacity; MenuDismissListener restores it to 1.0f.
	 */
	final void setWindowAlpha(float alpha)
	{
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	private void initListView()
	{
		listContainer = (LinearLayout) findViewById(R.id.ll_palistview);
		listView = (PAListView) listContainer.findViewById(R.id.paListView);
		categoryAdapter = new CollocationAdapter(mContext, collocations,
				R.layout.item_category);
		listView.setAdapter(categoryAdapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new ClassityItemClickListener(this));
	}

	final void initMenu()
	{
		// The first entry has no icon URL, so figures.get(i) corresponds to menu entry i + 1.
		menuItems.add(new ActionItem("全部", R.drawable.menu_icon_gray, null));
		for (int i = 0; i < figures.size(); i++)
		{
			menuItems.add(new ActionItem(figures.get(i).getNickname(),
					R.drawable.menu_icon_gray, figures.get(i).getIcon()));
		}
		menuWindow = new ListPopupWindow(mContext, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		menuAdapter = new ActionItemAdapter(mContext, menuItems,
				R.layout.classity_menu_item);

		menuWindow.setOnDismissListener(new MenuDismissListener());
	}

	class MenuDismissListener implements PopupWindow.OnDismissListener
	{
		@Override
		public void onDismiss()
		{
			// Undoes the dimming and resets the menu button background whenever the popup closes.
			setWindowAlpha(1.0f);
			titleBar.setRightBackground(R.drawable.button_menu);
		}
	}

	/** 设置标题栏样式 */
	private void initTitleBar()
	{
		titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(2);
		titleBar.setRightBarType(3);

		// Category mode shows the category title; brand mode shows the brand name from the intent.
		if (useTypeFilter)
		{
			titleBar.setTitle(title);
		} else
		{
			titleBar.setTitle(brandName);
		}
		titleBar.setRightBackground(R.drawable.button_menu);
		titleBar.setOnTitleBarClickListener(new ClassityTitleBarListener(this));
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public void onRefresh()
	{
		offset = 0;
		page = 1;
		loadCollocations(figureId, false);
	}

	@Override
	public void onLoadMore()
	{
		// A last batch smaller or larger than pageSize, for example 7 of 10, is taken as the end
		// and the spinner just stops. With exactly 10, offset goes from 0 to 10 and the next page
		// is requested. loadedItems starts empty, so load more stops at once until it holds a full
		// page.
		if (loadedItems.size() != pageSize)
		{
			listView.stopLoadMore();
		} else
		{
			offset += pageSize;
			page = 2;
			loadCollocations(figureId, false);
		}

	}

	/**
	 * Ends both the load-more and the refresh indicator at once.
	 */
	final void stopListLoading()
	{
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	private void loadFigures()
	{
		Map<String, String> params = new HashMap<String, String>();
		Prefs.loadUserInfo(mContext);
		params.put("user_id", ConnData.user_id);
		figureRequest = RequestHelper.postRequest(mContext, Constant.FIND_FIGURELIST,
				"speicalList", true, params, new FigureListCallback(this));
	}

	final void loadCollocations(int figureId, boolean loadingDialog)
	{
		Map<String, String> params = new HashMap<String, String>();
		// All values are sent as strings. A null brandId becomes "null" through the + ""
		// concatenation.
		params.put("figure_id", figureId + "");
		params.put("start", "" + offset);
		params.put("lenth", "" + pageSize);
		// Defaults to the by-type URL, which brand mode replaces.
		String requestUrl = Constant.FIND_COLLOCATION_BYTYPE;
		if (useTypeFilter)
		{
			params.put("type", typeId + "");
			requestUrl = Constant.FIND_COLLOCATION_BYTYPE;
		}else{
			params.put("brand_id",brandId + "");
			requestUrl = Constant.FIND_COLLOCATION_BYBRAND;
		}
		request = RequestHelper.postRequest(mContext, requestUrl,
				"getListByType", loadingDialog, params,
				new CollocationsListCallback(this));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The most recently posted list request and the figure request are referenced here.
		if (request != null)
		{
			request.s();
		}
		if (figureRequest != null)
		{
			figureRequest.s();
		}
	}
}
