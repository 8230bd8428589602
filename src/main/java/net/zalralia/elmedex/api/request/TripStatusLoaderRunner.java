package net.zalralia.elmedex.api.request;

import android.app.Activity;

import com.elmedex.linemanshared.common.utils.loader.AsyncLoader;

import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;

/**
 * Runs one trip status poll for a screen. Unlike ApiRequests it shows nothing on failure: a poll
 * that fails is only reported to the screen (onFailure, onFailed), which decides whether to poll
 * again. onFinished follows either end. Run and execute are the same.
 */
public final class TripStatusLoaderRunner {

    private TripStatusLoaderRunner() {}

    public interface TripStatusLoaderCallbacks<L extends AsyncLoader> extends ApiRequests.Callback<L> {
        default void onFailed(L loader) {}

        default void onFinished(L loader) {}
    }

    public static <L extends AsyncLoader> void run(Activity activity, TripStatusLoaderCallbacks<L> callback) {
        execute(activity, callback);
    }

    public static <L extends AsyncLoader> void execute(Activity activity, TripStatusLoaderCallbacks<L> callback) {
        L loader = callback.createLoader();
        TxBaseLoader base = (TxBaseLoader) loader;
        base.setListener(finished -> {
            if (activity.isFinishing() || activity.isDestroyed()) return kotlin.Unit.INSTANCE;
            if (base.hasError()) {
                callback.onFailure(loader, base.getLoadingState());
                callback.onFailed(loader);
            } else {
                callback.onSuccess(loader);
            }
            callback.onFinished(loader);
            return kotlin.Unit.INSTANCE;
        });
        callback.startLoader(loader);
        callback.startLoading(loader);
        if (base.getLoadingState() == TxBaseLoader.STATE_IDLE) base.start();
    }
}
