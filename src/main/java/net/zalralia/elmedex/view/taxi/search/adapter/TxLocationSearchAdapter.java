/*
 * Backs an autocomplete list of place-search results. Android runs the Filter's performFiltering
 * on a worker thread, where it calls the place repository synchronously for the typed text near
 * the device's last location. publishResults then swaps the places list on the UI thread and
 * refreshes the rows. Each row shows the place's name and formatted address. After each search a
 * FinishCallback receives a boolean, and in destination mode every non-empty search also logs an
 * impression event.
 */
package net.zalralia.elmedex.view.taxi.search.adapter;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.base.presentation.callback.FinishCallback;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSImplEventName;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.ImpressionTracker;
import com.elmedex.linemanshared.common.common.service.location.LocationProvider;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.place.PlaceSearchJson;
import com.elmedex.linemanshared.data.model.api.place.PlaceSearchResultJson;
import com.elmedex.linemanshared.data.repository.api.place.PlaceSearchRepository;
import com.elmedex.taxi.common.model.TxLocationMode;

import java.util.ArrayList;
import java.util.List;


import org.koin.java.KoinJavaComponent;

public class TxLocationSearchAdapter extends ArrayAdapter implements Filterable {

	private PlaceSearchRepository placeRepository;
	/**
	 * Current results; null until the first publish, and getCount reports zero rows while it is
	 * null.
	 */
	private ArrayList<PlaceSearchJson> places;
	private LocationProvider locationProvider;
	/**
	 * May be null, in which case notifyLoading does nothing.
	 */
	private final FinishCallback<Boolean> loadingCallback;
	/**
	 * Only TAXI_TO makes logDestinationSearch send its impression event.
	 */
	private TxLocationMode locationType;

	private ImpressionTracker analytics = KoinJavaComponent.get(ImpressionTracker.class);

	public TxLocationSearchAdapter(Context context, PlaceSearchRepository placeRepository, final FinishCallback<Boolean> loadingCallback, TxLocationMode locationType) {
		super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
		this.placeRepository = placeRepository;
		this.loadingCallback = loadingCallback;
		this.locationProvider = LocationProvider.getInstance(context);
		this.locationType = locationType;
	}

	@Override
	public int getCount() {
		return (places != null) ? places.size() : 0;
	}

	@Override
	public Object getItem(int index) {
		return getPlace(index);
	}

	public PlaceSearchJson getPlace(int index) {
		// There is no bounds or null check, so index must be below getCount() and places must
		// already be set.
		return places.get(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Build the view
		View view;
		ViewHolderItem viewHolder;

		// A recycled row keeps its holder in the view tag; a new row is inflated and tagged only
		// when no convertView is given.
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.tx_lc_cell_search, parent, false);

			viewHolder = new ViewHolderItem(view);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolderItem) view.getTag();
		}

		PlaceSearchJson place = getPlace(position);
		// A null place leaves the row's views as they were.
		if (place != null) {
			viewHolder.icon.setImageResource(R.drawable.tx_search_result_icon);
			viewHolder.addressTv.setText(place.getName());
			viewHolder.addressDetailTv.setText(place.getFormattedAddress());
		}

		return view;
	}

	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				List<PlaceSearchJson> results;
				// Null or empty text skips the search and publishes an empty list.
				if( !TextUtils.isEmpty(constraint)) {
					// The callback gets false before the search, false again if the search returns
					// rows, and true if it returns null or no rows.
					notifyLoading(false);
					logDestinationSearch();
                    // This is a blocking repository call, which is acceptable here because
                    // performFiltering is off the UI thread.
                    results = searchPlaces(constraint);
					if (results != null && results.size() > 0){
                        notifyLoading(false);
                    } else {
						notifyLoading(true);
					}
				}
				else {
					results = new ArrayList<>();
				}
				filterResults.values = results;
				filterResults.count = results.size();
				return filterResults;
			}

			private void notifyLoading(boolean state){
				if(loadingCallback == null) return;
				loadingCallback.onFinish(state);
			}


			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				if (results != null) {
					// Replaces the whole list rather than merging it with the previous one, then
					// redraws the rows.
					places =  (ArrayList<PlaceSearchJson>) results.values;
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}

			@Override
			public CharSequence convertResultToString(Object resultValue) {
				// Gives the text used for a chosen suggestion; for example, name "A" and address
				// "B" give "A, B". Other objects fall back to the default conversion.
				return (resultValue instanceof PlaceSearchJson)? ((PlaceSearchJson) resultValue).getName() + ", " + ((PlaceSearchJson) resultValue).getFormattedAddress(): super.convertResultToString(resultValue);
			}
		};
		return filter;
	}

    private List<PlaceSearchJson> searchPlaces(CharSequence query){
        // Whitespace-only text also returns an empty list; for example, "  " trims to "" and never
        // reaches the repository.
        if(query == null ||TextUtils.isEmpty(String.valueOf(query).trim())){
            return new ArrayList<>();
        }

        timber.log.Timber.tag("TxLocationSearchAdapter").d("Starting autocomplete query for: " + query);

        // The search is centred on whatever getLastLocation returns at this moment.
        Location location = locationProvider.getLastLocation();
        Double latitiude = location.getLatitude();
        Double longitude = location.getLongitude();


        PlaceSearchResultJson placeResult = placeRepository.search(String.valueOf(query), latitiude, longitude);
        // A null response becomes an empty list.
        if(placeResult == null) return new ArrayList<>();
        return placeResult.getResult();
    }

	private void logDestinationSearch(){
		if(locationType == TxLocationMode.TAXI_TO) analytics.track(new ImpressionTracker.ImpressionEvent(TSImplEventName.TAXI_SEARCH_ADDRESS, TSScreen.TAXI_DESTINATION));
	}

	static class ViewHolderItem {
		@BindView(R.id.location_recent_img)
		ImageView icon;
		@BindView(R.id.location_search_item_address)
		LmTextView addressTv;
		@BindView(R.id.location_search_item_add_detail)
		LmTextView addressDetailTv;

		public ViewHolderItem(View v) {
			// Fills icon, addressTv and addressDetailTv from the row view, using the @BindView ids
			// above.
			ButterKnife.bind(this, v);
		}
	}
}
