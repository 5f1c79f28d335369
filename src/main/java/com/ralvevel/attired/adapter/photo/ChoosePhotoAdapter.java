/*
 * Binds picked-photo grid cells. Each ChoosePhotoResponse is either the "add" placeholder, drawn
 * as an add icon with no remove button, or a real photo loaded through ImageLoaderHelper with a
 * visible remove button. Remove taps go through a RemoveClickListener created on each bind. That
 * listener reads the removeListener field at click time and reports the holder's position, so
 * setRemoveListener must run before any remove tap.
 */
package com.ralvevel.attired.adapter.photo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;

import java.util.List;

public class ChoosePhotoAdapter extends CommonAdapter {

	/**
	 * Read by RemoveClickListener on each click; it stays null until setRemoveListener is called.
	 */
	OnRemoveClickListener removeListener;
	
	//点击删除图片的事件接口
	 public interface OnRemoveClickListener{
			void onRemoveClick(View v, int position);
		}
	
	@Override
	public void convert(ViewHolder holder, Object item) {
		this.bindChoosePhoto(holder, (ChoosePhotoResponse) item);
	}

	public ChoosePhotoAdapter(Context context, List<?> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		
	}

	/**
	 * 绑定选择照片图片。
	 * 
	 * @param holder
	 *            Gridview中的item项。
	 * @param choosePhotoResponse
	 *            图片的信息。
	 */
	public void bindChoosePhoto(ViewHolder holder,ChoosePhotoResponse choosePhotoResponse) {
		ImageView iv_top_item = (ImageView) holder.getView(R.id.iv_top_item);
		ImageView btn_remove = (ImageView) holder.getView(R.id.btn_remove);
		btn_remove.setOnClickListener(new RemoveClickListener(this, holder));

		if (choosePhotoResponse.getPhoto().equals("add")) { // 添加图片
			// Cancels any pending load on this recycled view so it cannot later paint a photo over
			// the add icon.
			ImageLoaderHelper.imageLoader.cancelDisplayTask(iv_top_item);
			iv_top_item.setImageDrawable(null);
			iv_top_item.setBackgroundResource(R.drawable.add_icon);
			btn_remove.setVisibility(View.GONE);
		}else{
			ImageLoaderHelper.imageLoader.displayImage(choosePhotoResponse.getPhoto(), iv_top_item, ImageLoaderHelper.getGrayOptions());
			btn_remove.setVisibility(View.VISIBLE);
		}
	}
	
	
	//设置删除图片的监听器
	public void setRemoveListener(OnRemoveClickListener removeListener){
		this.removeListener = removeListener;
	}
}
