/*
 * Binds the bottom strip of photo-processing choices. The cell at position 0 stands for the
 * original picture and shows the first-label on an orange background, while later cells show their
 * name with no background. The selector mark follows each item's isChoice flag, so which cell
 * looks selected depends only on the data.
 */
package com.ralvevel.attired.adapter.photo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.photo.PhotoDisposeBottomResponse;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class PhotoDisposeBottomAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object item) {
		this.bindDisposeItem(holder, (PhotoDisposeBottomResponse)item);
	}

	public PhotoDisposeBottomAdapter(Context context, List<?> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * 绑定照片处理底部图片。
	 * @param holder item视图
	 * @param photoDisposeBottomResponse
	 */
	public void bindDisposeItem(ViewHolder holder, PhotoDisposeBottomResponse photoDisposeBottomResponse) {
		ImageView iv_selector = (ImageView) holder.getView(R.id.iv_selector);
		ImageView iv_picture = (ImageView) holder.getView(R.id.iv_picture);
		TextView tv_first = (TextView) holder.getView(R.id.tv_first);
		TextView tv_picture_name = (TextView) holder.getView(R.id.tv_picture_name);
		iv_selector.setVisibility(View.INVISIBLE);
		if(holder.getPosition() == 0){
			//item为原图
			tv_first.setVisibility(View.VISIBLE);
			tv_picture_name.setVisibility(View.INVISIBLE);
			iv_picture.setBackgroundResource(R.color.color_orange);
		}else{
			tv_first.setVisibility(View.INVISIBLE);
			tv_picture_name.setVisibility(View.VISIBLE);
			// Resource 0 removes the background, which clears the orange left on a recycled view
			// that was once position 0.
			iv_picture.setBackgroundResource(0);
		}
		if(photoDisposeBottomResponse.isChoice()){
			//item选中
			iv_selector.setVisibility(View.VISIBLE);
		}else{
			//item未选中
			iv_selector.setVisibility(View.INVISIBLE);
		}
	}
}
