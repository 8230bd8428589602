/*
 * Lets the user choose a location for the taxi pickup or destination mode, either by typing in an
 * autocomplete field or on a map, and swaps fragments in one container as the presenter reports
 * state changes. onCreate binds the views first, then initData builds the presenter, registers
 * viewListener and reads the mode and an optional location from the intent, and setupViews picks
 * the first fragment and the header texts. Text edits and focus changes send state numbers to the
 * presenter, and state 2 or 6 coming back brings up the pin map. A back press restores the search
 * field, records a back click in destination mode, and pops the fragment back stack.
 */
package net.zalralia.elmedex.view.taxi.search;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elmedex.base.presentation.callback.FinishCallback;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.state.StateChangeContract;
import com.elmedex.linemanshared.utils.KeyboardUtils;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxLocationMode;

import com.linecorp.linemanth.R;

import net.zalralia.elmedex.view.taxi.search.fragment.TxLocationMapFragment;
import net.zalralia.elmedex.view.taxi.search.fragment.TxLocationSearchFragment;

public class TxLocationMapActivity extends AppCompatActivity {
    /**
     * Fully qualified name of this class, held as a plain string.
     */
    public static String CLASS_NAME = "net.zalralia.elmedex.view.taxi.search.TxLocationMapActivity";

    /**
     * Intent extra keys read in initData: MAP_TYPE carries a MapType, LOCATION_TYPE a
     * TxLocationMode, and LOCATION an optional parcelable TxLocationData.
     */
    public static String MAP_TYPE_EXTRA = "MAP_TYPE";
    public static String LOCATION_TYPE_EXTRA = "LOCATION_TYPE";
    public static String LOCATION_EXTRA = "LOCATION";

    /**
     * Chooses the first fragment: PIN opens the map, and SEARCH opens the search list with the
     * field focused and the keyboard shown.
     */
    public enum MapType {
        PIN, SEARCH
    }

    @BindView(R.id.tx_locatoin_root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.tx_location_auto_complete_text)
    LmAutoCompleteTextView autoCompleteTextView;

    @BindView(R.id.tx_location_header_text)
    LmTextView headerText;

    @BindView(R.id.tx_location_text_remove)
    ImageView textRemoveBtn;

    /**
     * Created in initData, so it is null until onCreate runs.
     */
    TxLocationPresenter presenter;

    private MapType mapType;

    /**
     * mapFragment is the first PIN fragment, searchFragment is created lazily on focus, and
     * pinMapFragment is rebuilt each time state 2 or 6 arrives.
     */
    private Fragment mapFragment;
    private Fragment searchFragment;
    private Fragment pinMapFragment;

    /**
     * Koin resolves the tracker when the activity instance is constructed, before onCreate.
     */
    private final ClickTracker analyticsTracker = org.koin.java.KoinJavaComponent.get(ClickTracker.class);

    private final FinishCallback<Boolean> locationCallback = value -> handleBoolean(value);

    // State 1 wires the search field to the presenter's adapter; states 2 and 6 switch to the pin map.
    private StateChangeContract.StateChangeListener viewListener = new StateChangeContract.StateChangeListener() {
        @Override
        public void onStateChanged(Object data, int state) {
            switch (state) {
                case 1:
                    autoCompleteTextView.setFilteringDebounce(true);
                    autoCompleteTextView.setMinimumFilteredCharacters(2);
                    autoCompleteTextView.setTrimStartBeforePerformFilter(true);
                    // The adapter gets locationCallback, so any value it reports ends in
                    // handleBoolean.
                    autoCompleteTextView.setAdapter(presenter.createAdapter(getApplicationContext(), locationCallback));
                    // A zero-size drop-down that is dismissed at once keeps the field's own popup
                    // from taking space.
                    autoCompleteTextView.setDropDownHeight(0);
                    autoCompleteTextView.setDropDownWidth(0);
                    autoCompleteTextView.dismissDropDown();
                    break;
                case 2:
                case 6:
                    rootLayout.requestFocus();
                    // Clearing the text fires onEdit with length 0, which sends state 4 before the
                    // state 5 sent below.
                    autoCompleteTextView.setText("");
                    KeyboardUtils.hideKeyboard(autoCompleteTextView);
                    autoCompleteTextView.setVisibility(View.GONE);
                    headerText.setVisibility(View.VISIBLE);
                    pinMapFragment = TxLocationMapFragment.newInstance(presenter, "pin_map");
                    // Passing true adds the pin map to the back stack, so back returns to the
                    // previous fragment instead of closing the activity.
                    showFragment(pinMapFragment, "pin_map", true);
                    presenter.updateState(5);
                    break;
            }
        }
    };

    @OnClick({R.id.tx_location_back_icon, R.id.tx_location_text_remove})
    public void onClick(View view) {
        // Both ids reach this method through debounced listeners in the view binding.
        switch (view.getId()) {
            case R.id.tx_location_text_remove:
                autoCompleteTextView.setText("");
                break;
            case R.id.tx_location_back_icon:
                KeyboardUtils.hideKeyboard(autoCompleteTextView);
                // Hides the keyboard first, then runs the same reset and tracking as the system
                // back key.
                onBackPressed();
                break;
        }
    }

    @OnTextChanged(value = R.id.tx_location_auto_complete_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEdit(Editable editable) {
        // Example: "ab" gives length 2, so the remove button shows and state 3 is sent; "a" shows
        // the button and sends state 4; "" hides it and sends state 4. The threshold of 2 matches
        // the minimum filter length set in state 1.
        int length = editable.toString().length();
        if ( length > 0) {
            textRemoveBtn.setVisibility(View.VISIBLE);
        } else {
            textRemoveBtn.setVisibility(View.GONE);
        }
        if (length >= 2) {
            presenter.updateState(3);
        } else {
            presenter.updateState(4);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tx_lc_map_activity);
        // Views must be bound before initData, because registering viewListener lets presenter
        // states touch these fields.
        ButterKnife.bind(this);
        initData();
        setupViews();
    }

    private void initData() {
        presenter = new TxLocationPresenter();
        presenter.attach(this);
        presenter.setStateListener(viewListener);
        // The intent must carry MAP_TYPE_EXTRA: setupViews switches on mapType, and a switch on a
        // null enum throws NullPointerException.
        mapType = (MapType) getIntent().getSerializableExtra(MAP_TYPE_EXTRA);
        TxLocationMode mode = (TxLocationMode) getIntent().getSerializableExtra(LOCATION_TYPE_EXTRA);
        // The mode is set before setupViews reads it back for the header and hint.
        presenter.setLocationMode(mode);
        if (getIntent().getParcelableExtra(LOCATION_EXTRA) != null) {
            presenter.setLocationData((TxLocationData) getIntent().getParcelableExtra(LOCATION_EXTRA));
        }
    }

    private void setupViews() {
        switch (mapType) {
            case PIN: {
                mapFragment = TxLocationMapFragment.newInstance(presenter, "map");
                showFragment(mapFragment, "map", false);
                break;
            }
            case SEARCH: {
                searchFragment = TxLocationSearchFragment.newInstance(presenter);
                // The focus listener is attached only at the end of setupViews, so this initial
                // focus does not run onAutoCompleteFocusChanged and does not stack a second search
                // fragment.
                autoCompleteTextView.requestFocus();
                // The initial fragment is shown without a back stack entry, so pressing back there
                // finishes the activity.
                showKeyboard();
                showFragment(searchFragment, "search", false);
                break;
            }
        }
        switch (presenter.getLocationMode()) {
            case TAXI_FROM: {
                headerText.setText(getString(R.string.tx_pickup));
                autoCompleteTextView.setHint(getString(R.string.tx_search_pickup_hint));
                break;
            }
            case TAXI_TO: {
                headerText.setText(getString(R.string.tx_destination));
                autoCompleteTextView.setHint(getString(R.string.tx_search_dest_hint));
                break;
            }
        }
        // Registered last, so only later focus gains open the search fragment.
        autoCompleteTextView.setOnFocusChangeListener((view, isFocus) -> {
            onAutoCompleteFocusChanged(view, isFocus);
        });
    }

    /**
     * Losing focus does nothing. On a gain, a search fragment is created only when
     * StringUtils.isNull reports none, and the same instance is reused on later gains. It is then
     * shown with a back stack entry.
     */
    private void onAutoCompleteFocusChanged(View view, boolean isFocus) {
        if (!isFocus) return;
        if (StringUtils.isNull(searchFragment)) {
            searchFragment = TxLocationSearchFragment.newInstance(presenter);
        }
        autoCompleteTextView.requestFocus();
        showKeyboard();
        showFragment(searchFragment, "search", true);
    }

    protected void showKeyboard() {
        // Guards against calls made before binding or after the fields are cleared.
        if (autoCompleteTextView == null) return;
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(autoCompleteTextView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Replaces whatever is in the contents container. When isCallFromXml is true, the transaction
     * is added to the back stack under the same tag used for the fragment.
     */
    private void showFragment(Fragment fragment, String tag, boolean isCallFromXml) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.tx_location_contents, fragment, tag);
        if (isCallFromXml)
            fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Undoes the state 2 or 6 layout: the field shows again and is emptied, which sends state
        // 4 through onEdit, and the header is hidden.
        rootLayout.requestFocus();
        autoCompleteTextView.setVisibility(View.VISIBLE);
        autoCompleteTextView.setText("");
        headerText.setVisibility(View.GONE);
        // A pin_map fragment that can still be found means the pin map was shown. Example: in
        // TAXI_TO mode with it present, the event is TAXI_SET_DESTINATION; without it, the event
        // is TAXI_DESTINATION. TAXI_FROM mode records no back event.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("pin_map");
        if (presenter.getLocationMode() == TxLocationMode.TAXI_TO) {
            if (fragment != null) {
                trackBackEvent(TSScreen.TAXI_SET_DESTINATION);
            } else {
                trackBackEvent(TSScreen.TAXI_DESTINATION);
            }
        }
        // The superclass pops the latest back stack entry, or finishes the activity when there is
        // none.
        super.onBackPressed();
    }

    // The adapter's callback value is not used here.
    private static void handleBoolean(Boolean value) {}

    /**
     * Sends one BACK click event tagged with the given screen.
     */
    private void trackBackEvent(TSScreen screen) {
        analyticsTracker.track(new ClickTracker.ClickEvent(TSClickTarget.BACK, screen));
    }
}
