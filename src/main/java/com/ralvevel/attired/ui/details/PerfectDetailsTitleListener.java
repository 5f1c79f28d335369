/*
 * Handles title bar clicks for PerfectDetailsActivity. Only the "left" position does anything;
 * every other position is ignored.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

class PerfectDetailsTitleListener
  implements TitleBarView.OnTitleBarClickListener
{
  final PerfectDetailsActivity activity;

  PerfectDetailsTitleListener(PerfectDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTitleBarClick(String position)
  {
    if (position.equals("left"))
    {
      // A non-empty fromActivity opens DetailsActivity with collocationId under the key "id"
      // through JumpNoBackOneActivity. An empty one goes back.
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
