/*
 * Click handler that closes the help dialog of the PerfectDetailsActivity it holds.
 */
package com.ralvevel.attired.ui.details;

import android.view.View;

class DismissClickListener
  implements View.OnClickListener
{
  final PerfectDetailsActivity activity;

  DismissClickListener(PerfectDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.helpDialog.dismiss();
  }
}
