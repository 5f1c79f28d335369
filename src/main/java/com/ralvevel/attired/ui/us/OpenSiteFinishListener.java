/*
 * Handles the button of the forced-update dialog built by VersionCheckCallback. It dismisses the
 * dialog, opens the app site through an ACTION_VIEW intent, then finishes AboutActivity.
 */
package com.ralvevel.attired.ui.us;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenSiteFinishListener implements View.OnClickListener {

	OpenSiteFinishListener(VersionCheckCallback versionCallback) {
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
		versionCallback.activity.finish();
	}

}
