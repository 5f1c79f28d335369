/*
 * Shows a full-width popup that lists the given strings as tall tappable rows, optionally followed
 * by a cancel button, and reports the tapped row index or a cancel to a SelectListener. The
 * constructor builds every row, its layout params and its click and touch listeners, then
 * configures the PopupWindow. The caller then sets the listener and shows the window. Rows whose
 * checked flag is true start red, touch listeners swap backgrounds while a finger is down, and
 * every tap records its index and dismisses the popup.
 */
package com.ralvevel.attired.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralvevel.attired.R;
import com.ralvevel.attired.views.TextView;

/** 
 * 创建弹出选择列表框的工具类
 *
 */
public class SelectPopupWindow extends PopupWindow {

	private View contentView;
	private LinearLayout listLayout, cancelLayout;
	private LinearLayout[] itemLayouts;
	private LinearLayout.LayoutParams[] itemParams;
	private LinearLayout.LayoutParams cancelParams;
	private TextView[] itemViews;
	/**
	 * Package-visible so CancelTouchListener can change its background. It is created only when
	 * the constructor's cancel flag is true.
	 */
	Button cancelButton;
	private String[] items;
	/**
	 * Optional initial state for each row, which must be the same length as items; null means no
	 * row starts checked.
	 */
	private boolean[] checked;
	private int screenWidth;
	private int fontSize;
	private int buttonHeight;
	private int topHeight;
	private int bottomHeight;
	private int itemPaddingHeight;
	/**
	 * Horizontal space in pixels taken off the screen width for each row and for the cancel
	 * button. For example, a 1080-pixel-wide screen gives 1020-pixel-wide rows.
	 */
	private int sidePadding=60;
	/**
	 * Index of the last tapped entry; it equals items.length when cancel was tapped.
	 */
	private int selectedIndex;
	/**
	 * May stay null, in which case taps only dismiss the popup.
	 */
	private SelectListener listener;
	
	/**
	 * 用于指定列表框里显示的内容
	 * @param context：Activity对象
	 * @param items：字符串数组
	 * @param cancel，是否有取消键
	 */
	public SelectPopupWindow(Context context,String[] items,boolean cancel,boolean[] checked) {
		super(context);
		// 加载列表框显示的布局文件
		LayoutInflater inflater=(LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView=inflater.inflate(R.layout.layout_waselected_window, null);
		this.items=items;
		this.checked=checked;
		// When checked is given with a different length from items, only an error is logged. No
		// rows, size, focus settings or content view are applied, so the inflated layout is never
		// attached.
		if(checked!=null&&checked.length!=items.length){
			Log.e("错误", "选项数组和设置选项的属性的数组长度不相等");
		}else{
			// 获取窗口管理器
			WindowManager wm=(WindowManager)context.
					getSystemService(Context.WINDOW_SERVICE);
			// 获取手机屏幕的宽度
			screenWidth=wm.getDefaultDisplay().getWidth();
			
			// 找到列表框布局文件中的线性布局对象
			listLayout=(LinearLayout)contentView.findViewById(R.id.waselectedLayout);
					
			// 初始化保存布局文件中线性布局对象的数组
			itemLayouts=new LinearLayout[items.length];
					
			// 初始化保存线性布局对象的样式的数组
			itemParams=new LinearLayout.LayoutParams[items.length];
					
			// 初始化保存文本框对象的数组
			itemViews=new TextView[items.length];
					
					
			// 获取预定义的字体大小
			fontSize=context.getResources().getDimensionPixelSize(R.dimen.popFontSize);
					
			// 获取预定义的按钮高度
			buttonHeight=context.getResources().getDimensionPixelSize(R.dimen.btnHeight);
							
			// 获取预定义的上空白高度
			topHeight=context.getResources().getDimensionPixelSize(R.dimen.topHeight);
					
					
			// 获取预定义的下空白高度
			bottomHeight=context.getResources().getDimensionPixelSize(R.dimen.bottomHeight);
					
					
			// 获取预定义的空白高度
			itemPaddingHeight=context.getResources().
					getDimensionPixelSize(R.dimen.paddingHeight);
			// Both branches build rows the same way, except that only this branch picks each row's
			// starting background from checked[i]. Each text view's width is set through
			// getLayoutParams only after addView to its row, because addView is what gives it
			// layout params.
			if(checked!=null){
				for(int i=0;i<items.length;i++){
					// 创建线性布局的对象
					itemLayouts[i]=new LinearLayout(context);
							
					// 创建用于设置线性布局样式的对象，宽度填充满父视图，高度为自适应
					itemParams[i]=new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
							
					// 设置线性布局每个对象之间保留空间
					itemParams[i].setMargins(0, 0, 0, itemPaddingHeight);
							
					// 创建文本框对象
					itemViews[i]=new TextView(context);
							
					// 设置文本框要显示的文字
					itemViews[i].setText(items[i]);
					itemViews[i].setTextColor(Color.BLUE);
					// 设置文本框的背景
					if(checked[i]){
						// Checked rows start red, the same drawable the unchecked rows use as
						// their pressed state, so ItemTouchListener reverses the press feedback
						// for them.
						itemViews[i].setBackgroundResource(R.drawable.redbtbg);
					}else{
						itemViews[i].setBackgroundResource(R.drawable.witebtbg);
					}
					// 设置文本框的高度
					itemViews[i].setHeight(buttonHeight);
							
					// 设置字体属性，字体居中
					itemViews[i].setGravity(android.view.Gravity.CENTER);
							
					// 设置字体大小
					itemViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
							
					// 注册单击事件监听器
					itemViews[i].setOnClickListener(new ItemClickListener(i));
					
					// 注册触屏事件监听器
					itemViews[i].setOnTouchListener(new ItemTouchListener(i));
							
					// 将文本框对象添加到线性布局
					itemLayouts[i].addView(itemViews[i]);
							
					// 设置布局的居中属性
					itemLayouts[i].setGravity(Gravity.CENTER_HORIZONTAL);
							
					// 设置线性布局定设为垂线方向
					itemLayouts[i].setOrientation(LinearLayout.VERTICAL);
							
					// 设置线性布局的样式
					itemLayouts[i].setLayoutParams(itemParams[i]);
							
					// 设置文本框的宽度
					itemViews[i].getLayoutParams().width=
							screenWidth-sidePadding;
							
					// 将线性框对象添加到列表布局文件线性布局对象中
					listLayout.addView(itemLayouts[i], i);
				}
			}else{
				// Without a checked array, every row starts with the white background.
				for(int i=0;i<items.length;i++){
					// 创建线性布局的对象
					itemLayouts[i]=new LinearLayout(context);
									
					// 创建用于设置线性布局样式的对象，宽度填充满父视图，高度为自适应
					itemParams[i]=new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
									
					// 设置线性布局每个对象之间保留空间
					itemParams[i].setMargins(0, 0, 0, itemPaddingHeight);
									
					// 创建文本框对象
					itemViews[i]=new TextView(context);
									
					// 设置文本框要显示的文字
					itemViews[i].setText(items[i]);
					
					itemViews[i].setBackgroundResource(R.drawable.witebtbg);
							
					// 设置文本框的高度
					itemViews[i].setHeight(buttonHeight);
					
					itemViews[i].setTextColor(Color.BLUE);
					// 设置字体属性，字体居中
					itemViews[i].setGravity(android.view.Gravity.CENTER);
							
					// 设置字体大小
					itemViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
							
					// 注册单击事件监听器
					itemViews[i].setOnClickListener(new ItemClickListener(i));
							
					// The touch listener is attached here as well, which works because
					// ItemTouchListener tests checked for null before indexing it.
					itemViews[i].setOnTouchListener(new ItemTouchListener(i));
							
					// 将文本框对象添加到线性布局
					itemLayouts[i].addView(itemViews[i]);
									
					// 设置布局的居中属性
					itemLayouts[i].setGravity(Gravity.CENTER_HORIZONTAL);
									
					// 设置线性布局定设为垂线方向
					itemLayouts[i].setOrientation(LinearLayout.VERTICAL);
									
					// 设置线性布局的样式
					itemLayouts[i].setLayoutParams(itemParams[i]);
									
					// 设置文本框的宽度
					itemViews[i].getLayoutParams().width=
							screenWidth-sidePadding;
									
					// 将线性框对象添加到列表布局文件线性布局对象中
					listLayout.addView(itemLayouts[i], i);
				}
			}
					
			// 判断是否添加取消键
			if(cancel){
				// 创建线性布局对象
				cancelLayout=new LinearLayout(context);
						
				// 创建用于设置线性布局样式的对象，宽度填充满父视图，高度为自适应
				cancelParams=new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
						
				// 设置线性布局上下空白部分
				cancelParams.setMargins(0, topHeight, 0, bottomHeight);
						
				// 创建按钮对象
				cancelButton=new Button(context);
						
				// 设置按钮要显示的文字
				cancelButton.setText("取消");
						
				//设置按钮的背景
				cancelButton.setBackgroundResource(R.drawable.cancelbtbg);
						
				// 设置按钮的高度
				cancelButton.setHeight(buttonHeight);
						
				// 设置字体属性，字体居中
				cancelButton.setGravity(android.view.Gravity.CENTER);
						
				// 设置字体大小
				cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
						
				// 注册单击事件监听器
				cancelButton.setOnClickListener(new ItemClickListener(items.length));
				
				// Cancel clicks use index items.length, one past the last row, which
				// ItemClickListener maps to onCancel. Press feedback comes from
				// CancelTouchListener, which reaches this popup's cancelButton field.
				cancelButton.setOnTouchListener(new CancelTouchListener(this));
						
				// 将按钮对象添加到线性布局
				cancelLayout.addView(cancelButton);
						
				// 设置布局的居中属性
				cancelLayout.setGravity(Gravity.CENTER_HORIZONTAL);
						
				// 设置线性布局定设为垂线方向
				cancelLayout.setOrientation(LinearLayout.VERTICAL);
						
				// 设置线性布局的样式
				cancelLayout.setLayoutParams(cancelParams);
						
				// 设置按钮的宽度
				cancelButton.getLayoutParams().width=
						screenWidth-sidePadding;
						
				// 将线性框对象添加到列表布局文件线性布局对象中
				listLayout.addView(cancelLayout, items.length);
			}
					
			// 设置弹出框的宽度填满屏幕，高度自适应
			this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
			this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
					
			// 设置显示的样式
			this.setAnimationStyle(R.style.PopupAnimation);
					
			// 设置获取焦点，这样才能响应事件
			this.setFocusable(true);
			// PopupWindow only closes on an outside touch when setOutsideTouchable is set and a
			// background drawable is present, which is why an empty BitmapDrawable is set below.
			this.setTouchable(true);
					
			// 设置窗口外可触摸
			this.setOutsideTouchable(true);
					
			// 设置窗口的背景
			this.setBackgroundDrawable(new BitmapDrawable());
					
			// 设置显示的视图为加载的布局视图
			this.setContentView(contentView);
		}
		
		
				
	}
			
	/**
	 * Can be set at any time before a tap; ItemClickListener reads the field when the tap happens.
	 */
	public void setListener(SelectListener listener){
		this.listener=listener;
	}
			
	/**
	 * Used by both the rows and the cancel button; the stored position alone tells them apart.
	 */
	private class ItemClickListener implements OnClickListener{
		
		private int position;
		
		public ItemClickListener(int position) {
			this.position=position;
		}

		@Override
		public void onClick(View v) {
			// 设置用户选中视图的位置
			selectedIndex=position;
			if(listener!=null){
				// position equals items.length only for the cancel button. For example, with 3
				// items the rows report 0 to 2 through onSelect, and the cancel button's position
				// 3 becomes onCancel.
				if(position==items.length){
					listener.onCancel();
				}else{
					listener.onSelect(selectedIndex);
				}
				
			}
			// 当用户选完列表框中的内容后，将列表框消除
			SelectPopupWindow.this.dismiss();
		}
		
	}
	
	/**
	 * onSelect receives a row index from 0 to items.length - 1, and onCancel is for the cancel
	 * button. Closing the popup by an outside touch or the back key calls neither.
	 */
	public interface SelectListener{
		void onSelect(int position);
		void onCancel();
	}
	
	/**
	 * Gives press feedback by swapping backgrounds. Unchecked rows turn red on ACTION_DOWN and
	 * white again on ACTION_UP or ACTION_CANCEL, and checked rows do the reverse.
	 */
	private class ItemTouchListener implements OnTouchListener{
		private int position;
		
		public ItemTouchListener(int position){
			this.position=position;
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(checked!=null&&checked[position]){
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					itemViews[position].setBackgroundResource(R.drawable.witebtbg);
				}else if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL){
					itemViews[position].setBackgroundResource(R.drawable.redbtbg);
				}
			}else{
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					itemViews[position].setBackgroundResource(R.drawable.redbtbg);
				}else if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL){
					itemViews[position].setBackgroundResource(R.drawable.witebtbg);
				}
			}
			// Returning false lets the row's click listener still run after the touch.
			return false;
		}
		
	}
}
