package com.ralvevel.attired.ui;

import android.view.View;

import com.c.a.r;
import com.ralvevel.attired.bean.IsReadResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.ui.us.UsHomeFragment;

/**
 * Applies the server's unread-message flag to the home badge, and also to the us fragment when
 * currentTab is 5. Errors and finishes change nothing, so the badge keeps its last state.
 */
class IsReadCallback implements ResponseCallback<String> {

    final HomeActivity homeActivity;

    IsReadCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onSuccess(int tag, r<String> httpResponse) {
        IsReadResponse response = homeActivity.gson.fromJson(httpResponse.d(), IsReadResponse.class);
        // Only a return code of "1" is acted on. Any other code, or a state other than 0 or 1,
        // leaves the badge and isStarted unchanged.
        if ("1".equals(response.getReturn_code())) {
            if (response.getState() == 1) {
                homeActivity.ivNewMessage.setVisibility(View.VISIBLE);
                homeActivity.isStarted = true;
                if (homeActivity.currentTab == 5) {
                    ((UsHomeFragment) homeActivity.currentFragment)
                            .showNewMessageDot();
                }
            } else if (response.getState() == 0) {
                homeActivity.ivNewMessage.setVisibility(View.INVISIBLE);
                homeActivity.isStarted = false;
                if (homeActivity.currentTab == 5) {
                    ((UsHomeFragment) homeActivity.currentFragment)
                            .hideNewMessageDot();
                }
            }
        }


    }

    @Override
    public void onError(int tag, String message, Object context, CharSequence relatedInfo) {
    }

    @Override
    public void onFinish(int what) {
    }
}
