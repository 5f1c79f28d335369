/*
 * Handles the reply to saving the figure base info in AddFigureBaseInfoActivity. On return code
 * "1" it swaps noThinkLayout for endLayout and shows the name of the chosen figure type. It also
 * turns the next button into "OK", hides the progress bar and back button, and moves the wizard to
 * step 5.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.view.View;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * figure base info save callback
 */
class FigureBaseInfoSaveCallback implements ResponseCallback<String> {
    final AddFigureBaseInfoActivity activity;

    FigureBaseInfoSaveCallback(AddFigureBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onSuccess(int what, r<String> response) {
        BaseResponse result = activity.gson.fromJson(response.d(), BaseResponse.class);

        if (result.getReturn_code().equals("1")) {
            activity.swapViews(activity.noThinkLayout, activity.endLayout);

            String selectType = null;
            // Does a linear search of figureTypes for the entry whose id equals the selected
            // figureType. The first match wins, and if none matches, selectType stays null when it
            // is passed to setText.
            for (int i = 0; i < activity.figureTypes.size(); i++) {
                if (activity.figureTypes.get(i).getId() == activity.figureType) {
                    selectType = activity.figureTypes.get(i).getType();
                    break;
                }
            }
            activity.shapeText.setText(selectType);

            activity.updateNextButton(activity.canProceed);
            activity.nextButton.setText("OK");
            activity.progressBar.setVisibility(View.INVISIBLE);

            activity.backButton.setVisibility(View.GONE);
            // Records that the wizard is now at step 5, the state after a successful save, with
            // the back button already hidden.
            activity.currentStep = 5;
        }
    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }
}
