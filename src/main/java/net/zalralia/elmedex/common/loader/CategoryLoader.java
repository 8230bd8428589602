package net.zalralia.elmedex.common.loader;

import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.common.utils.model.BaseModel;

/**
 * Loads one model for a fragment: createModel, onPreLoad, onPostLoad (set the request), then the
 * model runs and its end reaches onLoadSuccess or onLoadFailed while the fragment is added.
 */
public final class CategoryLoader {

    public interface CategoryLoadListener {
        BaseModel createModel();

        void onPreLoad(BaseModel model);

        void onPostLoad(BaseModel model);

        void onLoadSuccess(BaseModel model);

        void onLoadFailed(BaseModel model, int errorId);
    }

    private CategoryLoader() {
    }

    public static void load(Fragment fragment, CategoryLoadListener listener) {
        BaseModel model = listener.createModel();
        listener.onPreLoad(model);
        listener.onPostLoad(model);
        model.setOnStateChangedListener(m -> {
            if (!fragment.isAdded()) {
                return;
            }
            if (m.isSuccess()) {
                listener.onLoadSuccess(m);
            } else if (m.isError()) {
                listener.onLoadFailed(m, m.getStatusCode());
            }
        });
        model.execute();
    }
}
