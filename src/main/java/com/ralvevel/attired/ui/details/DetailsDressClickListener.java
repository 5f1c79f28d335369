/*
 * Opens the product behind a tapped dress item. Items with a numiid go through
 * activity.openTaobaoItem with the collocation author's id. Items with only a link open in
 * whatever app handles ACTION_VIEW. Items with no link only show a "link not added" toast.
 */
package com.ralvevel.attired.ui.details;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.attired.util.StringUtils;

class DetailsDressClickListener implements AdapterView.OnItemClickListener {
	final DetailsActivity activity;
	
	DetailsDressClickListener(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		if (!StringUtils.isEmpty(activity.dresses.get(position).getLink())) {
			if (!StringUtils.isEmpty(activity.dresses.get(position).getNumiid())) {
				// `detailsResponse` must be set here, since its author id is passed along.
				activity.openTaobaoItem(activity.dresses.get(position).getNumiid(), activity.detailsResponse.getAid());
			} else {
				try {
					String url = activity.dresses.get(position).getLink();
					if (!url.contains("http://") && !url.contains("https://")) {
						url = "http://"+url;
					}
					Uri uri = Uri.parse(url);
	                Intent it = new Intent(Intent.ACTION_VIEW, uri);
	                activity.startActivity(it);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(activity.mContext, "宝贝链接有问题", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(activity.mContext, "宝贝链接没有添加", Toast.LENGTH_SHORT).show();
		}
	}
}
