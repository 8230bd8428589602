/*
 * Listener for dialog button clicks, told which of the three button constants was pressed along
 * with a bundle.
 */
package net.zalralia.elmedex.utils;

import android.os.Bundle;

public interface DialogUtils$OnDialogClickedListener {
    public final int POSITIVE = 1;
    public final int NEUTRAL = 2;
    public final int NEGATIVE = 3;

    public void onButtonClicked(int buttonType, Bundle bundle);
}
