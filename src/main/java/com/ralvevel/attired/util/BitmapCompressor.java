/*
 * Shrinks an image file in two stages: it decodes the file downsampled toward a 480x800 target,
 * then re-encodes it as JPEG until the bytes fit under 600 KB. compressToLimit drives the whole
 * path. It calls decodeSampledBitmap, which asks calculateInSampleSize for a factor from the image
 * bounds. It then lowers the JPEG quality in a loop and decodes the final bytes back into a
 * Bitmap.
 */
package com.ralvevel.attired.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapCompressor {

    /**
     * The factor is the smaller of the two rounded size ratios. For example, a 3000x4000 image
     * with a 480x800 request gives widthRatio round(6.25)=6 and heightRatio round(5.0)=5, so the
     * factor is 5. It stays 1 when neither side exceeds its target.
     */
    public int calculateInSampleSize(BitmapFactory.Options options,  
            int reqWidth, int reqHeight) {  
        // Raw height and width of image  
        final int height = options.outHeight;  
        final int width = options.outWidth;  
        int inSampleSize = 1;  
  
        if (height > reqHeight || width > reqWidth) {  
  
            // 计算出实际宽高和目标宽高的比率  
            final int heightRatio = Math.round((float) height / (float) reqHeight);  
            final int widthRatio = Math.round((float) width / (float) reqWidth);  
  
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高  
            // 一定都会大于等于目标的宽和高。  
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;  
        }
        return inSampleSize;  
    }
	
	@SuppressWarnings("deprecation")
	public Bitmap decodeSampledBitmap(String filePath, float xScale) {
		// 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this decode allocates no pixels and only fills outWidth and
		// outHeight for the factor calculation.
		BitmapFactory.decodeFile(filePath, options);
		// 这里一定要将其设置回false，因为之前我们将其设置成了true
		options.inSampleSize = calculateInSampleSize(options, (int)(480 * xScale) , (int)(800 * xScale));
		options.inJustDecodeBounds = false;
		// This second decode returns the subsampled bitmap, or null if the file cannot be decoded.
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		return bitmap;
	}

	public Bitmap compressToLimit(String filePath) {
		// 标准为100
		int quality = 100;
		// If the file cannot be decoded, originBitmap is null and the compress call below throws.
		Bitmap originBitmap = decodeSampledBitmap(filePath, 1f);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		originBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int length = baos.toByteArray().length;
		
		// The tier is chosen from the size of the quality-100 encoding, but it only takes effect
		// once the loop runs. For example, a 1.5 MB first pass picks 60, so the first re-encode
		// uses 55.
		if (length < 600 * 1024) {
			quality = 100;
		} else if(length < 1024 * 1024) {
			quality = 80;
		} else if(length < 2048 * 1024) {
			quality = 60;
		} else {
			quality = 40;
		}
		
		// When the first pass is already under 600 KB, the loop never runs and the quality-100
		// bytes are kept.
		while (baos.toByteArray().length > 600 * 1024) // 循环判断如果压缩后图片是否大于600kb,大于继续压缩
		{
			quality -= 5;// 每次都减少5
			baos.reset();// 重置baos即清空baos
			originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中

		// 把ByteArrayInputStream数据生成图片
		Bitmap zipBitmap = null;
		try {
			// An OutOfMemoryError while decoding is swallowed, so the method then returns null.
			zipBitmap = BitmapFactory.decodeStream(isBm, null, null);
		} catch (OutOfMemoryError e) {
		}
		try {
			baos.flush();
			baos.close();
			isBm.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return zipBitmap;

	}
}
