package net.zalralia.elmedex.common.request;

import android.content.Context;

import com.elmedex.linemanshared.data.model.api.cs.CustomerSupportCategory;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import net.zalralia.elmedex.fragments.cs.request.CategoryRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the inquiry categories of a service and hands them to the form. */
public final class CategoryLoader {

    /** The form's steps: make and fill the request, keep the categories or show the error, then done. */
    public interface CategoryLoadListener<R extends CategoryRequest> {
        R newRequest();

        void configure(R request);

        void storeCategories(R request);

        /** errorCode is the HTTP status, 0 when the backend could not be reached. */
        void showError(R request, int errorCode);

        void onComplete(R request);
    }

    private CategoryLoader() {
    }

    public static <R extends CategoryRequest> void load(Context context, CategoryLoadListener<R> listener) {
        R request = listener.newRequest();
        listener.configure(request);
        ApiClient.getInstance().getCustomerSupportCategories(request.getServiceType(), new Callback<CustomerSupportCategory>() {
            @Override
            public void onResponse(Call<CustomerSupportCategory> call, Response<CustomerSupportCategory> response) {
                if (response.isSuccessful() && response.body() != null) {
                    request.setCategory(response.body());
                    listener.storeCategories(request);
                } else {
                    listener.showError(request, response.code());
                }
                listener.onComplete(request);
            }

            @Override
            public void onFailure(Call<CustomerSupportCategory> call, Throwable t) {
                listener.showError(request, 0);
                listener.onComplete(request);
            }
        });
    }
}
