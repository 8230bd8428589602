package com.elmedex.linemanshared.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view, as it is laid out now, into a bitmap (e.g. the screen behind the rating sheet). */
public final class ViewCapture {
    private static final ViewCapture INSTANCE = new ViewCapture();

    private ViewCapture() {
    }

    public static ViewCapture getInstance() {
        return INSTANCE;
    }

    /** A view not laid out yet gives a 1x1 bitmap. */
    public Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
