package net.zalralia.elmedex.common.loader;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.linecorp.linemanth.R;

/**
 * Tells the user a screen's data could not be loaded and offers to load it again: a retry that
 * succeeds shows the data, a retry that fails or a decline leaves the screen.
 */
public final class ErrorDialogLoader {

    public interface Callback<T extends BaseModel> {
        T newRequest();

        void fetch(T request);

        void showDetail(T request);

        void exit(T request, int errorCode);
    }

    private ErrorDialogLoader() {
    }

    public static <T extends BaseModel> void show(Activity activity, Callback<T> callback) {
        T request = callback.newRequest();
        request.setOnStateChangedListener(model -> {
            if (activity.isFinishing()) {
                return;
            }
            if (model.isSuccess()) {
                callback.showDetail(request);
            } else if (model.isError()) {
                callback.exit(request, model.getStatusCode());
            }
        });
        new AlertDialog.Builder(activity)
                .setMessage(R.string.load_failed)
                .setCancelable(false)
                .setPositiveButton(R.string.parcel_retry, (d, w) -> callback.fetch(request))
                .setNegativeButton(R.string.parcel_close, (d, w) -> callback.exit(request, 0))
                .show();
    }
}
