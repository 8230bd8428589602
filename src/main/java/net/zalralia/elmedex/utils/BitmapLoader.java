package net.zalralia.elmedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Loads a picked picture as a thumbnail, scaled down by powers of two to about the size of its card. */
public final class BitmapLoader {
    private static final int THUMBNAIL_DP = 82;

    private BitmapLoader() {
    }

    public static Bitmap loadBitmap(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int target = Math.round(THUMBNAIL_DP * context.getResources().getDisplayMetrics().density);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= target && bounds.outHeight / (sample * 2) >= target) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
