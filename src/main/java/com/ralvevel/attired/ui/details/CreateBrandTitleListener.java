/*
 * Reacts to the title bar of the brand-creation screen. A "left" tap goes back. A "right" tap
 * reads the brand input and passes it to the activity's createBrand. Any other type string does
 * nothing.
 */
package com.ralvevel.attired.ui.details;

import android.widget.Toast;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

class CreateBrandTitleListener implements TitleBarView.OnTitleBarClickListener {
    final CreateBrandActivity activity;

    CreateBrandTitleListener(CreateBrandActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String type) {
      if (type.equals("left")) {
        ActivityJump.Back(activity.mContext);
      } else if (type.equals("right")) {
        String brand = activity.brandInput.getText().toString();
        // An empty name only shows a short prompt toast and returns, so createBrand is never
        // called with empty text.
        if (StringUtils.isEmpty(brand)) {
          Toast.makeText(activity.mContext, "请输入品牌名", Toast.LENGTH_SHORT)
              .show();
          return;
        }
        activity.createBrand(brand);
      }
    }
  }
