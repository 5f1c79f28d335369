/*
 * Focusable popup holding a ListView inflated from listview_popup, with an icon that dismisses it.
 * The constructor sets size, touch behaviour and background, and initViews wires the views. Each
 * showBelow call rebinds the adapter and item listener. It then places the popup at the bottom
 * edge of the anchor in screen coordinates.
 */
package com.ralvevel.attired.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ConnData;

public class ListPopupWindow extends PopupWindow {
	private ListView listView;
	private boolean needsRefresh;
	/**
	 * A reused buffer that getLocationOnScreen fills with the anchor's x and y.
	 */
	private final int[] location;
	private Rect anchorRect;
	private int gravity;
	private Context context;
	private int screenWidth, screenHeight;

	public ListPopupWindow(Context context, int width, int height) {
		gravity = Gravity.NO_GRAVITY;
		location = new int[2];
		anchorRect = new Rect();
		this.context = context;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		screenWidth = DensityUtils.getScreenSize(this.context)[0];
		screenHeight = DensityUtils.getScreenSize(this.context)[1];
		setWidth(width);
		setHeight(height);
		// A non-null background lets outside touches dismiss the popup on older Android versions.
		ColorDrawable dw = new ColorDrawable(0x55000000); // 背景颜色
		setBackgroundDrawable(dw);
		setContentView(LayoutInflater.from(this.context).inflate(R.layout.listview_popup, null));
		initViews();
	}

	private void initViews() {
		listView = (ListView) getContentView().findViewById(R.id.popup_listview);
		LinearLayout ll = (LinearLayout) getContentView().findViewById(R.id.ll_popup);
		ImageView imageView = (ImageView) getContentView().findViewById(R.id.id_dismiss);
		imageView.setOnClickListener(new PopupDismissListener(ListPopupWindow.this));
		// The list area is ConnData.screenHeight minus 200 dp, converted to pixels by
		// DensityUtils.dip2px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConnData.screenHeight
				- DensityUtils.dip2px(context, 200f));
		ll.setLayoutParams(params);
	}

	public void showBelow(View anchor, ListAdapter adapter,
			android.widget.AdapterView.OnItemClickListener listener) {
		anchor.getLocationOnScreen(location);
		anchorRect.set(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());
		bindAdapter(adapter, listener);
		// With NO_GRAVITY, the offsets are measured from the window's top-left. For example, an
		// anchor at y 200 with height 96 places the popup's top at y 296 and its left edge at x 0.
		showAtLocation(anchor, gravity, 0, anchorRect.bottom);
	}

	private void bindAdapter(ListAdapter adapter,
			android.widget.AdapterView.OnItemClickListener listener) {
		needsRefresh = false;
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
	}
}
