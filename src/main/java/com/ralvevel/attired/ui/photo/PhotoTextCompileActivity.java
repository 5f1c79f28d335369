/*
 * Runs the text step of an upload. It receives the photo list and figure_id from the intent, shows
 * a remaining-character counter under the text box, and leaves title bar taps to
 * PhotoCompileTitleBarListener. submit shows a loading dialog and queues CompressPhotosTask.
 * PhotoCompileHandler is the shared handler that other classes reach through the handler field.
 */
package com.ralvevel.attired.ui.photo;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/** 上传 - 编辑文字 **/
public class PhotoTextCompileActivity extends BaseActivity{
	private TextView countText;
	EditText contentEdit;
	List<ChoosePhotoResponse> photoList ;
	int figure_id;
	
	/**
	 * Upper bound used by the counter; a count above 120 makes the shown number negative.
	 */
	private final int maxLength = 120;
	Dialog loadingDialog = null;//加载中对话框
	List<String> textLines = new ArrayList<String>();
	TitleBarView titleBar;
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_textcompile);
		photoList = (List<ChoosePhotoResponse>) getIntent().getSerializableExtra("list");
		figure_id = getIntent().getIntExtra("figure_id", 0);
		
	
		initTitleBar();
		initViews();

	}
	
	private void initViews() {
		countText = (TextView) findViewById(R.id.tv_count);
		contentEdit = (EditText) findViewById(R.id.et_compile);
		updateCount(0);
		contentEdit.addTextChangedListener(new DescriptionTextWatcher(this));
	}

	/**
	 * Builds "还可以输入N个字" with three colored spans: the five-character prefix, the number and the
	 * two-character suffix. For count 0, N is "120", so the number spans 5 to 8, resultLength is 3
	 * + 7 = 10, and the suffix span runs from 8 to 10.
	 */
	final void updateCount(int count){
		ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#999999"));
		ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#999999"));
		ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#4ab78a"));
		SpannableStringBuilder builder = new SpannableStringBuilder("还可以输入" + (maxLength - count) + "个字");
		String resultStr  = (maxLength - count) + "";
		int resultLength = resultStr.length() + 7;
		builder.setSpan(span1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(span3, 5, resultStr.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(span2, resultLength -2, resultLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		countText.setText(builder);
	}
	
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setRightText("发布");
		titleBar.setTitle("编辑文字");
		titleBar.setOnTitleBarClickListener(new PhotoCompileTitleBarListener(this));
	}

	final void submit() {
		loadingDialog = DialogUtils.createLoadingDialog(mContext);
		loadingDialog.show();
		// A Handler created here posts to the calling thread's looper, so the task runs after
		// submit returns rather than inside it.
		new Handler().post(new CompressPhotosTask(this));
	}
	
	Handler handler = new PhotoCompileHandler(this);
}
