/*
 * Opens RebateSucceedActivity for a tapped list item. It passes the saved dress params with
 * buy_link set to that item's URL, along with the screen name "RebateNone" and the detailsIsCreate
 * flag.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.ParamMap;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

import java.util.HashMap;
import java.util.Map;

class RebateNoneItemClickListener implements PLA_AdapterView.OnItemClickListener {
    final RebateNoneActivity activity;

    RebateNoneItemClickListener(RebateNoneActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> adapterView, View view, int location,
        long id) {
      // the first two positions are list headers
      if (location > 1) {
        Map<String, String> params = new HashMap<String, String>();
        params = activity.params.getValues();
        // Positions after the headers map to items by subtracting 2, so position 2 is items[0].
        // The item's URL replaces the buy_link taken from the received params.
        params.put("buy_link", activity.items.get(location - 2).getItem_url());
        Bundle bundle = new Bundle();
        ParamMap paramMap = new ParamMap();
        paramMap.setValues(params);
        bundle.putSerializable("params", paramMap);
        bundle.putString("className", "RebateNone");
        bundle.putBoolean("detailsIsCreate", activity.isCreate);
        ActivityJump.BundleJump(activity.mContext, RebateSucceedActivity.class, bundle);
      }
    }
  }
