/*
 * Builds dialogs from layout resources: a loading spinner, a nine-option detail menu, one- and
 * two-button message dialogs, a delete prompt, a similarity box, an edit box, a two-choice picker
 * and a full-screen image. Every method except the loading one creates a Dialog in the myDialog
 * style, finds its child views through the window's decor view, wires small listener classes and
 * usually shows it. createLoadingDialog and showOneButtonDialog return their dialog without
 * showing it. Only the detail menu shares state: its dialog and selection count live in static
 * fields that the menu listeners and DetailsRequestCallback read and update.
 */
package com.ralvevel.attired.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogUtils {
	/**
	 * Number of detail-menu options currently selected. showDetailsMenu resets it,
	 * ChoiceClickListener recomputes it on each toggle, and SubmitClickListener reads it to refuse
	 * an empty submit.
	 */
	static int selectedCount=0;
	/**
	 * The detail menu opened most recently. The close icon and a successful details request both
	 * dismiss it through this field, so opening a new menu replaces the reference to any earlier
	 * one.
	 */
	static Dialog dialog;

	/**
	 * Returns a dialog whose image is already turning with the loading animation, without showing
	 * it; the caller must show and dismiss it. Back can cancel it, but a touch outside cannot.
	 */
	public static Dialog createLoadingDialog(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// 加载布局文件到布局加载器，返回要加载的布局
		View v = inflater.inflate(R.layout.loading_dialog, null);
		// 加载布局文件里面的控件
		ImageView loadingImageView = (ImageView) v.findViewById(R.id.loading);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		// 加载动画，用于循环渲染图片，使图片转圈
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.loading);
		// 执行动画
		loadingImageView.startAnimation(animation);

		// 创建dialog
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		// true表示可以用退键取消对话框
		loadingDialog.setCancelable(true);
		// 设置对话框的视图，以及指定视图的布局参数，宽高都填满整个视图
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// false表示无法用点击外部关闭对话框
		loadingDialog.setCanceledOnTouchOutside(false);
		return loadingDialog;
	}
	
	/**
	 * Opens the detail menu for the item id. Each of the nine options starts unselected, with a
	 * gray frame, gray label and move-out icon. Tapping an option toggles it, the close icon
	 * dismisses the menu, and the confirm text submits the selected parts.
	 */
	public static void showDetailsMenu(final Context context,String id){
		// Resets the shared count so SubmitClickListener does not see selections left over from an
		// earlier menu.
		selectedCount=0;
		// Stored in the static field before the listeners are wired, so listeners that close the
		// menu through DialogUtils.dialog reach this instance.
		dialog=new Dialog(context, R.style.myDialog);
		dialog.setContentView(R.layout.details_menu);
		
		
		// Every view is looked up after setContentView, so details_menu must contain each id used
		// below.
		ImageView submitButton=(ImageView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_close);
		TextView btnTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_sure);
		RelativeLayout rLayout1=(RelativeLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.menu_item_1);
		LinearLayout lLayout1=(LinearLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.ll_menu_item_1);
		RelativeLayout rLayout2=(RelativeLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.menu_item_2);
		LinearLayout lLayout2=(LinearLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.ll_menu_item_2);
		RelativeLayout rLayout3=(RelativeLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.menu_item_3);
			LinearLayout lLayout3=(LinearLayout) dialog.getWindow().
					getDecorView().findViewById(R.id.ll_menu_item_3);
		RelativeLayout rLayout4=(RelativeLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.menu_item_4);
			LinearLayout lLayout4=(LinearLayout) dialog.getWindow().
					getDecorView().findViewById(R.id.ll_menu_item_4);
		RelativeLayout rLayout5=(RelativeLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.menu_item_5);
			LinearLayout lLayout5=(LinearLayout) dialog.getWindow().
					getDecorView().findViewById(R.id.ll_menu_item_5);
		RelativeLayout rLayout6=(RelativeLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.menu_item_6);
			LinearLayout lLayout6=(LinearLayout) dialog.getWindow().
					getDecorView().findViewById(R.id.ll_menu_item_6);
		RelativeLayout rLayout7=(RelativeLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.menu_item_7);
			LinearLayout lLayout7=(LinearLayout) dialog.getWindow().
					getDecorView().findViewById(R.id.ll_menu_item_7);
		RelativeLayout rLayout8=(RelativeLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.menu_item_8);
			LinearLayout lLayout8=(LinearLayout) dialog.getWindow().
					getDecorView().findViewById(R.id.ll_menu_item_8);
		RelativeLayout rLayout9=(RelativeLayout) dialog.getWindow().
				getDecorView().findViewById(R.id.menu_item_9);
			LinearLayout lLayout9=(LinearLayout) dialog.getWindow().
					getDecorView().findViewById(R.id.ll_menu_item_9);
				
		// llList holds the inner layouts that contain each option's icon and label. rlList holds
		// the outer frames that receive taps and background changes.
		List<LinearLayout> llList=new ArrayList<LinearLayout>();
		final List<RelativeLayout> rlList=new ArrayList<RelativeLayout>();
		
		// Options are added in order 1 to 9, and that order is the index used by every parallel
		// list and array below.
		llList.add(lLayout1);
		llList.add(lLayout2);
		llList.add(lLayout3);
		llList.add(lLayout4);
		llList.add(lLayout5);
		llList.add(lLayout6);
		llList.add(lLayout7);
		llList.add(lLayout8);
		llList.add(lLayout9);
		
		rlList.add(rLayout1);
		rlList.add(rLayout2);
		rlList.add(rLayout3);
		rlList.add(rLayout4);
		rlList.add(rLayout5);
		rlList.add(rLayout6);
		rlList.add(rLayout7);
		rlList.add(rLayout8);
		rlList.add(rLayout9);
		
		List<ImageView> iList=new ArrayList<ImageView>();
		List<TextView> tList=new ArrayList<TextView>();
		final List<Boolean> bList=new ArrayList<Boolean>();
		// Selected and unselected icons for each option index. Like textArr, each array holds nine
		// entries to match the nine layouts, because the loop indexes them all by the same i.
		int[] icon_moveON={R.drawable.menu_icon_01_moveon,
				R.drawable.menu_icon_02_moveon,
				R.drawable.menu_icon_03_moveon,
				R.drawable.menu_icon_04_moveon,
				R.drawable.menu_icon_05_moveon,
				R.drawable.menu_icon_06_moveon,
				R.drawable.menu_icon_07_moveon,
				R.drawable.menu_icon_08_moveon,
				R.drawable.menu_icon_09_moveon
		};
		int[] icon_moveOut={R.drawable.menu_icon_01_moveout,
				R.drawable.menu_icon_02_moveout,
				R.drawable.menu_icon_03_moveout,
				R.drawable.menu_icon_04_moveout,
				R.drawable.menu_icon_05_moveout,
				R.drawable.menu_icon_06_moveout,
				R.drawable.menu_icon_07_moveout,
				R.drawable.menu_icon_08_moveout,
				R.drawable.menu_icon_09_moveout
		};
		String[] textArr=
			{
				"上衣","裤子","裙子","外套","鞋子","包包",
				"头饰","配饰","其他"
			};
		// The item id is passed on to SubmitClickListener and from there to requestDetails as the
		// id parameter.
		final String value=id;
		// Fills iList, tList and bList in one pass, so entry i exists before option i's listener
		// is created. Every listener shares the same list objects, so a toggle by one option is
		// seen by the count computed in any other.
		for(int i=0;i<llList.size();i++){
			iList.add((ImageView)llList.get(i).findViewById(R.id.iv_menu_item));
			tList.add((TextView)llList.get(i).findViewById(R.id.tv_menu_item));
			iList.get(i).setImageResource(icon_moveOut[i]);
			tList.get(i).setText(textArr[i]);
			tList.get(i).setTextColor(context.getResources().
					getColor(R.color.color_gray_999999));
			rlList.get(i).setBackgroundResource(R.drawable.btn_frame_gray);
			bList.add(false);
			rlList.get(i).setOnClickListener(new ChoiceClickListener(bList,i,tList,context,iList,icon_moveOut,
					rlList,icon_moveON,btnTextView));
		}
		// The close icon dismisses the menu through the static dialog field, not through a
		// reference to this local dialog.
		submitButton.setOnClickListener(new CloseClickListener());
		// Given bList and textArr so it can join the labels of the selected options in index
		// order.
		btnTextView.setOnClickListener(new SubmitClickListener(bList,textArr,context,value));
		// Back and outside touches also close the menu, without sending anything.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * Posts the item id, the current user id from ConnData and the comma-joined part names to the
	 * WANT_DETAILS endpoint. The reply goes to DetailsRequestCallback, which closes the detail
	 * menu on success.
	 */
	public static void requestDetails(Context context,String id,String part){
		Map<String,String> params=new HashMap<String,String>();
		params.put("id", id);
		params.put("user_id", ConnData.user_id);
		params.put("part", part);
		RequestHelper.postRequest(context, Constant.WANT_DETAILS, "wantDetails", true, 
				params, new DetailsRequestCallback(context));
	}
	
	/**
	 * Builds, but does not show, a dialog with a title, a message and one button whose click goes
	 * to the caller's listener. Back and outside touches cannot close it, so closing it is left to
	 * the caller.
	 */
	public static Dialog showOneButtonDialog(Context context,
			String title,String content,OnClickListener listener){
		Dialog dialog=new Dialog(context,R.style.myDialog);
		dialog.setContentView(R.layout.dialog_one_button);
		TextView titleTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.tv_title);
		TextView contentTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.tv_content);
		TextView buttonTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_sure);
		contentTextView.setText(content);
		// An empty title falls back to the default prompt title.
		if(StringUtils.isEmpty(title)){
			titleTextView.setText("提示");
		}else{
			titleTextView.setText(title);
		}
		// Only the register introduction text is left-aligned; any other message keeps the gravity
		// set in the layout.
		if(content.equals(context.getResources()
				.getString(R.string.register_thrid_dialog_introduce))){
			contentTextView.setGravity(Gravity.LEFT);
		}
		buttonTextView.setOnClickListener(listener);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
	
	/**
	 * Shows a dialog whose single text view is both the message and the button, because the
	 * listener is attached to that text. A touch outside closes the dialog.
	 */
	public static Dialog showDeleteDialog(Context context,
			String content,OnClickListener listener){
		Dialog dialog=new Dialog(context,R.style.myDialog);
		dialog.setContentView(R.layout.delete_cope_dialog);
		TextView contentTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.tv_delete);
		contentTextView.setText(content);
		contentTextView.setOnClickListener(listener);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Shows the similarity and introduction texts with a close icon that dismisses the dialog.
	 * Nothing is returned, so callers cannot close it themselves.
	 */
	public static void showSimilarityDialog(Context context,
			String similarity,String introduce){
		Dialog dialog=new Dialog(context,R.style.myDialog);
		dialog.setContentView(R.layout.dialog_adapter_simi);
		
		TextView similarityTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.tv_similarity);
		TextView introduceTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.tv_introduce);
		ImageView buttonBtnView=(ImageView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_close);
		
		similarityTextView.setText(similarity);
		introduceTextView.setText(introduce);
		buttonBtnView.setOnClickListener(new DismissDialogListener(dialog));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
	}
	
	/**
	 * The content parameter comes before the title parameter here, unlike showOneButtonDialog. The
	 * sure button calls the caller's listener, the quit button gets a CancelDialogListener for
	 * this dialog, and the dialog is both shown and returned.
	 */
	public static Dialog showDoubleButtonDialog(Context context,
			String content,String title,OnClickListener listener){
		Dialog dialog=new Dialog(context,R.style.myDialog);
		dialog.setContentView(R.layout.dialog_double_button);
		TextView titleTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.tv_title);
		TextView contentTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.tv_content);
		TextView buttonTextView1=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_quit);
		TextView buttonTextView2=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_sure);
		contentTextView.setText(content);
		if(StringUtils.isEmpty(title)){
			titleTextView.setText("提示");
		}else{
			titleTextView.setText(title);
		}
		buttonTextView2.setOnClickListener(listener);
		buttonTextView1.setOnClickListener(new CancelDialogListener(dialog));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Used by the edit and choice dialogs to hand a string result back to the caller.
	 */
	public static interface StringCallback{
		void onSelected(String string);
	}
	
	/**
	 * Shows an edit dialog with a title and a unit label beside the input. The confirm button
	 * passes the input field, title, callback and dialog to InputValidateListener, and the cancel
	 * button goes to CloseDialogListener.
	 */
	public static Dialog showEditDialog(Context context,String title,String unit,StringCallback callback){
		Dialog dialog=new Dialog(context,R.style.myDialog);
		dialog.setContentView(R.layout.dialog_edittext);
		
		TextView titleTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.tv_title);
		EditText editview=(EditText) dialog.getWindow().
				getDecorView().findViewById(R.id.et_content);
		TextView cancelButton=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_quit);
		TextView confirmButton=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_sure);
		TextView unitTextView=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.tv_unit);
		
		unitTextView.setText(unit);
		titleTextView.setText(title);
		editview.requestFocus();
		confirmButton.setOnClickListener(new InputValidateListener(
				editview,context,title,callback,dialog));
		cancelButton.setOnClickListener(new CloseDialogListener(dialog));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Shows a two-button picker. The top button goes to DismissCallbackListener, and the bottom
	 * one goes to ConfirmClickListener, which dismisses the dialog and reports "2".
	 */
	public static Dialog showChoiceDialog(Context context,StringCallback callback){
		Dialog dialog=new Dialog(context,R.style.myDialog);
		dialog.setContentView(R.layout.dialog_choice_double);
		
		TextView buttonTextView1=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_top);
		TextView buttonTextView2=(TextView) dialog.getWindow().
				getDecorView().findViewById(R.id.btn_bottom);
		
		
		buttonTextView1.setOnClickListener(new DismissCallbackListener(dialog,callback));
		buttonTextView2.setOnClickListener(new ConfirmClickListener(dialog,callback));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Shows the image at mediumPicUrl, sized to the screen width and height stored in ConnData and
	 * loaded through ImageLoaderHelper.displayGrayImage. Tapping the image closes the dialog.
	 */
	public static void showBigBitmap(Context context,String mediumPicUrl){
		Dialog dialog=new Dialog(context,R.style.myDialog);
		dialog.setContentView(R.layout.dialog_bigbitmap);
		
		ImageView bitmapImageView=(ImageView) dialog.getWindow().
				getDecorView().findViewById(R.id.iv_bitmap);
		bitmapImageView.setLayoutParams(new LinearLayout.LayoutParams(ConnData.screenWidth, ConnData.screenHeight));
		
		ImageLoaderHelper.displayGrayImage(mediumPicUrl, bitmapImageView);
		bitmapImageView.setOnClickListener(new DismissClickListener(dialog));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
}
