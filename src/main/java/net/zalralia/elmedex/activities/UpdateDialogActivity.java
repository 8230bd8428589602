/*
 * Shows no layout of its own, only a confirm dialog asking the user to update. show() stores the
 * caller's listener in the static field and starts this activity with SINGLE_TOP. Confirming calls
 * that listener and then finishes, while cancelling only finishes.
 */
package net.zalralia.elmedex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;

import net.zalralia.elmedex.dialogs.BaseDialog;
import net.zalralia.elmedex.utils.DialogHelper;

/**
 * The activity that shows the update dialog.
 */
public class UpdateDialogActivity extends BaseActivity {

    /**
     * Static because the listener must reach the new activity instance, which cannot receive it
     * through the intent. It is cleared in onDestroy once the screen finishes, so an instance
     * recreated after a rotation still has it.
     */
    private static BaseDialog.BaseDialogListener listener;

    /**
     * The listener is replaced on every call, even if the activity already exists.
     */
    public static void show(Activity activity, BaseDialog.BaseDialogListener listener) {
        UpdateDialogActivity.listener = listener;
        Intent intent = new Intent(activity, UpdateDialogActivity.class);
        // When this activity is already on top, SINGLE_TOP sends the intent to the running
        // instance instead of creating a new one. onCreate does not run then, so no second dialog
        // appears.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every onCreate, so a recreated instance shows the dialog again.
        showUpdateDialog();
    }

    private void showUpdateDialog() {
        DialogHelper.showConfirmDialog(this,
                getString(R.string.popup_check_changed_capital),
                getString(R.string.popup_check_changed_contents),
                getString(R.string.btn_update_capital),
                null,
                new BaseDialog.BaseDialogListener() {
                    @Override
                    public void onConfirm(View view) {
                        // The stored listener may be null, for example when it was cleared in
                        // onDestroy.
                        if (listener != null) {
                            listener.onConfirm(view);
                        }
                        finish();
                    }

                    @Override
                    public void onCancel(View view) {
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // isFinishing is false when the system destroys the activity only to recreate it.
        if (isFinishing()) {
            listener = null;
        }
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getContainerId() {
        return 0;
    }
}
