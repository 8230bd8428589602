package net.zalralia.elmedex.common.loader;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.common.utils.model.BaseModel;

/**
 * Loads one model for a fragment: createModel, onPreLoad, onPostLoad (set the request), then the
 * model runs and its end reaches onLoadSuccess or onLoadFailed while the fragment is added.
 */
public final class CategoryLoader {

    public interface CategoryLoadListener<T extends BaseModel> {
        T createModel();

        void onPreLoad(T model);

        void onPostLoad(T model);

        void onLoadSuccess(T model);

        void onLoadFailed(T model, int errorId);
    }

    private CategoryLoader() {
    }

    public static <T extends BaseModel> void load(Fragment fragment, CategoryLoadListener<T> listener) {
        load(listener, fragment::isAdded);
    }

    /** The same for a screen: an end that comes after the screen finished is dropped. */
    public static <T extends BaseModel> void load(Activity activity, CategoryLoadListener<T> listener) {
        load(listener, () -> !activity.isFinishing());
    }

    private static <T extends BaseModel> void load(CategoryLoadListener<T> listener, java.util.function.BooleanSupplier alive) {
        T model = listener.createModel();
        listener.onPreLoad(model);
        listener.onPostLoad(model);
        model.setOnStateChangedListener(m -> {
            if (!alive.getAsBoolean()) {
                return;
            }
            if (m.isSuccess()) {
                listener.onLoadSuccess(model);
            } else if (m.isError()) {
                listener.onLoadFailed(model, m.getStatusCode());
            }
        });
        model.execute();
    }
}
