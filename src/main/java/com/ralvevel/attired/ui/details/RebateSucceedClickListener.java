/*
 * Forwards each click to RebateSucceedActivity.submitUpdate, which posts the dress details.
 */
package com.ralvevel.attired.ui.details;

import android.view.View;

class RebateSucceedClickListener implements View.OnClickListener {
    final RebateSucceedActivity activity;

    RebateSucceedClickListener(RebateSucceedActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.submitUpdate();
    }
  }
