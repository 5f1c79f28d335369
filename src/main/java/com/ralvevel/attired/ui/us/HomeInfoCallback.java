/*
 * Fills the user's own home page in UsHomeFragment from a profile reply: nickname, fan and
 * following counts, avatar, header background, signature, and the collocation list shown by
 * categoryAdapter. Only return code "1" changes anything; onFinish and onError are empty.
 */
package com.ralvevel.attired.ui.us;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.c.a.r;
import com.ralvevel.attired.bean.us.UsHomeResponse;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;

class HomeInfoCallback implements ResponseCallback<String> {
   HomeInfoCallback(UsHomeFragment fragment1) {this.fragment = fragment1;}
   final UsHomeFragment fragment;
   
    @Override
	public void onSuccess(int what, r<String> response) {
    	 if(response != null){
    		 UsHomeResponse result = fragment.gson.fromJson(response.d(), UsHomeResponse.class);
    		 if(result.getReturn_code().equals("1")){
    			 fragment.nameText.setText(result.getNickname());
    			 // getAttention_count feeds the fans label and getAttention_count_1 feeds the
    			 // following label.
    			 fragment.fansCount.setText("粉丝："+result.getAttention_count());
    			 fragment.attentionCount.setText("关注："+result.getAttention_count_1());
    			 ImageLoaderHelper.displayUserIcon(result.getUser_icon()+"", fragment.photoImage);
    			 // The header height is five eighths of the screen width. For example, a width of
    			 // 1080 gives 1080/8 = 135, and 135 × 5 = 675 pixels.
    			 fragment. headerBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, ConnData.screenWidth/8*5));
    			 ImageLoaderHelper.displayHeadImage(result.getBack_image()+"",fragment. headerBg);
    			 fragment.headerBg.setScaleType(ImageView.ScaleType.FIT_XY);
    			 // A blank signature and the literal text "null" both show the edit-tag prompt
    			 // instead of a signature.
    			 if(StringUtils.isEmpty(result.getSignature()) || "null".equals(result.getSignature()))
    				 fragment.signatureText.setText("编辑标签");
    			 else
    				 fragment.signatureText.setText("签名："+ result.getSignature()); 
    			 fragment.collocations.clear();
    			 // The field is pointed at the new list, which is then passed to the adapter's
    			 // notifyDataSetChanged overload.
    			 fragment.collocations=result.getCollocation_list();
    			 fragment.categoryAdapter.notifyDataSetChanged(fragment.collocations);
    		 }
    	 }
	}
    @Override
	public void onFinish(int what) {}
	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {}
}
