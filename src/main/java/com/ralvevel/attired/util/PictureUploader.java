/*
 * Starts a multipart picture upload on a background thread and reports back through UploadHandler.
 * upload shows a loading dialog, stores the context and paths, then runs UploadRunnable, which
 * fills result and posts a message. The handler then closes the dialog, passes result to the
 * listener and deletes the files. setListener must be called before the upload ends.
 */
package com.ralvevel.attired.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.Map;

public class PictureUploader
{
  private final String LINE_END = "\r\n";
  private final String BOUNDARY = "---------------------------7da2137580612";
  private final String BOUNDARY_PREFIX = "--";
  private final String CONTENT_TYPE = "multipart/form-data";
  private final String CHARSET = "utf-8";
  private final String ERROR_RESPONSE = "{\"return_code\":\"-1\"}";
  private final int MSG_ERROR = 1;
  private final int MSG_DONE = 2;
  String result = "";
  /**
   * The handler reads this uploader's dialog, context, listener, result and filePaths. It is bound
   * to the looper of the thread that constructs the uploader.
   */
  Handler handler = new UploadHandler(this);
  Context context;
  Dialog loadingDialog;
  public UploadCallback listener;
  List<String> filePaths;

  public void setListener(UploadCallback listener)
  {
    this.listener = listener;
  }

  public void upload(Context context, String uri, Map<String, String> params, List<String> filePaths)
  {
    this.filePaths = filePaths;
    this.loadingDialog = DialogUtils.createLoadingDialog(context);
    this.loadingDialog.show();
    this.context = context;
    new Thread(new UploadRunnable(this, uri, filePaths, params)).start();
  }

  public static abstract interface UploadCallback
  {
    public abstract void onUploaded(String paramString);
  }
}
