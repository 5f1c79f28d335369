/*
 * Handles a tap on the detail menu's confirm button. With nothing selected it shows a toast and
 * stops. Otherwise it joins the labels of the selected options in index order with commas and
 * sends them with the item id through DialogUtils.requestDetails.
 */
package com.ralvevel.attired.util;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.util.List;

class SubmitClickListener implements OnClickListener {
	private final List bList;
	private final String[] textArr;
	private final Context context;
	private final String value;
	
	SubmitClickListener(List bList,
			String[] textArr, Context context, String value) {
		this.bList = bList;
		this.textArr = textArr;
		this.context = context;
		this.value = value;
	}
	
	@Override
	public void onClick(View v) {
		if(DialogUtils.selectedCount==0){
			Toast.makeText(context, "请选择衣服部位", Toast.LENGTH_SHORT).show();
			return;
		}else{
			// part stays null until the first selected label, so the empty check adds no leading
			// comma. For example, flags true,false,true over labels A,B,C give "A,C".
			String part=null;
			for(int i=0;i<bList.size();i++){
				if((Boolean) bList.get(i)){
					if(StringUtils.isEmpty(part)){
						part=textArr[i];
					}else{
						part+=","+textArr[i];
					}
				}
			}
			
			DialogUtils.requestDetails(context, value, part);
			return;
		}
	}
}
