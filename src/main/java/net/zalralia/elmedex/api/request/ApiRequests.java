package net.zalralia.elmedex.api.request;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.elmedex.linemanshared.common.utils.loader.AsyncLoader;

import net.zalralia.elmedex.view.taxi.common.LoaderResult;
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;

/**
 * Runs a taxi loader for a screen: creates it, lets the callback prepare it (set its parameters or
 * start it), starts it if the callback did not, then reports its end: the finished hooks on
 * success; on failure the failed hooks, and the error result's message as a toast while the screen
 * is still open. The callback's hooks carry the names the screens use; each is optional. Run
 * and execute are the same.
 */
public final class ApiRequests {

    private ApiRequests() {}

    public interface Callback<L extends AsyncLoader> {
        default L createLoader() { return createPresenter(); }

        default L createPresenter() { throw new IllegalStateException("The callback creates no loader"); }

        default void bindPresenter(L loader) { prepareLoader(loader); }

        default void onLoadedAt(L loader, int requestCode) {}

        default void publish(L loader) {}

        default LoaderResult buildResult(L loader, int requestCode) { return null; }

        default void startLoader(L loader) {}

        default void startLoading(L loader) {}

        default void onRetry(L loader, int retryTime) {}

        default void onSuccess(L loader) {}

        default void onLoaded(L loader) {}

        default void onFailure(L loader, int loaderId) {}

        default LoaderResult createErrorResult(L loader, int loaderId) { return null; }

        default LoaderResult onError(L loader, int loaderId) { return null; }

        default void onLoadStart(L loader) {}

        default void prepareLoader(L loader) {}

        default void onLoadProgress(L loader, int total) {}

        default LoaderResult onLoadResult(L loader, int total) { return null; }

        default void onLoadFinished(L loader) {}

        default void onLoadFailed(L loader, int loaderId) {}

        default LoaderResult getErrorResult(L loader, int loaderId) { return null; }

        default void setupLoader(L loader) {}

        default LoaderResult createConfig(L loader, int loaderId) { return null; }

        default void onLoaderError(L loader, int loaderId) {}

        default void onPrepare(L loader) {}

        /** A loader here is never cancelled; kept for the screens that name it. */
        default void onCancelled(L loader, int loaderId) {}

        default void handleTripResponse(L loader) {}

        default void onLoaderProgress(L loader, int progressValue) {}
    }

    public static <L extends AsyncLoader> void run(Activity activity, Callback<L> callback) {
        execute(activity, callback);
    }

    public static <L extends AsyncLoader> void execute(Activity activity, Callback<L> callback) {
        L loader = callback.createLoader();
        TxBaseLoader base = (TxBaseLoader) loader;
        base.setListener(finished -> {
            if (activity.isFinishing() || activity.isDestroyed()) return kotlin.Unit.INSTANCE;
            if (base.hasError()) {
                callback.onLoadFailed(loader, base.getLoadingState());
                callback.onFailure(loader, base.getLoadingState());
                callback.onLoaderError(loader, base.getLoadingState());
                LoaderResult result = callback.getErrorResult(loader, base.getLoadingState());
                if (result == null) result = callback.createErrorResult(loader, base.getLoadingState());
                if (result == null) result = callback.onError(loader, base.getLoadingState());
                if (result == null) result = callback.createConfig(loader, base.getLoadingState());
                // An error result from buildResult: the callback has shown the error itself.
                LoaderResult built = result == null ? callback.buildResult(loader, base.getLoadingState()) : null;
                String message = result != null && result.getMessage() != null ? result.getMessage().toString() : base.getErrorMessage();
                if (!(built != null && built.isError()) && !TextUtils.isEmpty(message)) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
                callback.onLoadResult(loader, 0);
                callback.onLoadFinished(loader);
                callback.onSuccess(loader);
                callback.onLoaded(loader);
                callback.onLoadedAt(loader, base.getLoadingState());
                callback.handleTripResponse(loader);
                callback.publish(loader);
            }
            return kotlin.Unit.INSTANCE;
        });
        callback.onLoadStart(loader);
        callback.bindPresenter(loader);
        callback.setupLoader(loader);
        callback.onPrepare(loader);
        callback.startLoader(loader);
        callback.startLoading(loader);
        if (base.getLoadingState() == TxBaseLoader.STATE_IDLE) base.start();
    }
}
