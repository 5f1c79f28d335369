/*
 * Performs PictureUploader's HTTP POST on a worker thread. It writes each file as an "image" part,
 * then the text params, then the closing boundary, and appends the reply to uploader.result. A 200
 * reply sends what 2 to uploader.handler. Any other status or an exception sets the fixed error
 * JSON and sends what 1 with an error text.
 */
package com.ralvevel.attired.util;

import android.os.Bundle;
import android.os.Message;

import com.ralvevel.attired.common.ConnData;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class UploadRunnable
  implements Runnable
{
  final PictureUploader uploader;
  private final String url;
  private final List paths;
  private final Map params;

  UploadRunnable(PictureUploader uploader, String url, List paths, Map params)
  {
    this.uploader = uploader;
    this.url = url;
    this.paths = paths;
    this.params = params;
  }

  @Override
  public void run()
  {
    HttpURLConnection connection = null;
    DataOutputStream out = null;
    try
    {
      connection = (HttpURLConnection)new URL(this.url).openConnection();
      // Auth values from ConnData travel as request headers on every upload, and os is always sent
      // as 2.
      connection.setRequestProperty("token", ConnData.token);
      connection.setRequestProperty("user", ConnData.user_id);
      connection.setRequestProperty("version", ConnData.versionCode);
      connection.setRequestProperty("os", "2");
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setUseCaches(false);
      // Allows 3 s to connect and 4 s per read. A timeout raises an IOException, which the
      // IOException catch handles.
      connection.setConnectTimeout(3000);
      connection.setReadTimeout(4000);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("connection", "Keep-Alive");
      connection.setRequestProperty("Charset", "utf-8");
      // This boundary must match the one written before each part and in the closing line, where
      // two extra leading dashes are added.
      connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=---------------------------7da2137580612");
      out = new DataOutputStream(connection.getOutputStream());
      for (int i = 0; i < this.paths.size(); i++)
      {
        String path = (String)this.paths.get(i);
        System.out.println(path);
        // The part filename is the text after the last slash, so /sdcard/a.jpg gives a.jpg. A path
        // with no slash is used whole because lastIndexOf returns -1.
        String fileName = path.substring(1 + path.lastIndexOf("/"));
        StringBuilder header = new StringBuilder();
        header.append("--");
        header.append("---------------------------7da2137580612");
        header.append("\r\n");
        header.append("Content-Disposition: form-data; ");
        header.append("name=\"image\"");
        header.append(";filename=");
        header.append("\"" + fileName + "\"");
        header.append("\r\n");
        header.append("Content-Type: ");
        // Each part declares image/jpeg, whatever the file's extension.
        header.append("image/jpeg");
        header.append("\r\n");
        header.append("\r\n");
        out.writeBytes(header.toString());
        FileInputStream in = new FileInputStream(path);
        try
        {
          byte[] buffer = new byte[1024];
          while (true)
          {
            // Copies in 1 KB chunks until read returns -1. The CRLF written afterwards ends the
            // part before the next boundary.
            int read = in.read(buffer);
            if (read == -1)
              break;
            out.write(buffer, 0, read);
          }
          out.writeBytes("\r\n");
        }
        finally
        {
          // Closes the file even if copying fails; the exception still reaches the IOException
          // catch.
          in.close();
        }
        LogUtils.logDebug("UploadPicture", header.toString());
      }
      StringBuilder body = new StringBuilder();
      // Null or empty params go straight to the closing boundary.
      if ((this.params != null) && (!this.params.isEmpty()))
      {
        Iterator iterator = this.params.keySet().iterator();
        while (iterator.hasNext())
        {
          String key = (String)iterator.next();
          String value = (String)this.params.get(key);
          body.append("--");
          body.append("---------------------------7da2137580612");
          body.append("\r\n");
          body.append("Content-Disposition: form-data; ");
          body.append("name=\"");
          body.append(key + "\"");
          body.append("\r\n");
          body.append("\r\n");
          // Decoding the UTF-8 bytes as ISO-8859-1 gives one char per byte. writeBytes keeps only
          // the low byte of each char, so the original UTF-8 bytes go out. For example, 中 becomes
          // three chars and then the same three bytes.
          body.append(new String(value.getBytes("UTF-8"), "ISO8859_1"));
          body.append("\r\n");
        }
      }
      // This literal is two dashes, the boundary, then two more dashes, which forms the closing
      // delimiter.
      body.append("-----------------------------7da2137580612--\r\n");
      LogUtils.logDebug("UploadPicture", body.toString());
      out.writeBytes(body.toString());
      out.flush();
      out.close();
      if (connection.getResponseCode() == 200)
      {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;
        while (true)
        {
          line = reader.readLine();
          if (line == null)
            break;
          PictureUploader target = this.uploader;
          // Lines are joined with no separator and added to whatever result already held.
          target.result = (target.result + line);
        }
        reader.close();
      }
      else
      {
        connection.disconnect();
        // Sends what 1 with the error text, and the return skips the done message; the finally
        // block still runs.
        this.uploader.result = "{\"return_code\":\"-1\"}";
        Message errorMessage = new Message();
        Bundle errorData = new Bundle();
        errorData.putString("error", "网络不给力啊，请稍后再试！");
        errorMessage.setData(errorData);
        errorMessage.what = 1;
        this.uploader.handler.sendMessage(errorMessage);
        return;
      }
      // Sent on the 200 path only; the error message above already ends a non-200 one.
      Message doneMessage = new Message();
      doneMessage.what = 2;
      this.uploader.handler.sendMessage(doneMessage);
      return;
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
      this.uploader.result = "{\"return_code\":\"-1\"}";
      this.uploader.loadingDialog.dismiss();
      Message errorMessage = new Message();
      Bundle errorData = new Bundle();
      errorData.putString("error", "网络不给力啊，请稍后再试！");
      errorMessage.setData(errorData);
      errorMessage.what = 1;
      this.uploader.handler.sendMessage(errorMessage);
    }
    catch (IOException e)
    {
      // Any I/O failure, including a missing file or a timeout, ends like a non-200 reply: error
      // JSON and what 1.
      e.printStackTrace();
      this.uploader.result = "{\"return_code\":\"-1\"}";
      Message errorMessage = new Message();
      Bundle errorData = new Bundle();
      errorData.putString("error", "网络不给力啊，请稍后再试！");
      errorMessage.setData(errorData);
      errorMessage.what = 1;
      this.uploader.handler.sendMessage(errorMessage);
    }
    finally
    {
      // Runs after every return or catch, so the stream and the connection are released on each
      // path.
      if (out != null)
      {
        try
        {
          out.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      if (connection != null)
        connection.disconnect();
    }
  }
}
