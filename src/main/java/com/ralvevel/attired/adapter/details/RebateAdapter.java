/*
 * Binds a RebateNoneList item to a row with its final price, title and picture. The picture goes
 * through the shared image loader with gray options and a RebateImageListener, which sets the
 * view's height once the bitmap has loaded.
 */
package com.ralvevel.attired.adapter.details;

import android.content.Context;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.details.RebateNoneList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.List;

/**
 * 返利购adapter
 */
public class RebateAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object bean) {
		bindRebate(holder, (RebateNoneList) bean);
	}

	public RebateAdapter(Context context, List datas, int layoutId) {
		super(context, datas, layoutId);
	}

	/**
	 * 绑定返利购数据
	 */
	public void bindRebate(ViewHolder holder, RebateNoneList rebate) {
		ImageView picture = holder.getView(R.id.iv_picture);
		TextView introduce = holder.getView(R.id.tv_introduce);
		TextView price = holder.getView(R.id.tv_price);

		price.setText("" + rebate.getZk_final_price());
		introduce.setText(rebate.getTitle());

		// The picture URL is passed unchanged, and the listener gets this row's ImageView so its
		// height is set on the view bound here.
		ImageLoaderHelper.imageLoader.displayImage(rebate.getPict_url(), picture,
				ImageLoaderHelper.getGrayOptions(),
				new RebateImageListener(this, picture));
	}

}
