package com.elmedex.base.presentation.callback;

/** Hears the result of an image look-up (e.g. a RestaurantPhoto). */
public interface ImageLoadCallback {
    void onFinish(Object response);
}
