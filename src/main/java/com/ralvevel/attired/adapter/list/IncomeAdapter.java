/*
 * Binds one income row: convert casts the item to IncomeList, and bindItem writes the amount, the
 * first ten characters of the time text, and the description.
 */
package com.ralvevel.attired.adapter.list;

import android.content.Context;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.us.IncomeList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;

import java.util.List;

public class IncomeAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object item) {
		bindItem(holder, (IncomeList)item);
	}
	
	public IncomeAdapter(Context mContext, List mItems, int mLayoutId) {
		super(mContext, mItems, mLayoutId);
	}

	public void bindItem(ViewHolder holder,IncomeList item){
		holder.setText(R.id.tv_money, item.getMoney()+"");
		// in_time must be non-null and at least ten characters long. A shorter string makes
		// substring throw StringIndexOutOfBoundsException.
		holder.setText(R.id.tv_date,item.getIn_time().substring(0, 10));
		holder.setText(R.id.tv_content, item.getContent());
	}
	
}
