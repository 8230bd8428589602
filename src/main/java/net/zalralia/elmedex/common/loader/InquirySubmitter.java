package net.zalralia.elmedex.common.loader;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.elmedex.linemanshared.common.utils.model.BaseModel;

/**
 * Sends one request a user asked for (place, cancel, change) and reports its end: success to the
 * listener, failure to the listener after the failure's message (when there is one) is shown.
 */
public final class InquirySubmitter {

    public interface InquirySubmitListener<T extends BaseModel> {
        T createTask();

        void execute(T task);

        void onSuccess(T task);

        void onError(T task, int errorCode);

        String getErrorMessage(T task, int errorCode);
    }

    public interface Listener<T extends BaseModel> extends InquirySubmitListener<T> {
    }

    private InquirySubmitter() {
    }

    public static <T extends BaseModel> void submit(Context context, InquirySubmitListener<T> listener) {
        T task = listener.createTask();
        task.setOnStateChangedListener(model -> {
            if (model.isSuccess()) {
                listener.onSuccess(task);
            } else if (model.isError()) {
                String message = listener.getErrorMessage(task, model.getStatusCode());
                if (message != null && !(context instanceof Activity
                        && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) {
                    new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
                }
                listener.onError(task, model.getStatusCode());
            }
        });
        listener.execute(task);
    }
}
