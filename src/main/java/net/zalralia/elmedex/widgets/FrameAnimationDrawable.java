package net.zalralia.elmedex.widgets;

import android.graphics.drawable.AnimationDrawable;

/**
 * The frames of an animation, played as it is; a one-shot animation tells onAnimationFinished when
 * its last frame is shown.
 */
public abstract class FrameAnimationDrawable extends AnimationDrawable {

    public FrameAnimationDrawable(AnimationDrawable source) {
        for (int i = 0; i < source.getNumberOfFrames(); i++) {
            addFrame(source.getFrame(i), source.getDuration(i));
        }
        setOneShot(source.isOneShot());
    }

    @Override
    public void run() {
        super.run();
        if (isOneShot() && getCurrent() == getFrame(getNumberOfFrames() - 1)) {
            onAnimationFinished();
        }
    }

    protected abstract void onAnimationFinished();
}
