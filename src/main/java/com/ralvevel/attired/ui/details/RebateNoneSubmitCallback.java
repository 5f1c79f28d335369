/*
 * Handles the reply to saving the dress from RebateNoneActivity. On return code "1" it steps back
 * two screens, and in edit mode it then opens DetailsActivity for the saved collocation.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class RebateNoneSubmitCallback implements ResponseCallback<String> {
    final RebateNoneActivity activity;

    RebateNoneSubmitCallback(RebateNoneActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSuccess(int rspCode, com.c.a.r<String> response) {
      if (null == response) {
        return;
      }
      BaseResponse mResponse = activity.gson.fromJson(response.d(),
          BaseResponse.class);
      if (!mResponse.getReturn_code().equals("1")) {
        return;
      }
      // Both modes go back two steps. Only edit mode adds the jump to DetailsActivity, using the
      // collocationId that submitSave stored.
      if (activity.isCreate) {
        ActivityJump.BackByStep(activity.mContext, 2);
      } else {
        ActivityJump.BackByStep(activity.mContext, 2);
        Bundle bundle = new Bundle();
        bundle.putString("id", activity.collocationId);
        ActivityJump.BundleJump(activity.mContext, DetailsActivity.class, bundle);
      }
    }

    @Override
    public void onError(int rspCode, String data, Object attach,
        CharSequence response) {
    }

    @Override
    public void onFinish(int rspCode) {
    }
  }
