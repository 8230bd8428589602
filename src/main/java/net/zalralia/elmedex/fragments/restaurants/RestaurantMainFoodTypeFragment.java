/*
 * Shows restaurant categories from the fragment arguments as a horizontal, spaced list, and on a
 * tap records the choice and opens a category screen. onCreate reads the list and onCreateView
 * inflates and binds. onViewCreated first builds the adapter and recycler setup and then hands the
 * list over; this order matters because showCategories only fills an adapter that already exists.
 * Taps come back through CategoryClickListener, which reads the category from the adapter by
 * position, tracks it, then opens it.
 */
package net.zalralia.elmedex.fragments.restaurants;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.analytics.tracker.events.AnalyticsTracker;
import com.elmedex.fmc.food.common.analytics.tracker.events.EventDispatcher;
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.EventKey;
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.GraphEventTracker;
import com.elmedex.fmc.food.feature.food.restaurant.list.main.categories.presentation.RestaurantCategoriesActivity;
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption;
import com.elmedex.linemanshared.common.base.BaseFragment;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantCategory;

import java.util.ArrayList;

import net.zalralia.elmedex.fragments.restaurants.adapters.RestaurantFoodTypeAdapter;
import net.zalralia.elmedex.widgets.InterceptTouchRecyclerView;

public class RestaurantMainFoodTypeFragment extends BaseFragment {

    @BindView(R.id.restaurant_foodType_recyclerView)
    InterceptTouchRecyclerView mFoodTypeRecyclerView;
    @BindView(R.id.restaurant_progressBar)
    ProgressBar mProgressBar;

    private Unbinder unbinder;
    private RestaurantFoodTypeAdapter adapter;
    private ArrayList<RestaurantCategory> categories;
    private LinearLayoutManager layoutManager;

    /**
     * Koin supplies both trackers when the fragment object is constructed.
     */
    private AnalyticsTracker analyticsTracker = org.koin.java.KoinJavaComponent.get(AnalyticsTracker.class);
    private EventDispatcher categoryTracker = org.koin.java.KoinJavaComponent.get(EventDispatcher.class);
    /**
     * The list is stored under "extra_data", the same key onCreate reads.
     */
    public static RestaurantMainFoodTypeFragment newInstance(ArrayList<RestaurantCategory> categories) {
        RestaurantMainFoodTypeFragment fragment = new RestaurantMainFoodTypeFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra_data", categories);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categories = getArguments().getParcelableArrayList("extra_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_category_section, container, false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        showCategories();
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears only the bound views, while adapter and layoutManager stay set until
        // setupRecyclerView replaces them on the next view creation.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public String getTrackingName() {
        return "RestaurantMainFoodTypeFragment";
    }

    private void setupRecyclerView() {
        // The layout is horizontal and not reversed, and the edge-padding dimension, rounded to
        // whole pixels, is passed to the spacing decoration.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new RestaurantFoodTypeAdapter();
        adapter.setClickListener(new CategoryClickListener());
        mFoodTypeRecyclerView.setLayoutManager(layoutManager);
        int hSpace = getResources().getDimensionPixelSize(R.dimen.divider_padding_edge);
        mFoodTypeRecyclerView.addItemDecoration(new net.zalralia.elmedex.widgets.SpacingItemDecoration(hSpace));
        mFoodTypeRecyclerView.setAdapter(adapter);
    }

    private void showCategories() {
        // Skips all work once the fragment is detached, since getContext and resources are then
        // unavailable.
        if (!isAdded()) {
            return;
        }

        // With a null or empty list nothing changes: the progress bar and the adapter are left as
        // they are.
        if (categories != null && categories.size() > 0) {
            // Colors the parent container, not this fragment's own view, and only once the view is
            // attached to one.
            if (getView() != null && getView().getParent() != null) {
                ((ViewGroup)getView().getParent()).setBackgroundColor(ContextCompat.getColor( getContext(),R.color.color01));
            }
            if (StringUtils.isNotNull(mProgressBar)) {
                mProgressBar.setVisibility(View.INVISIBLE);
            }

            if (StringUtils.isNotNull(adapter)) {
                adapter.setCategories(categories);
            }
        }
    }

    private void trackCategoryClick(RestaurantCategory category, int position) {
        // The screen event name is the enum value with the category key appended, so a key "thai"
        // yields that prefix followed by "thai".
        GraphEventTracker.ScreenEvent.track(EventKey.FOOD_PORTAL_CATEGORY_.getValue() + category.getKey());
        categoryTracker.track(
            new EventDispatcher.CategoryClickEvent(
                category.getName(), category.getId(), position));
    }

    private void openCategory(View view, RestaurantCategory category) {
        // The numeric id is sent as a string, and the new screen starts sorted by nearest.
        startActivity(RestaurantCategoriesActivity.Companion.newIntent(
            view.getContext(),
            category.getName(),
            String.valueOf(category.getId()),
            SortOption.NEAREST
        ));
    }

    private class CategoryClickListener implements RestaurantFoodTypeAdapter.OnFoodTypeClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // The category comes from the adapter rather than the argument list, so the position
            // must index the adapter's current data.
            RestaurantCategory category = adapter.getCategory(position);
            trackCategoryClick(category, position);
            openCategory(view, category);
        }
    }
}
