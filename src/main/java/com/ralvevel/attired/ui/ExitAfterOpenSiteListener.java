/*
 * Click handler for the forced-update dialog: it closes the dialog, opens the download site in a
 * browser and then finishes HomeActivity, so the user leaves the app instead of continuing.
 */
package com.ralvevel.attired.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExitAfterOpenSiteListener implements View.OnClickListener {

    final VersionCheckCallback callback;

    ExitAfterOpenSiteListener(VersionCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.dialog.dismiss();
        Uri uri = Uri.parse("http://www.app-download.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        callback.activity.startActivity(intent);
        callback.activity.finish();
    }

}
