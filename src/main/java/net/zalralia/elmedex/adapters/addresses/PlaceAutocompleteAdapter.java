/*
 * Supplies place search suggestions to an Android list or autocomplete widget. The Filter from
 * getFilter takes the typed text and asks the PlaceSearchRepository for matches near the location
 * LocationHelper reports, if any. It hands the list to publishResults, which stores it in places
 * and refreshes the views. getCount, getItem and getView all read that shared places list, so they
 * see a new result set only after publishResults has run. When set, a FinishCallback is told
 * whether the search came back empty.
 */
package net.zalralia.elmedex.adapters.addresses;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.base.presentation.callback.FinishCallback;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.LocationHelper;
import com.elmedex.linemanshared.data.model.api.place.PlaceSearchJson;
import com.elmedex.linemanshared.data.model.api.place.PlaceSearchResultJson;
import com.elmedex.linemanshared.data.repository.api.place.PlaceSearchRepository;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class PlaceAutocompleteAdapter extends ArrayAdapter implements Filterable {

    private static final CharacterStyle BOLD_STYLE = new StyleSpan(Typeface.BOLD);
    private static final CharacterStyle NORMAL_STYLE = new StyleSpan(Typeface.NORMAL);

    /**
     * Null until the first filter result is published, and getCount reports zero while it is null.
     * Each result set replaces it wholesale.
     */
    private ArrayList<PlaceSearchJson> places;
    private PlaceSearchRepository placeSearchRepository;
    private final FinishCallback<Boolean> loadingCallback;

    private LocationHelper locationHelper = new LocationHelper();

    public PlaceAutocompleteAdapter(final Context context, final PlaceSearchRepository placeSearchRepository, final FinishCallback<Boolean> loadingCallback) {
        // getView below does not use this stock layout; it inflates item_search_place itself.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.placeSearchRepository = placeSearchRepository;
        this.loadingCallback = loadingCallback;
    }

    @Override
    public int getCount() {
        return places != null ? places.size() : 0;
    }

    /**
     * Expects places to be set and position to be below getCount.
     */
    public PlaceSearchJson getPlace(int position) {
        return places.get(position);
    }

    @Override
    public Object getItem(int pos) {
        return getPlace(pos);
    }

    static class ViewHolderItem {

        @BindView(R.id.itemSearch_placeName_tv)
        LmTextView titleTv;
        @BindView(R.id.itemSearch_recent_tv)
        LmTextView recentTv;
        @BindView(R.id.itemSearch_address_tv)
        LmTextView addressTv;
        @BindView(R.id.itemSearch_name_tv)
        LmTextView nameTv;
        @BindView(R.id.itemSearch_phone_tv)
        LmTextView phoneTv;

        public ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem item;
        View view = convertView;

        // A recycled row already carries its ViewHolderItem as its tag, so views are looked up
        // only when a new row is inflated.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_place, parent, false);
            item = new ViewHolderItem(view);
            view.setTag(item);
        } else {
            item = (ViewHolderItem) view.getTag();
        }

        final PlaceSearchJson placeSearchJson = getPlace(position);
        // Only the name and the formatted address are set here; the holder's other views are not
        // touched by this adapter.
        if (placeSearchJson != null && item != null) {
            item.titleTv.setText(placeSearchJson.getName());
            item.addressTv.setText(placeSearchJson.getFormattedAddress());
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<PlaceSearchJson> placeSearchList = null;

                if(!TextUtils.isEmpty(constraint)) {
                    // The callback gets false before the search, false again if matches come back,
                    // and true when the result is null or empty. For example, text of only spaces
                    // passes the isEmpty check, searchPlaces returns an empty list for it, and the
                    // callback receives true.
                    setLoading(false);
                    placeSearchList = searchPlaces(constraint);

                    if(placeSearchList != null && placeSearchList.size() > 0)
                        setLoading(false);
                    else
                        setLoading(true);

                } else {
                    // Empty text gives an empty list rather than null. This clears the suggestions
                    // without querying the repository or calling the callback.
                    placeSearchList = new ArrayList<>();
                }

                filterResults.values = placeSearchList;
                // When the repository's result list is null, values is null and count stays 0.
                if(placeSearchList != null)
                    filterResults.count = placeSearchList.size();

                return filterResults;
            }

            private void setLoading(boolean isLoading) {
                if (loadingCallback == null) {
                    return;
                }
                loadingCallback.onFinish(isLoading);
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null) {
                    // Runs on the UI thread. The list from performFiltering becomes the adapter's
                    // data; if it is null, getCount treats it as zero items.
                    places = (ArrayList<PlaceSearchJson>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // When a suggestion is picked, the text placed in the input is its formatted
                // address, not the name shown as the row title.
                if (resultValue instanceof PlaceSearchJson) {
                    final PlaceSearchJson place = (PlaceSearchJson) resultValue;
                    return place.getFormattedAddress();
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };

        return filter;
    }

    private List<PlaceSearchJson> searchPlaces(CharSequence constraint) {
        // Text that is only whitespace is caught here after trimming, so no query is sent for it.
        if (constraint == null || TextUtils.isEmpty(String.valueOf(constraint).trim())) {
            return new ArrayList<>();
        }

        Timber.tag("PlaceAutocompleteAdapter").d("Starting autocomplete query for: " + constraint);
        Double longitude = null;
        Double latitude = null;
        // Without a location, latitude and longitude stay null and are passed to search as null.
        final Location location = locationHelper.getLocation(getContext());
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        PlaceSearchResultJson placeSearchResultJson = placeSearchRepository.search(String.valueOf(constraint), latitude, longitude);
        if (placeSearchResultJson == null) {
            return new ArrayList<>();
        } else {
            return placeSearchResultJson.getResult();
        }
    }

}
