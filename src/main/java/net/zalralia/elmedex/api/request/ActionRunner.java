package net.zalralia.elmedex.api.request;

import android.app.Activity;

import com.elmedex.linemanshared.common.utils.loader.AsyncLoader;

/** Runs a loader for a user's action on a screen, as ApiRequests does (its error as a toast). */
public final class ActionRunner {

    private ActionRunner() {}

    public interface ActionCallback<L extends AsyncLoader> extends ApiRequests.Callback<L> {}

    public static <L extends AsyncLoader> void run(Activity activity, ActionCallback<L> callback) {
        ApiRequests.execute(activity, callback);
    }

    public static <L extends AsyncLoader> void execute(Activity activity, ActionCallback<L> callback) {
        run(activity, callback);
    }
}
