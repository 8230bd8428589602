package net.zalralia.elmedex.api.request;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import net.zalralia.elmedex.view.taxi.common.LoaderResult;
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;

/**
 * Runs a taxi loader for a screen: creates it, lets the callback prepare it (set its parameters or
 * start it), starts it if the callback did not, then reports its end: the finished hooks on
 * success; on failure the failed hooks, and the error result's message as a toast while the screen
 * is still open. The callback's hooks carry the names the screens use; each is optional.
 */
public final class ApiRequests {

    private ApiRequests() {}

    public interface Callback<L> {
        L createLoader();

        default void onLoadStart(L loader) {}

        default void prepareLoader(L loader) {}

        default void onLoadProgress(L loader, int total) {}

        default LoaderResult onLoadResult(L loader, int total) { return null; }

        default void onLoadFinished(L loader) {}

        default void onLoadFailed(L loader, int loaderId) {}

        default LoaderResult getErrorResult(L loader, int loaderId) { return null; }
    }

    public static <L> void execute(Activity activity, Callback<L> callback) {
        L loader = callback.createLoader();
        TxBaseLoader base = (TxBaseLoader) loader;
        base.setListener(finished -> {
            if (activity.isFinishing() || activity.isDestroyed()) return kotlin.Unit.INSTANCE;
            if (base.hasError()) {
                callback.onLoadFailed(loader, base.getLoadingState());
                LoaderResult result = callback.getErrorResult(loader, base.getLoadingState());
                String message = result != null && result.getMessage() != null ? result.getMessage().toString() : base.getErrorMessage();
                if (!TextUtils.isEmpty(message)) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
                callback.onLoadResult(loader, 0);
                callback.onLoadFinished(loader);
            }
            return kotlin.Unit.INSTANCE;
        });
        callback.onLoadStart(loader);
        callback.prepareLoader(loader);
        if (base.getLoadingState() == TxBaseLoader.STATE_IDLE) base.start();
    }
}
