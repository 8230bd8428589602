package net.zalralia.elmedex.view.main.weather;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.elmedex.linemanshared.data.model.api.BadWeatherData;
import com.elmedex.linemanshared.data.model.api.LmResult;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Pages that ask for a bad-weather notice, and how the notice is shown. */
public final class MainRouter {
    public enum Page { MESSENGER_MAIN, FOOD_MAIN, CONVENIENCE_MAIN }

    /** Screens that wait for a driver, each asking for its own bad-weather notice. */
    public enum SearchType { MESSENGER_SEARCH, CONVENIENCE_SEARCH, FOOD_SEARCH }

    /** Asks the backend for the bad-weather notice of one search screen; succeeds only when there is one. */
    public static class SearchModel extends BaseModel {
        private String searchType;
        private LmResult<BadWeatherData> response;

        public void setSearchType(String searchType) {
            this.searchType = searchType;
        }

        public LmResult<BadWeatherData> getResponse() {
            return response;
        }

        @Override
        public void execute() {
            startRequest();
            BadWeatherData.RequestParam param = new BadWeatherData.RequestParam();
            param.setPage(searchType);
            ApiClient.getInstance().getBadWeather(param, new Callback<LmResult<BadWeatherData>>() {
                @Override
                public void onResponse(Call<LmResult<BadWeatherData>> call, Response<LmResult<BadWeatherData>> r) {
                    LmResult<BadWeatherData> body = r.body();
                    if (body != null && body.getResultCode() == 0 && body.getResultData() != null) {
                        response = body;
                        onRequestSuccess();
                    } else {
                        onRequestError(r.isSuccessful() ? 404 : r.code());
                    }
                }

                @Override
                public void onFailure(Call<LmResult<BadWeatherData>> call, Throwable t) {
                    onRequestError(500);
                }
            });
        }
    }

    private MainRouter() {
    }

    /** Shows a notice in its own line of the screen; no message hides the line. */
    public static void showMessage(Context context, TextView view, String message) {
        if (message == null || message.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(message);
        view.setVisibility(View.VISIBLE);
    }

    /** Shows message in a long toast; iconType is the notice's kind. No message shows nothing. */
    public static void showToast(Context context, int iconType, String message) {
        if (message == null || message.isEmpty()) return;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showBadWeatherNotice(Context context, int iconType, String message) {
        if (message == null || message.isEmpty()) return;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
