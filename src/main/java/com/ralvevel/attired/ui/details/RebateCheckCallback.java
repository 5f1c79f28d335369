/*
 * Handles the reply to the rebate check of PerfectDetailsActivity. On return code "1" it packs the
 * activity's params, the name "PerfectDetails" and a detailsIsCreate flag into a Bundle. It then
 * opens RebateSucceedActivity when flg is true and RebateNoneActivity otherwise. A null response
 * or any other code does nothing.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;

import com.ralvevel.attired.bean.details.IsCanRebateResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ParamMap;
import com.ralvevel.attired.util.StringUtils;

class RebateCheckCallback
  implements ResponseCallback<String>
{
  final PerfectDetailsActivity activity;

  RebateCheckCallback(PerfectDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onError(int what, String url, Object tag, CharSequence error)
  {
  }

  @Override
  public void onFinish(int what)
  {
  }

  @Override
  public void onSuccess(int what, com.c.a.r<String> response)
  {
    if (response != null)
    {
      IsCanRebateResponse rebateResponse = this.activity.gson.fromJson(response.d(), IsCanRebateResponse.class);
      if (rebateResponse.getReturn_code().equals("1"))
      {
        Bundle bundle = new Bundle();
        ParamMap paramMap = new ParamMap();
        // The activity's params map is wrapped in a ParamMap so the Bundle can carry it as a
        // Serializable.
        paramMap.setValues(this.activity.params);
        bundle.putSerializable("params", paramMap);
        bundle.putString("className", "PerfectDetails");
        // True exactly when fromActivity is empty.
        bundle.putBoolean("detailsIsCreate", StringUtils.isEmpty(this.activity.fromActivity));
        if (rebateResponse.isFlg())
        {
          ActivityJump.BundleJump(this.activity.mContext, RebateSucceedActivity.class, bundle);
          // Returning here stops the second jump from also firing.
          return;
        }
        ActivityJump.BundleJump(this.activity.mContext, RebateNoneActivity.class, bundle);
      }
    }
  }
}
