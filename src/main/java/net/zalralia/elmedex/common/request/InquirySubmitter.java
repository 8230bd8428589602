/*
 * Builds a customer-support inquiry through the listener, posts its params with the shared
 * ApiClient, and routes the answer back. A 2xx reply goes to handleSuccess. A refused reply first
 * stores the body's message on the request and logs the listener's wording, then goes to
 * handleFailure with the HTTP status. A call that fails outright gives handleFailure code 0.
 * newRequest and then attachParams run before the post, because getParams is read right after
 * them.
 */
package net.zalralia.elmedex.common.request;

import android.content.Context;

import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.zalralia.elmedex.fragments.cs.request.InquirySubmitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/** Sends a customer-support inquiry (multipart form) and tells the form how it went. */
public final class InquirySubmitter {

    public interface InquirySubmitListener<R extends InquirySubmitRequest> {
        R newRequest();

        void attachParams(R request);

        void handleSuccess(R request);

        /** errorCode is the HTTP status, 0 when the backend could not be reached. */
        void handleFailure(R request, int errorCode);

        /** The refusal's message as the form would word it, or null. */
        String getErrorMessage(R request, int errorCode);
    }

    private InquirySubmitter() {
    }

    public static <R extends InquirySubmitRequest> void submit(Context context, InquirySubmitListener<R> listener) {
        R request = listener.newRequest();
        listener.attachParams(request);
        ApiClient.getInstance().submitCustomerSupport(request.getParams(), new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    listener.handleSuccess(request);
                    return;
                }
                // The message is stored before handleFailure so the listener can read it, and it
                // is null when the error body is not a JSON object with a message field.
                request.setErrorMessage(messageOf(response));
                Timber.tag("InquirySubmitter").w("inquiry refused: %s", listener.getErrorMessage(request, response.code()));
                listener.handleFailure(request, response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.handleFailure(request, 0);
            }
        });
    }

    private static String messageOf(Response<?> response) {
        try {
            JsonObject body = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            return body.has("message") ? body.get("message").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
