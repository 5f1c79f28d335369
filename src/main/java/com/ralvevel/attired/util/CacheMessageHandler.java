/*
 * Turns message codes posted by FileUtils.deleteRecursively into toasts: 0 means no cache, 1 means
 * deletion succeeded, and other codes are ignored. It reads the static FileUtils.context, which
 * deleteRecursively assigns before posting.
 */
package com.ralvevel.attired.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

	class CacheMessageHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(FileUtils.context, "暂无缓存", Toast.LENGTH_SHORT)
						.show();
				break;
			case 1:
				Toast.makeText(FileUtils.context, "删除成功！",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
