/*
 * Opens the asset, decodes it once, and picks the drawable type from the decoded bitmap. Callers
 * get stretchable nine-patch drawing only for images that carry a compiled chunk.
 */
package com.alsatra.gusdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;
import java.io.InputStream;

public class NinePatchUtils {
	/**
	 * The asset's bitmap, as a NinePatchDrawable when it carries a nine-patch chunk.
	 */
	public static Drawable decodeDrawableFromAsset(Context context, String name) throws IOException {
		InputStream in = context.getAssets().open(name);
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		in.close();
		// A plain image has no chunk and falls through to a BitmapDrawable, which is what
		// ShellTest expects for the loading spinner.
		byte[] chunk = bitmap.getNinePatchChunk();
		if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
			// The empty Rect gives the drawable zero padding.
			return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
		}
		return new BitmapDrawable(context.getResources(), bitmap);
	}
}
