package net.zalralia.elmedex.widgets;

import android.graphics.drawable.AnimationDrawable;

/** An AnimationDrawable holding the frames of another one, so it can be started on its own. */
public class AnimationDrawableWrapper extends AnimationDrawable {

    public AnimationDrawableWrapper(AnimationDrawable source) {
        if (source == null) return;
        for (int i = 0; i < source.getNumberOfFrames(); i++) {
            addFrame(source.getFrame(i), source.getDuration(i));
        }
        setOneShot(source.isOneShot());
    }
}
