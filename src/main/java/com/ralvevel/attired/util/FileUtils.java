/*
 * File helpers for images, cache cleanup and configuration. The path helpers build a random .jpg
 * path under DCIM or choose a picture directory, falling back to the app cache directory.
 * savePicture writes a bitmap there and records its path in ConnData.comPhotoPath.
 * deleteRecursively stores the caller's context in the static field and posts codes to a static
 * CacheMessageHandler, which shows toasts with that context. The remaining methods sum directory
 * sizes, read a text file, and parse a server configuration JSON.
 */
package com.ralvevel.attired.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;

import com.ralvevel.attired.common.ConnData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
	/**
	 * Holds the context from the latest deleteRecursively call so that CacheMessageHandler can
	 * show toasts.
	 */
	static Context context = null;

	/**
	 * Only builds a path such as <storage root>/DCIM/<uuid>.jpg and creates the DCIM directory;
	 * the file itself is not created. The random UUID keeps names distinct.
	 */
	public static String generateImagePath() {
		String path;
		String timenow = UUID.randomUUID().toString();
		File dirDCIM = Environment.getExternalStorageDirectory();// 获取根目录
		path = dirDCIM.getAbsolutePath() + File.separator + "DCIM";
		File dirFile = new File(path);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		path += File.separator + timenow + ".jpg";
		return path;
	}

	/**
	 * 获取文件夹
	 */

	public static File getPictureDir(Context context, String abc) {
		File dir = null;
		// 判断sd卡是否可用
		if (Environment.MEDIA_MOUNTED.equals(
				Environment.getExternalStorageState()) && hasStoragePermission(context)) {

			dir = new File(Environment.getExternalStorageDirectory(), abc);
		}
		// 没有可用的sd卡目录时,使用应用缓存目录
		if (dir == null || !dir.exists() && !dir.mkdirs()) {
			dir = context.getCacheDir();
		}
		return dir;
	}

	/**
	 * 保存图片到缓存目录
	 * @param context
	 * @param bitmap
	 */
	public static void savePicture(Context context, Bitmap bitmap) {
		// 随机文件名
		String Pic_Name = UUID.randomUUID().toString();
		Pic_Name += ".jpg";
		File dir = getPictureDir(context, ConnData.cachePath);

		// 创建dir文件目录
		if (!dir.exists()) {
			dir.mkdir();
		}

		File pic_file = new File(dir.getAbsolutePath() + "/" + Pic_Name);

		LogUtils.logDebug("picture==>", dir.getAbsolutePath());
		LogUtils.logDebug("picture==>", dir.getAbsolutePath() + "/" + Pic_Name);
		// Other code reads this static field to find the picture just saved.
		ConnData.comPhotoPath = dir.getAbsolutePath() + "/" + Pic_Name;

		try {
			pic_file.createNewFile();

		} catch (IOException e1) {
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(pic_file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// The bytes are PNG-encoded whatever the file suffix; PNG is lossless, so the quality
		// value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		try {
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fos.close();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	private static boolean hasStoragePermission(Context context) {
		// 0 is PackageManager.PERMISSION_GRANTED.
		return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
	}

	@SuppressWarnings("unused")
	public static double getDirectorySize(File f) {
		double size = 0;
		try {
			File[] files = f.listFiles();
			for (int i = 0; i < files.length; i++)

				if (files[i].isDirectory())
					size += getDirectorySize(files[i]);
				else
					size += files[i].length();
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * Created once when the class loads; the no-argument Handler constructor binds it to the
	 * looper of the loading thread.
	 */
	static private Handler handler = new CacheMessageHandler();

	/**
	 * A missing path posts 0. Any directory with children posts 1 after its contents are deleted,
	 * including nested ones, so deeper trees post 1 more than once. Deleting a plain file or an
	 * empty directory posts nothing.
	 */
	public static void deleteRecursively(Context context, File file,
			boolean isHandler) {

		FileUtils.context = context;

		if (!file.exists()) {
			if (isHandler) {

				handler.sendEmptyMessage(0);
			}
			return;
		}

		if (file.isFile()) {
			System.out.println("====>");
			file.delete();
			return;
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				file.delete();
				return;
			}
			for (File f : files) {
				deleteRecursively(context, f, isHandler);
			}
			file.delete();

		}

		if (isHandler) {

			handler.sendEmptyMessage(1);
		}

	}

	/*
	 * 读取文件内容
	 */
	public static String readFileToString(String filePath) {
		// Lines are joined without separators. A missing file yields an empty string.
		File file = new File(filePath);
		StringBuffer buffer = new StringBuffer();
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));// 构造一个BufferedReader类来读取文件
			String lineTxt = null;
			while ((lineTxt = br.readLine()) != null) {
				buffer.append(lineTxt);
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}

	/**
	 * 读取服务器配置信息
	 */
	public static String[] parseServerConfig(String filePath) {

		// The entries are filled in the order ip, ip_picture, ip_account. Any JSON failure returns
		// null, including a missing key or empty content.
		String[] ips = new String[3];
		try {
			String content = readFileToString(filePath);
			JSONObject js = new JSONObject(content);
			ips[0] = js.getString("ip");
			ips[1] = js.getString("ip_picture");
			ips[2] = js.getString("ip_account");
		} catch (JSONException e) {
			e.printStackTrace();
			ips = null;
		}
		return ips;
	}
}
