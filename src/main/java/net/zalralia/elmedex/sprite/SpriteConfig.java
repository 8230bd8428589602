package net.zalralia.elmedex.sprite;

import android.graphics.Bitmap;

/** A sprite sheet: columns x rows frames of one bitmap, played at fps, frameCount of them. */
public class SpriteConfig {
    final Bitmap sheet;
    final int columns;
    final int rows;
    final int fps;
    final int frameCount;

    public SpriteConfig(Bitmap sheet, int columns, int rows, int fps, int frameCount) {
        this.sheet = sheet;
        this.columns = columns;
        this.rows = rows;
        this.fps = fps;
        this.frameCount = frameCount;
    }
}
