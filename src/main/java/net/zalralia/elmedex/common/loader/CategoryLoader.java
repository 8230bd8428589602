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
        FragmentLoader.load(fragment, asCallback(listener));
    }

    /** The same for a screen: an end that comes after the screen finished is dropped. */
    public static <T extends BaseModel> void load(Activity activity, CategoryLoadListener<T> listener) {
        FragmentLoader.load(activity, asCallback(listener));
    }

    /** FragmentLoader runs the model; this listener's steps are its request and end calls. */
    private static <T extends BaseModel> FragmentLoader.LoadCallback<T> asCallback(CategoryLoadListener<T> listener) {
        return new FragmentLoader.LoadCallback<T>() {
            @Override
            public T createRequest() {
                return listener.createModel();
            }

            @Override
            public void startRequest(T model) {
                listener.onPreLoad(model);
                listener.onPostLoad(model);
                model.execute();
            }

            @Override
            public void onLoading(T model) {
            }

            @Override
            public void onSuccess(T model) {
                listener.onLoadSuccess(model);
            }

            @Override
            public void onError(T model, int errorType) {
                listener.onLoadFailed(model, errorType);
            }
        };
    }
}
