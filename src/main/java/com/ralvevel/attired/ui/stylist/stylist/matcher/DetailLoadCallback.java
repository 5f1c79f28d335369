/*
 * Turns the detail reply for one collocation question into screen content on
 * CollocationQuestionItemActivity. onSuccess parses the response string into activity.itemDetail.
 * Only when the return code is "1" does it fill the user header, set the four-dimension button and
 * append photo URLs to paired lists for addImages. It also decodes comma-separated style and
 * defect codes into text, copies profile fields onto the activity and adds recommended-style
 * labels. The finish and error callbacks do nothing.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.view.View;

import com.ralvevel.attired.bean.matcher.CollocationQuestionItemDetail;
import com.ralvevel.attired.common.enumtype.DefectTypeEnum;
import com.ralvevel.attired.common.enumtype.FigureTypeEnum;
import com.ralvevel.attired.common.enumtype.SkinTypeEnum;
import com.ralvevel.attired.common.enumtype.StyleTypeEnum;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class DetailLoadCallback implements ResponseCallback<String> {
		
	final CollocationQuestionItemActivity activity;
	
	DetailLoadCallback(CollocationQuestionItemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, com.c.a.r<String> response) {
		if(response == null)
			return;
		
		activity.itemDetail = activity.gson.fromJson(response.d(),CollocationQuestionItemDetail.class);
		if(activity.itemDetail.getReturn_code().equals("1")){
			if(!StringUtils.isEmpty(activity.itemDetail.getU_icon()))
				ImageLoaderHelper.displayUserIcon(activity.itemDetail.getU_icon(), activity.userIcon);
			activity.userName.setText(activity.itemDetail.getU_name());
			
			activity.shape =activity.itemDetail.getFigure();
			activity.shapeText.setText(FigureTypeEnum.getValue(activity.itemDetail.getFigure()));
			
			if(activity.itemDetail.getHeight()!=0)
				activity.userHeightCm.setText(activity.itemDetail.getHeight()+"cm");
			if(activity.itemDetail.getWeight()!=0)
				activity.userWeightKg.setText(activity.itemDetail.getWeight()+"kg");
			
			if(activity.itemDetail.getContent()!=null)
				activity.detailContent.setText(activity.itemDetail.getContent());
			
			// ish_four_dims picks the button state: "0" only relabels it, "1" hides it, and "2"
			// relabels it and makes it unclickable. Any other value leaves the button as the
			// layout made it.
			if("0".equals(activity.itemDetail.getIsh_four_dims())){
				activity.findDataButton.setText("索要四围");
			}
			
			if("1".equals(activity.itemDetail.getIsh_four_dims())){
				activity.findDataButton.setVisibility(View.GONE);
			}

			if("2".equals(activity.itemDetail.getIsh_four_dims())){
				activity.findDataButton.setText("已索要");
				activity.findDataButton.setClickable(false);
			}
			
			// bodyTags and imageUrls are kept in step, index for index. The face photo always goes
			// in, and each body photo goes in only when its URL is non-empty, paired with its _l
			// counterpart. These lists are appended to, not cleared, so a second successful load
			// adds the entries again.
			activity.bodyTags.add(activity.itemDetail.getFace_pic_url());
			activity.imageUrls.add(activity.itemDetail.getFace_pic_url_l());
			if(!activity.itemDetail.getBody_pic_url_one().isEmpty()){
				activity.bodyTags.add(activity.itemDetail.getBody_pic_url_one());
				activity.imageUrls.add(activity.itemDetail.getBody_pic_url_one_l());
			}
			if(!activity.itemDetail.getBody_pic_url_two().isEmpty()){
				activity.bodyTags.add(activity.itemDetail.getBody_pic_url_two());
				activity.imageUrls.add(activity.itemDetail.getBody_pic_url_two_l());
			}
			
			// Only item type 1 reads up to three outfit pictures. labelTexts and colorNames
			// receive them in the same paired way and later feed userCollocationLayout.
			if(activity.itemType==1){
				if(!StringUtils.isEmpty(activity.itemDetail.getPic_url_one())){
					activity.labelTexts.add(activity.itemDetail.getPic_url_one());
					activity.colorNames.add(activity.itemDetail.getPic_url_one_l());
				}
				if(!StringUtils.isEmpty(activity.itemDetail.getPic_url_two())){
					activity.labelTexts.add(activity.itemDetail.getPic_url_two());
					activity.colorNames.add(activity.itemDetail.getPic_url_two_l());
				}
				if(!StringUtils.isEmpty(activity.itemDetail.getPic_url_three())){
					activity.labelTexts.add(activity.itemDetail.getPic_url_three());
					activity.colorNames.add(activity.itemDetail.getPic_url_three_l());
				}
			}
			
			
			activity.faceColor=activity.itemDetail.getS_color();
			activity.styleNames.add(SkinTypeEnum.getValue(activity.itemDetail.getS_color()));
			activity.styleNames.add(FigureTypeEnum.getValue(activity.itemDetail.getFigure()));
			activity.style=activity.itemDetail.getStyle();
			activity.defect=activity.itemDetail.getDefect();

			
			// Both fields are comma-separated integer codes. An empty field gives no entries.
			String[] styless = StringUtils.isEmpty(activity.style) ? new String[0] : activity.style.split(",");
			String[] defectss = StringUtils.isEmpty(activity.defect) ? new String[0] : activity.defect.split(",");
			String style="";
			// Joins the decoded names with "、": for style "2,5" the result is the name for 2, then
			// "、", then the name for 5. Integer.parseInt throws NumberFormatException on any entry
			// that is not a plain integer, such as " 5" with a leading space.
			for(int i=0;i<styless.length;i++){
				if(StringUtils.isEmpty(style)){
					style=StyleTypeEnum.getValue(Integer.parseInt(styless[i]));
				}else{					
					style=style+ "、" + StyleTypeEnum.getValue(Integer.parseInt(styless[i]));
				}
			}
			String defect="";
			for(int i=0;i<defectss.length;i++){
				if(StringUtils.isEmpty(defect)){
					defect=DefectTypeEnum.getValue(Integer.parseInt(defectss[i]));
				}else{					
					defect=defect+ "、" + DefectTypeEnum.getValue(Integer.parseInt(defectss[i]));
				}
			}
			
			// The sentence always holds the skin, style and defect text. The four measurements are
			// added only when ish_four_dims is "1", the same case that hides the request button.
			String label = "肤色为" + SkinTypeEnum.getValue(activity.itemDetail.getS_color()) + "，风格偏向于"
					+style+ "，对自己"+defect+"不满意。";
			if(activity.itemDetail.getIsh_four_dims().equals("1")){
				label+="四围分别为：" + activity.itemDetail.getS_width() + "CM、" + activity.itemDetail.getBust() + "CM、"
						+ activity.itemDetail.getWaist() + "CM、" + activity.itemDetail.getHip() + "CM。";
			}

			// Appending "" turns the numeric gender into text, so 2 becomes "2" and maps to the
			// female label. Codes other than 1, 2 and 3 leave the gender text empty.
			activity.gender=activity.itemDetail.getGender()+"";
			String gender="";
			if(!StringUtils.isEmpty(activity.gender)){
				if (activity.gender.equals("1")) {
					gender="男";
				} else if (activity.gender.equals("2")) {
					gender="女";
				} else if (activity.gender.equals("3")) {
					gender="全部";
				}
			}
			
			// info joins gender, skin, figure, style, defect, height and weight into one string
			// kept on the activity. Unlike the header, it includes height and weight even when
			// they are zero.
			activity.info=gender+"，" + SkinTypeEnum.getValue(activity.itemDetail.getS_color()) + ","
					+ FigureTypeEnum.getValue(activity.itemDetail.getFigure()) + "，" +style+ "，"+
					defect +"，" + activity.itemDetail.getHeight() + "CM，" + activity.itemDetail.getWeight() + "KG";
			activity.labelText.setText(label);
			activity.addImages(activity.imageUrls,activity.bodyTags,activity.userImageLayout);
			if(activity.itemType==1)
				activity.addImages(activity.colorNames,activity.labelTexts,activity.userCollocationLayout);
			
			// r_style holds comma-separated style codes, each decoded into one label. An empty
			// r_style adds no labels.
			if(!StringUtils.isEmpty(activity.itemDetail.getR_style())){				
				String[] styles = activity.itemDetail.getR_style().split(",");
				List<String> labels = new ArrayList<String>();
				for (int i = 0; i < styles.length; i++) {
					labels.add(StyleTypeEnum.getValue(Integer.parseInt(styles[i])));
				}
				activity.addLabels(labels, activity.labelLayout, true);
			}
		}		
		
		// Cleared on every path once a response was parsed, whatever the return code, so later
		// code must read the copied activity fields instead.
		activity.itemDetail=null;
		
	}

	@Override
	public void onFinish(int statusCode) {
		
	}

	@Override
	public void onError(int errorCode, String msg,Object errorObj, CharSequence responseString) {
		
	}
}
