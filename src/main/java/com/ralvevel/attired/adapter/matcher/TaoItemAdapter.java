/*
 * Binds product rows: a title, a grayscale image whose height follows its aspect ratio, and a flag
 * icon that reflects isSelect. Taps on the title go through ItemClickListener to the
 * OnItemClickListener set with setListener, together with the row's position.
 */
package com.ralvevel.attired.adapter.matcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.matcher.TaoItemList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class TaoItemAdapter extends CommonAdapter<TaoItemList> {
	/**
	 * Read directly by ItemClickListener on every tap, so setListener must be called before any
	 * title is clicked.
	 */
	OnItemClickListener listener;

	@Override
	public void convert(ViewHolder holder, TaoItemList item) {
		bindItem(holder, item);
	}

	public TaoItemAdapter(Context context, List<TaoItemList> datas,
			int itemLayoutId) {
		super(context, datas, itemLayoutId);
	}

	public void bindItem(final ViewHolder holder, TaoItemList item) {
		TextView tv_clothes_desc = holder.getView(R.id.tv_clothes_desc);
		tv_clothes_desc.setText(item.getTitle());
		ImageView iv_clothes = holder.getView(R.id.iv_clothes);
		ImageView iv_clothes_flog = holder.getView(R.id.iv_clothes_flog);
		
		// ImageLoadListener resizes iv_clothes once the bitmap arrives, so the row height follows
		// the image.
		ImageLoaderHelper.imageLoader.displayImage(item.getPict_url(), iv_clothes, ImageLoaderHelper.getGrayOptions(),
				new ImageLoadListener(TaoItemAdapter.this,iv_clothes));
		
		// The flag is set from isSelect on every bind, so a recycled row does not show the
		// previous item's state.
		iv_clothes_flog.setImageResource(R.drawable.xzzp_moveout);
		if (item.isSelect())
			iv_clothes_flog.setImageResource(R.drawable.xzzp_moveon);
		else
			iv_clothes_flog.setImageResource(R.drawable.xzzp_moveout);
		// Only the title text reports clicks; the image and the flag do not.
		tv_clothes_desc.setOnClickListener(new ItemClickListener(TaoItemAdapter.this,holder));
	}

	/**
	 * item点击监听
	 */
	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}
}
