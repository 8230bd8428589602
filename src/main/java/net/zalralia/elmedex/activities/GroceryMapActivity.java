/*
 * Shows the grocery shop search map, passing an optional starting location and place id from the
 * intent into a GroceryMapFragment placed in the content layout. On each start it requests a
 * bad-weather notice for the convenience main page, and on each resume it clears the selected shop
 * held by ShopService. Back first collapses the fragment's sheet when it is expanded and otherwise
 * leaves the screen as usual.
 */
package net.zalralia.elmedex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.data.repository.shop.service.ShopService;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.BadWeatherData;
import com.elmedex.linemanshared.data.model.api.LmResult;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import net.zalralia.elmedex.fragments.grocery.GroceryMapFragment;
import net.zalralia.elmedex.view.main.weather.MainRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroceryMapActivity extends BaseActivity {

    /**
     * Resolved from the Koin container when the activity object is built.
     */
    private ShopService shopService = org.koin.java.KoinJavaComponent.get(ShopService.class);

    private LatLng location;
    private String placeId;
    private GroceryMapFragment mapFragment;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the event still goes on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_grocery);
        ButterKnife.bind(this);
        setupToolbar(false);
        setToolbarTitle(getString(R.string.grocery_search_shop_title));
        // Must run before showMapFragment, which hands location and placeId to the fragment.
        readIntentExtras();

        showMapFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fetchBadWeatherNotice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from later screens, so any previously selected
        // shop is dropped each time this screen comes back.
        clearPlaceState();
    }

    private void fetchBadWeatherNotice() {
        // A missing body, a non-zero result code or null data shows nothing, and failures are
        // ignored.
        BadWeatherData.RequestParam badWeatherParam = new BadWeatherData.RequestParam();
        badWeatherParam.setPage(MainRouter.Page.CONVENIENCE_MAIN.name());

        ApiClient.getInstance().getBadWeather(badWeatherParam, new Callback<LmResult<BadWeatherData>>() {
            @Override
            public void onResponse(Call<LmResult<BadWeatherData>> call, Response<LmResult<BadWeatherData>> response) {
                if (StringUtils.isNull(response) || StringUtils.isNull(response.body()))
                    return;

                if (response.body().getResultCode() != 0)
                    return;

                if (response.body().getResultData() != null) {
                    MainRouter.showBadWeatherNotice(getApplicationContext(), response.body().getResultData().getIconType(),
                            response.body().getResultData().getMessage());
                }
            }

            @Override
            public void onFailure(Call<LmResult<BadWeatherData>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // mapFragment is set in onCreate, so back handling depends on that having run.
        if (mapFragment.isSheetExpanded()) {
            mapFragment.collapseSheet();
        } else
            super.onBackPressed();
    }

    private void showMapFragment() {
        mapFragment = GroceryMapFragment.newInstance(location, placeId);
        // replace removes any fragment already in the content container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(getContentLayoutId(), mapFragment).commit();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent both values stay null and the fragment receives nulls.
        if (intent != null) {
            location = intent.getParcelableExtra("intent_lat_lng");
            placeId = intent.getStringExtra("intent_place_id");
        }
    }

    private void clearPlaceState() {
        shopService.setSelectedShop(null);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.grocery_content_layout;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }


    @Override
    public int getToolbarBackId() {
        return R.id.toolbar_back_imageButton;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu is shown, though nothing is added to it.
        return true;
    }

}
