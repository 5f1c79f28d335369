/*
 * Shows one piece of an outfit per row: its type label, brand, size and whole-number price, taken
 * from a DressesList bean through convert and bindDress.
 */
package com.ralvevel.attired.adapter.details;

import android.content.Context;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.details.DressesList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;

import java.util.List;

/**
 * 搭配组成adapter
 */
public class DressAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object bean) {
		bindDress(holder, (DressesList) bean);
	}

	/**
	 * Parallel to dressTypeCodes, so the label at index i belongs to the code at the same index;
	 * both arrays must keep equal length and order.
	 */
	private String dressTypeNames[] = {"上衣", "外套", "裤子", "裙子", "鞋子", "包包", "配饰", "头饰", "其他"};
	private int dressTypeCodes[] = {0, 1, 2, 3, 4, 5, 6, 7, 8};

	public DressAdapter(Context context, List datas, int layoutId) {
		super(context, datas, layoutId);
	}

	/**
	 * 绑定搭配组成数据
	 */
	public void bindDress(ViewHolder holder, DressesList dress) {
		// Scans for the code equal to the item's type, so type 4 selects the fifth label; a type
		// outside 0 to 8 leaves tv_dresses unchanged.
		for (int i = 0; i < dressTypeNames.length; i++) {
			if (dressTypeCodes[i] == dress.getDress_type()) {
				holder.setText(R.id.tv_dresses, dressTypeNames[i]);
			}
		}
		holder.setText(R.id.tv_brand, dress.getDress_brand());
		holder.setText(R.id.tv_size, dress.getDress_size());
		// The int cast drops any fractional part, so 199.9 is shown as "199".
		holder.setText(R.id.tv_money, "" + (int) dress.getPrize());
	}

}
