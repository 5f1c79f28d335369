// Stand-in for the app's obfuscated HTTP client library (com.c.a, NoHttp): its local picture loader.
package com.c.a.c;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class b_2 {
    private static final b_2 instance = new b_2();

    public static b_2 a() {
        return instance;
    }

    /** Decodes the picture file at path, scaled down (by powers of two) to fit maxWidth x maxHeight; null if unreadable. */
    public Bitmap a(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
