package com.ralvevel.attired;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** the device's picture store: MediaStore's image table, the columns the app reads; and the picture files a camera, album or crop leaves */
public class Pictures extends ContentProvider {
	SQLiteDatabase db;

	/** writes a small 60 x 80 picture to the file, as a camera or crop would: a PNG when its name ends .png, else a JPEG */
	public static File write(File f) throws IOException {
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(f.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	/** pictures taken on the device: their files in DCIM/Camera, and their rows in the picture store */
	public static File[] onDevice(String... names) throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		File[] files = new File[names.length];
		for (int i = 0; i < names.length; i++) {
			File f = files[i] = write(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + names[i]));
			ContentValues v = new ContentValues();
			v.put(Media.DATA, f.getPath());
			v.put(Media.MIME_TYPE, f.getName().endsWith(".png") ? "image/png" : "image/jpeg");
			v.put(Media.DATE_MODIFIED, f.lastModified() / 1000);
			RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, v);
		}
		return files;
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("create table images (_id integer primary key, _data text, mime_type text, date_modified integer)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		return db.query("images", projection, selection, args, null, null, order);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("images", null, values));
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
