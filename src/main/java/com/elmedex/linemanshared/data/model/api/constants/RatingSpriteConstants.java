/*
 * Sprite sheet layout for the rating animation: 5 rows times 6 columns gives the 30 frames.
 */
package com.elmedex.linemanshared.data.model.api.constants;

public class RatingSpriteConstants {
    public static final int SPRITE_FRAME_COUNT = 30;
    public static final int SPRITE_FRAME_RATE = 20;
    public static final int SPRITE_ROW_NUMBER = 5;
    public static final int SPRITE_COLUMN_NUMBER = 6;
}
