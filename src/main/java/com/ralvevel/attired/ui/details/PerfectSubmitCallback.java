/*
 * Handles the reply to the submit request of PerfectDetailsActivity. When the parsed BaseResponse
 * has return code "1" it leaves the screen along the same two routes as the title bar's left
 * button. A null response, any other code or an error keeps the user on the screen.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.StringUtils;

class PerfectSubmitCallback
  implements ResponseCallback<String>
{
  final PerfectDetailsActivity activity;

  PerfectSubmitCallback(PerfectDetailsActivity activity)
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
    // The null check comes first, so Gson parsing is skipped entirely when there is no response.
    if ((response != null) && (this.activity.gson.fromJson(response.d(), BaseResponse.class).getReturn_code().equals("1")))
    {
      // Non-empty fromActivity opens DetailsActivity with the collocation id under "id"; otherwise
      // it goes back.
      if (!StringUtils.isEmpty(this.activity.fromActivity))
      {
        Bundle bundle = new Bundle();
        bundle.putString("id", this.activity.collocationId);
        ActivityJump.JumpNoBackOneActivity(this.activity, DetailsActivity.class, bundle);
      }
      else
      {
        ActivityJump.Back(this.activity.mContext);
      }
    }
  }
}
