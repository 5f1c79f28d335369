/*
 * Runs on the uploader's handler thread after UploadRunnable posts a message. It dismisses the
 * dialog if it is showing and shows the error text as a toast for what 1. It then passes result to
 * the listener and deletes every listed local file.
 */
package com.ralvevel.attired.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

class UploadHandler extends Handler
{
  final PictureUploader uploader;

  UploadHandler(PictureUploader uploader)
  {
    this.uploader = uploader;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if ((this.uploader.loadingDialog != null) && (this.uploader.loadingDialog.isShowing()))
      this.uploader.loadingDialog.dismiss();
    switch (msg.what)
    {
    case 1:
      Toast.makeText(this.uploader.context, msg.getData().getString("error"), Toast.LENGTH_SHORT).show();
      break;
    default:
      break;
    }
    // Called on both success and error, so the listener must inspect the result; on failure the
    // result is {"return_code":"-1"}.
    this.uploader.listener.onUploaded(this.uploader.result);
    // 上传结束后删除本地图片
    for (int i = 0; i < this.uploader.filePaths.size(); i++)
      FileUtils.deleteRecursively(this.uploader.context, new File((String)this.uploader.filePaths.get(i)), false);
  }
}
