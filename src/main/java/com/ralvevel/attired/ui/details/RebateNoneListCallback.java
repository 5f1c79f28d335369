/*
 * Parses a page of search results and merges it into RebateNoneActivity's list. It replaces the
 * list for a new search and appends for later pages; onFinish stops the load-more indicator.
 */
package com.ralvevel.attired.ui.details;

import com.ralvevel.attired.bean.details.RebateNoneList;
import com.ralvevel.attired.bean.details.RebateNoneListResponse;
import com.ralvevel.attired.net.ResponseCallback;

import java.util.ArrayList;

class RebateNoneListCallback implements ResponseCallback<String> {
    final RebateNoneActivity activity;
    private final boolean isCreate;

    RebateNoneListCallback(RebateNoneActivity activity, boolean isCreate) {
      this.activity = activity;
      this.isCreate = isCreate;
    }

    @Override
    public void onSuccess(int rspCode, com.c.a.r<String> response) {
      if (null == response) {
        return;
      }

      RebateNoneListResponse mResponse = activity.gson.fromJson(response.d(),
          RebateNoneListResponse.class);

      // A null response or a return code other than "1" leaves the list as it was.
      if (!mResponse.getReturn_code().equals("1")) {
        return;
      }
      activity.pageItems.clear();
      activity.pageItems = mResponse.getList();

      // For a new search the old items are dropped and a fresh list is used, so page 1 is not
      // added to earlier results. The adapter is given that list right after.
      if (isCreate) {
        activity.items.clear();
        activity.items = new ArrayList<RebateNoneList>();
      }

      activity.items.addAll(activity.pageItems);
      activity.adapter.notifyDataSetChanged(activity.items);
    }

    @Override
    public void onError(int rspCode, String data, Object attach,
        CharSequence response) {
    }

    @Override
    public void onFinish(int rspCode) {
      activity.listView.stopLoadMore();
    }
  }
