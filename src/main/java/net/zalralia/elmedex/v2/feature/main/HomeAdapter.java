/*
 * Loads two pieces of data for the legacy home, each through a TxBaseLoader subclass: the parcel
 * tile's ongoing order count and the banner sections for a location. Each load calls startLoading
 * before enqueuing a Retrofit call. It then ends with finishLoading, or with handleError followed
 * by setLoadingState(STATE_FAILED). Results sit in a field that callers read through a getter once
 * the loader has ended. The parcel count is wrapped in PsStat, Stat and Order, so callers read it
 * as psStat.stat.order.count.
 */
package net.zalralia.elmedex.v2.feature.main;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.elmedex.linemanshared.data.model.api.banner.MainBannerListResponse;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.parcel.common.api.ParcelApi;
import com.elmedex.parcel.features.badge.data.PostalBadge;

import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The legacy home's loaders: the parcel tile's order count and the banner sections for a place. */
public final class HomeAdapter {

    /** The backend's home banners: the sections for the user's place (lat/lng). */
    interface MainBannerApi {
        /**
         * A relative path, resolved against the base URL of the Retrofit instance taken from
         * ApiClient.
         */
        @GET("api/v1/main/banners")
        Call<MainBannerListResponse> getMainBanners(@Query("lat") double lat, @Query("lng") double lng);
    }

    /** Loads the user's parcel order stat; no stat (psStat null) when the backend could not say. */
    public static final class PostalLoader extends TxBaseLoader {
        /**
         * Stays null until a successful response with a body arrives, and is not reset when load
         * is called again.
         */
        private PsStat psStat;

        public PsStat getPsStat() {
            return psStat;
        }

        public void load() {
            startLoading();
            ParcelApi.getService().getPostalBadge().enqueue(new Callback<PostalBadge>() {
                @Override
                public void onResponse(Call<PostalBadge> call, Response<PostalBadge> response) {
                    // Only a 2xx response with a body sets the stat; any other response still ends
                    // the load as finished, so callers must check getPsStat for null.
                    if (response.isSuccessful() && response.body() != null) {
                        // An ongoing count of 3 gives getPsStat().getStat().getOrder().getCount()
                        // == 3.
                        psStat = new PsStat(new Stat(new Order(response.body().getOngoingCount())));
                    }
                    finishLoading();
                }

                @Override
                public void onFailure(Call<PostalBadge> call, Throwable t) {
                    // A network or conversion failure reports the throwable's message and marks
                    // the loader failed instead of finished.
                    handleError(t.getMessage());
                    setLoadingState(STATE_FAILED);
                }
            });
        }
    }

    /** Loads the banner sections for a place. */
    public static final class BannerLoader extends TxBaseLoader {
        private MainBannerListResponse bannerListResponse;

        public MainBannerListResponse getBannerListResponse() {
            return bannerListResponse;
        }

        public void load(Context context, Location location) {
            startLoading();
            // Derives a Retrofit from the shared one with callbacks posted to the main looper, so
            // the field and loader state change on the UI thread.
            ApiClient.getInstance().retrofit().newBuilder()
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(MainBannerApi.class)
                    .getMainBanners(location.getLatitude(), location.getLongitude())
                    .enqueue(new Callback<MainBannerListResponse>() {
                        @Override
                        public void onResponse(Call<MainBannerListResponse> call, Response<MainBannerListResponse> response) {
                            // Stored before the status check; for a non-2xx response Retrofit's
                            // body() is null, which clears the field.
                            bannerListResponse = response.body();
                            if (response.isSuccessful()) {
                                finishLoading();
                            } else {
                                // An HTTP error status counts as a failure and is reported with
                                // the response's status message.
                                handleError(response.message());
                                setLoadingState(STATE_FAILED);
                            }
                        }

                        @Override
                        public void onFailure(Call<MainBannerListResponse> call, Throwable t) {
                            handleError(t.getMessage());
                            setLoadingState(STATE_FAILED);
                        }
                    });
        }
    }

    /** The parcel order stat: stat.order.count is how many of the user's parcel orders are on the way. */
    public static final class PsStat {
        private final Stat stat;

        PsStat(Stat stat) {
            this.stat = stat;
        }

        public Stat getStat() {
            return stat;
        }
    }

    public static final class Stat {
        private final Order order;

        Stat(Order order) {
            this.order = order;
        }

        public Order getOrder() {
            return order;
        }
    }

    public static final class Order {
        private final int count;

        Order(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
