/*
 * Lists brands under letter headers. bindBrand gets the row's uppercased initial from getLetterAt,
 * then asks getPositionForLetter for the first row with that initial; the header shows only when
 * the two positions match. setDatas swaps the backing list and refreshes the view.
 */
package com.ralvevel.attired.adapter.find;

import android.content.Context;
import android.view.View;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.BrandList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class BrandAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object bean) {
		bindBrand(holder, (BrandList) bean);
	}

	public BrandAdapter(Context context, List datas, int layoutId) {
		super(context, datas, layoutId);
	}

	public void bindBrand(ViewHolder holder, BrandList brand) {
		int index = getLetterAt(holder.getPosition());
		TextView tvCatalog = holder.getView(R.id.catalog);
		holder.setText(R.id.tv_brand, brand.getBrand());

		// 目录先隐藏，该字母的第一项设置字母
		tvCatalog.setVisibility(View.GONE);
		// For first letters ["a", "A", "b"], rows 0 and 2 get headers and row 1 does not, because
		// its 'A' first appears at row 0. This relies on the list being grouped by initial, and
		// the header shows first_letter as stored, not uppercased.
		if (holder.getPosition() == getPositionForLetter(index)) {
			tvCatalog.setText(brand.getFirst_letter());
			tvCatalog.setVisibility(View.VISIBLE);
		}
	}

	public void setDatas(List<BrandList> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	public int getLetterAt(int position) {
		// The uppercased first char is widened to int; an empty first_letter makes charAt(0)
		// throw.
		return ((BrandList)mDatas.get(position)).getFirst_letter().toUpperCase().charAt(0);
	}

	public int getPositionForLetter(int letter) {
		for (int i = 0; i < getCount(); i++) {
			if (((BrandList)mDatas.get(i)).getFirst_letter().toUpperCase().charAt(0) == letter)
				return i;
		}
		// -1 signals that no item has that initial.
		return -1;
	}

}
