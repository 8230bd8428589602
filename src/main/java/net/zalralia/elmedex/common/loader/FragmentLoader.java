package net.zalralia.elmedex.common.loader;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.common.utils.model.BaseModel;

/**
 * Runs one request task for a fragment and reports its states to the callback while the fragment
 * is still added (a reply that comes after the fragment left is dropped).
 */
public final class FragmentLoader {

    public interface LoadCallback<T extends BaseModel> {
        T createRequest();

        void startRequest(T request);

        void onLoading(T request);

        void onSuccess(T request);

        void onError(T request, int errorType);
    }

    private FragmentLoader() {
    }

    public static <T extends BaseModel> void load(Fragment fragment, LoadCallback<T> callback) {
        load(callback, fragment::isAdded);
    }

    /** The same for a screen: a reply that comes after the screen finished is dropped. */
    public static <T extends BaseModel> void load(Activity activity, LoadCallback<T> callback) {
        load(callback, () -> !activity.isFinishing());
    }

    private static <T extends BaseModel> void load(LoadCallback<T> callback, java.util.function.BooleanSupplier alive) {
        T request = callback.createRequest();
        request.setOnStateChangedListener(model -> {
            if (!alive.getAsBoolean()) {
                return;
            }
            if (model.isLoading()) {
                callback.onLoading(request);
            } else if (model.isSuccess()) {
                callback.onSuccess(request);
            } else if (model.isError()) {
                callback.onError(request, model.getStatusCode());
            }
        });
        callback.startRequest(request);
    }
}
