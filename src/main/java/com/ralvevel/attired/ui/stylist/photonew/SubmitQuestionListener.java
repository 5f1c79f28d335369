/*
 * Validates the question form from its title bar and prepares it for submission. "right" checks
 * three things in order: that the description is non-empty, that at least one style is chosen,
 * and, unless intentType is "NoPicture", that a picture path exists. Each failure shows a toast
 * and stops. On success, it rebuilds the static questionParams and calls checkFigurePic, leaving
 * requestTag on the activity for QuestionCheckCallback to reuse.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.widget.Toast;

import com.ralvevel.attired.bean.CommonTypeResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;

class SubmitQuestionListener implements TitleBarView.OnTitleBarClickListener {

	final DressQuestionActivity activity;

	SubmitQuestionListener(DressQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String id) {
		if (id.equals("left")) {
			ActivityJump.Back(activity.mContext);
		} else if (id.equals("right")) {
			if (!StringUtils.isEmpty(activity.contentEdit.getText().toString())) {
				CommonTypeResponse temp;
				// 组合选中的tag
				activity.requestTag = "";
				for (int i = 0; i < activity.styleOptions.size(); i++) {
					temp = activity.styleOptions.get(i);
					if (temp.isChoice()) {
						if (StringUtils.isEmpty(activity.requestTag)) {
							activity.requestTag = String.valueOf(temp.getId());
						} else {
							activity.requestTag += "," + temp.getId();
						}
					}
				}
				// Every validation failure returns before questionParams is replaced, so a
				// rejected tap leaves the previous questionParams untouched.
				if (StringUtils.isEmpty(activity.requestTag)) {
					Toast.makeText(activity.mContext, "请选择风格", Toast.LENGTH_SHORT).show();
				} else {
					// type is 1 for a question with pictures and 2 for "NoPicture". Type 1 needs a
					// non-empty pictureListPath because picture_url_one reads index 0.
					int type = 1;
					if (!"NoPicture".equals(activity.intentType)) {
						type = 1;
						if (activity.pictureListPath.size() == 0) {
							Toast.makeText(activity.mContext, "请选择要上传的图片", Toast.LENGTH_SHORT).show();
							return;
						}
					} else {
						type = 2;
					}
					// questionParams is static and is replaced on each submit. The three picture
					// fields default to empty strings, and only the first three pictureListPath entries are
					// used.
					DressQuestionActivity.questionParams = new HashMap<String, String>();
					DressQuestionActivity.questionParams.put("user_id", ConnData.user_id);
					DressQuestionActivity.questionParams.put("figure_id", ConnData.userFigure.getId() + "");
					DressQuestionActivity.questionParams.put("type", type + "");
					DressQuestionActivity.questionParams.put("picture_url_one", "");
					DressQuestionActivity.questionParams.put("picture_url_two", "");
					DressQuestionActivity.questionParams.put("picture_url_three", "");
					// For example, with two paths, picture_url_one and picture_url_two are filled
					// and picture_url_three stays "".
					if (type == 1) {
						DressQuestionActivity.questionParams.put("picture_url_one", activity.pictureListPath.get(0));// 此处默认必须上传一张图片，如果没有，就不能调用本接口；
						if (activity.pictureListPath.size() > 1) {
							DressQuestionActivity.questionParams.put("picture_url_two", activity.pictureListPath.get(1));// 如有其他照片，可以再上传
						}
						if (activity.pictureListPath.size() > 2) {
							DressQuestionActivity.questionParams.put("picture_url_three", activity.pictureListPath.get(2)); // 如有其他照片，可以再上传
						}
					}
					DressQuestionActivity.questionParams.put("content", activity.contentEdit.getText().toString());// 描述搭配问题（用户提交的内容）
					DressQuestionActivity.questionParams.put("label", activity.requestTag);// 风格字典的类型，id逗号隔开
					// These four fields are always sent with the fixed value "1", whatever the
					// form holds.
					DressQuestionActivity.questionParams.put("skin_color", "1");
					DressQuestionActivity.questionParams.put("figure", "1");
					DressQuestionActivity.questionParams.put("style", "1");
					DressQuestionActivity.questionParams.put("dissatisfied", "1");
					// checkFigurePic is reached only after questionParams is fully filled.
					activity.checkFigurePic();
				}

			} else {
				Toast.makeText(activity.mContext, "请输入问题描述", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
