package net.zalralia.elmedex.v2.feature.main;

import android.app.Activity;

import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;

/**
 * Runs one of the home's tile and banner loaders for its screen: createLoader, onStart (the
 * loader starts its request there), then onLoaded, or onCancelled when the request failed. An
 * end that comes after the screen finished (or without a screen) is dropped.
 */
final class CategoryLoader {

    interface CategoryLoadListener<L extends TxBaseLoader> {
        L createLoader();

        void onStart(L loader);

        void onProgress(L loader, int progress);

        void onLoaded(L loader);

        void onCancelled(L loader);
    }

    private CategoryLoader() {
    }

    static <L extends TxBaseLoader> void load(Activity activity, CategoryLoadListener<L> listener) {
        L loader = listener.createLoader();
        loader.setListener(finished -> {
            if (activity != null && !activity.isFinishing()) {
                if (loader.hasError()) {
                    listener.onCancelled(loader);
                } else {
                    listener.onLoaded(loader);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
        listener.onStart(loader);
    }
}
