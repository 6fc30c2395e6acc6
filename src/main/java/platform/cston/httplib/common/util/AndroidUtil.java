/*
 * Converts dp to pixels using a screen density cached on first use, and decodes bitmaps from the
 * app's asset folder, returning null when reading fails.
 */
package platform.cston.httplib.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import platform.cston.httplib.Cston;

/**
 * Android工具
 */
public final class AndroidUtil {
	private static float density = -1;

	/**
	 * 密度转换为像素值
	 */
	public static int dpToPx(float dp) {
		if (density <= 0) {
			density = Cston.app().getResources().getDisplayMetrics().density;
		}
		// Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 =
		// 5.0, so 5.
		return (int) (dp * density + 0.5f);
	}

	/**
	 * 取asset目录下的图片文件
	 */
	public static Bitmap loadAssetBitmap(Context context, String filename) {
		Bitmap bmp = null;
		AssetManager am = context.getResources().getAssets();

		try {
			InputStream is = am.open(filename);
			bmp = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bmp;
	}
}
