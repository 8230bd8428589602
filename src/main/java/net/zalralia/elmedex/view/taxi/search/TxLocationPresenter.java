/*
 * A presenter is kept per screen, and fragments reach it through a static map keyed by fragment.
 * Each state change goes first to the single listener set by setStateListener, then to every view
 * listener. The search adapter and the recent places list are built lazily, once, and each
 * captures locationMode at creation. So setLocationMode has to run before either is first
 * requested. The chosen place lives in locationData.
 */
package net.zalralia.elmedex.view.taxi.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.elmedex.base.presentation.callback.FinishCallback;
import com.elmedex.linemanshared.common.utils.state.StateChangeContract;
import com.elmedex.linemanshared.common.view.BaseViewHolders;
import com.elmedex.linemanshared.data.model.api.place.PlaceSearchJson;
import com.elmedex.linemanshared.data.model.realms.TxRecentRealm;
import com.elmedex.linemanshared.data.repository.api.place.PlaceSearchRepository;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxLocationMode;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.zalralia.elmedex.view.taxi.search.adapter.TxLocationSearchAdapter;
import net.zalralia.elmedex.view.taxi.search.holder.TxLocationRecentPin;
import net.zalralia.elmedex.view.taxi.search.holder.TxPlaceSearch;

/**
 * The taxi location screen's state, shared by its activity and fragments: which end is chosen
 * (mode), the chosen place, the recent places list and the place search. States it reports:
 * 1 search shown, 2 a recent place or the pin chosen, 3/4 search text long enough or not (the list
 * shows or hides), 5 pin map shown, 6 a search result chosen.
 */
public class TxLocationPresenter {
    private static final int ROW_PIN = 0;
    private static final int ROW_RECENT = 1;
    /**
     * The map is static and weak-keyed, so an entry lasts only as long as its fragment. A fragment
     * attached twice maps to the presenter that attached it last.
     */
    private static final Map<Fragment, TxLocationPresenter> fragments = new WeakHashMap<>();

    private Activity activity;
    private StateChangeContract.StateChangeListener stateListener;
    private final List<StateChangeContract.StateChangeListener> viewListeners = new ArrayList<>();
    /**
     * Used until setLocationMode gives a non-null mode.
     */
    private TxLocationMode locationMode = TxLocationMode.TAXI_FROM;
    private TxLocationData locationData;
    private TxLocationSearchAdapter autoCompleteAdapter;
    private BaseViewHolders recyclerAdapter;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void attachFragment(Fragment fragment) {
        fragments.put(fragment, this);
    }

    /**
     * Returns null for a fragment never attached or already collected.
     */
    public static TxLocationPresenter findPresenter(Fragment fragment) {
        return fragments.get(fragment);
    }

    /**
     * The same lookup as findPresenter.
     */
    public static TxLocationPresenter from(Fragment fragment) {
        return fragments.get(fragment);
    }

    public void setStateListener(StateChangeContract.StateChangeListener listener) {
        stateListener = listener;
    }

    public void addStateChangeListener(StateChangeContract.StateChangeListener listener) {
        viewListeners.add(listener);
    }

    /** A fragment's view is gone: its listeners go with it. */
    public void detachView() {
        // Only the view listeners go; the listener from setStateListener stays.
        viewListeners.clear();
    }

    public void updateState(int state) {
        if (stateListener != null) stateListener.onStateChanged(this, state);
        // Iterates over a copy, so a listener that adds listeners or calls detachView while being
        // notified does not disturb the loop.
        for (StateChangeContract.StateChangeListener l : new ArrayList<>(viewListeners)) l.onStateChanged(this, state);
    }

    public void setSearchMode(int mode) {
        // Search modes share the state numbers and are passed on unchanged.
        updateState(mode);
    }

    public void setLocationMode(TxLocationMode mode) {
        // A null mode is ignored and the current mode kept.
        if (mode != null) locationMode = mode;
    }

    public TxLocationMode getLocationMode() {
        return locationMode;
    }

    public TxLocationMode getLocationType() {
        return locationMode;
    }

    public void setLocationData(TxLocationData data) {
        locationData = data;
    }

    public TxLocationData getLocationData() {
        // Never returns null; an empty TxLocationData is created once and kept, so later callers
        // share it.
        if (locationData == null) locationData = new TxLocationData();
        return locationData;
    }

    public void selectLocation(TxLocationData data) {
        setLocationData(data);
    }

    /** The place search adapter; one per screen, shared by the search field and the result list. */
    public TxLocationSearchAdapter getAutoCompleteAdapter(Context context, FinishCallback<Boolean> callback) {
        // On later calls the context, callback and any newer locationMode are ignored, and the
        // first adapter is returned.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new TxLocationSearchAdapter(context, PlaceSearchRepository.INSTANCE, callback, locationMode);
        }
        return autoCompleteAdapter;
    }

    public TxLocationSearchAdapter createAdapter(Context context, FinishCallback<Boolean> callback) {
        return getAutoCompleteAdapter(context, callback);
    }

    /** A tapped search result becomes the chosen place, shown on the pin map. */
    public AdapterView.OnItemClickListener getItemClickListener() {
        return (parent, view, position, id) -> {
            // getAutoCompleteAdapter must have run before any click, since position indexes that
            // adapter.
            PlaceSearchJson place = autoCompleteAdapter.getPlace(position);
            TxLocationData data = new TxLocationData();
            data.setPlaceId(place.getPlaceId());
            // A null name or address becomes an empty string.
            data.setName(place.getName() == null ? "" : place.getName());
            data.setAddress(place.getFormattedAddress() == null ? "" : place.getFormattedAddress());
            // latLng is set only when the coordinate and both its lat and lng are present;
            // otherwise the new data keeps its default.
            if (place.getCoordinate() != null && place.getCoordinate().getLat() != null && place.getCoordinate().getLng() != null) {
                data.setLatLng(new TxLocationData.TxLatLngData(place.getCoordinate().getLat(), place.getCoordinate().getLng()));
            }
            selectLocation(data);
            updateState(6);
        };
    }

    /** The pin row, then the recent places, latest first. */
    public BaseViewHolders getRecyclerAdapter() {
        if (recyclerAdapter == null) {
            recyclerAdapter = new BaseViewHolders(new BaseViewHolders.ViewHolderFactory() {
                @Override
                public BaseViewHolders.ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    // View type 0 is the pin row, built with the mode current now; any other type
                    // is a place row.
                    if (viewType == ROW_PIN) return new TxLocationRecentPin(inflater, parent, locationMode);
                    return new TxPlaceSearch(inflater, parent, TxLocationPresenter.this);
                }
            });
            // The pin row goes in first, with the presenter as its item.
            recyclerAdapter.addItem(ROW_PIN, this);
            List<TxRecentRealm> recents;
            // The Realm is closed at the end of the block; copyFromRealm gives detached copies
            // that remain usable after that.
            try (Realm realm = Realm.getDefaultInstance()) {
                recents = new ArrayList<>(realm.copyFromRealm(realm.where(TxRecentRealm.class).findAll()));
            }
            // Compares b before a, so the latest comes first: lastUseTime 100, 300, 200 becomes
            // 300, 200, 100.
            recents.sort((a, b) -> Long.compare(b.getLastUseTime(), a.getLastUseTime()));
            for (TxRecentRealm recent : recents) recyclerAdapter.addItem(ROW_RECENT, recent);
        }
        return recyclerAdapter;
    }
}
