/*
 * Handles the button of the optional-update dialog built by VersionCheckCallback. It dismisses
 * AboutActivity's dialog and opens the app site through an ACTION_VIEW intent, leaving the
 * activity open.
 */
package com.ralvevel.attired.ui.us;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenSiteDismissListener implements View.OnClickListener {

	OpenSiteDismissListener(VersionCheckCallback versionCallback) {
		this.versionCallback = versionCallback;
	}
	final VersionCheckCallback versionCallback;
	@Override
	public void onClick(View view) {
		// 开启一个新的Activity
		versionCallback.activity.dialog.dismiss();
		String url = "http://www.app-site.example/";
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		versionCallback.activity.startActivity(it);
		versionCallback.activity.dialog.dismiss();
	}

}
