package net.zalralia.elmedex.dialogs;

import android.os.Bundle;

/**
 * Base of the DialogStyle* dialogs: a BaseDialog whose subclasses read their arguments in
 * readArguments and report button clicks to a DialogListener.
 */
public abstract class DialogBase extends BaseDialog {

    public interface DialogListener extends BaseDialog.BaseDialogListener {
    }

    /** Base of the DialogStyle* builders. */
    public abstract static class BaseBuilder<T extends BaseBuilder<T>> {
    }

    protected abstract void readArguments(Bundle b);

    @Override
    protected void bindArguments(Bundle args) {
        readArguments(args);
    }
}
