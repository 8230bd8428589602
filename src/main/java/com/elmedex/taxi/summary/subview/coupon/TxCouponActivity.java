/*
 * Screen where the user types a coupon code for a trip booking and submits it for verification.
 * onCreate looks up the booking by the id passed in the intent, binds the views, and wires the
 * clear, apply, back and keyboard Go actions, while the text watcher keeps the clear icon and
 * apply button in step with whether the field holds text. submitCoupon trims the code, records an
 * apply event, then opens DlgAction2 with a listener that builds a TxCouponVarifyLoader, asks it
 * to check the code against the booking, and on success refreshes the booking and closes. Leaving
 * while text is still entered asks for confirmation first.
 */
package com.elmedex.taxi.summary.subview.coupon;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.utils.pc.ActivityData;
import com.elmedex.linemanshared.common.utils.pc.DataLoader;
import com.elmedex.taxi.common.dialog.TxDlgWithoutSave;
import com.elmedex.taxi.databinding.TxSmCouponActivityBinding;
import com.elmedex.taxi.summary.dialog.action.DlgAction2;
import com.elmedex.taxi.summary.subview.coupon.loader.TxCouponVarifyLoader;

import couponerror.CouponErrorHandler;
import couponui.DiscardCouponListener;
import coupontracking.CouponTracker;
import di.ServiceLocator;
import input.EditTextChecks;
import textutil.TextChecks;
import trip.TripSummary;

public class TxCouponActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public final CouponTextWatcher couponTextWatcher;
    public final CouponTracker couponRepository;

    public TripSummary booking;
    public LmEditText couponEditText;
    public LinearLayout applyButton;
    public ImageView clearIcon;
    public ImageView backIcon;

    public TxCouponActivity(){
        // Both final fields are set at construction, so they exist before onCreate runs; the same
        // watcher instance serves the field for the activity's lifetime.
        this.couponRepository = ServiceLocator.resolve(CouponTracker.class);
        this.couponTextWatcher = new CouponTextWatcher();
    }

    @Override
    public final void onBackPressed() {
        // Ask before leaving while a coupon code is still entered
        if(TextChecks.isNotEmpty(couponEditText.getText().toString())) {
            TxDlgWithoutSave.showMessage(getSupportFragmentManager(), getString(R.string.tx_applycoupon_popup_message), new DiscardCouponListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TxSmCouponActivityBinding binding = TxSmCouponActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);

        Bundle extras = getIntent().getExtras();
        // finish() only schedules closing, so the rest of onCreate still runs in this branch.
        if (extras == null) {
            finish();
        } else {
            // The cast expects the object stored under this id to be a TripSummary.
            booking = (TripSummary) ActivityData.findById(extras.getLong("intent_ref_id"));
        }

        couponEditText = binding.couponEditText;
        applyButton = binding.couponApplyLayout;
        clearIcon = binding.resetIcon;
        backIcon = binding.closeIcon;

        // setText(null) also fires afterTextChanged, which hides the icon and disables apply.
        clearIcon.setOnClickListener(v -> {
            clearIcon.setVisibility(View.GONE);
            couponEditText.setText(null);
        });

        applyButton.setOnClickListener(v -> submitCoupon());
        backIcon.setOnClickListener(v -> onBackPressed());

        applyButton.setEnabled(false);
        couponEditText.requestFocus();
        couponEditText.addTextChangedListener(couponTextWatcher);
        // setFilters replaces any filters already on the view; AllCaps upper-cases typed input, so
        // "save10" is entered and sent as "SAVE10".
        couponEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        couponEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Go submits like the apply button and returning true consumes it; other actions
            // return false for default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitCoupon();
                return true;
            }
            return false;
        });
    }

    public final void submitCoupon() {
        if(EditTextChecks.isEmpty(couponEditText)){
            return;
        }

        // The watcher enables apply for whitespace-only text, so this check rejects it here: "   "
        // trims to "" and nothing is tracked or sent.
        if(TextChecks.isEmpty(couponEditText.getText().toString().trim())){
            return;
        }

        String couponCode = couponEditText.getText().toString().trim();

        var params = new CouponTracker.ApplyCouponEvent(couponCode);
        // The event is recorded before verification starts, so every submitted code is tracked
        // whatever the outcome.
        couponRepository.track(params);

        DlgAction2.start(this, new DlgAction2.Listener() {
            @Override
            public DataLoader onCreate() {
                return new TxCouponVarifyLoader();
            }

            @Override
            public void onRequest(DataLoader loader) {
                TxCouponVarifyLoader verifyLoader = (TxCouponVarifyLoader) loader;
                // Verification errors go to a CouponErrorHandler built around this listener.
                verifyLoader.verifyCoupon(couponCode, booking, new CouponErrorHandler(this));
            }

            @Override
            public void onSucceed(DataLoader loader) {
                TxCouponVarifyLoader verifyLoader = (TxCouponVarifyLoader) loader;
                // The booking's payment data is refreshed and observers notified before the screen
                // closes.
                booking.paymentSection.refresh();
                booking.notifyChanged(2);

                finish();
            }

            @Override
            public void onFailed(DataLoader loader, int errorCode) {
                TxCouponVarifyLoader verifyLoader = (TxCouponVarifyLoader) loader;
            }
        });
    }

    private class CouponTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Apply is enabled for any non-empty text, e.g. "A" enables it and "" disables it
            // along with hiding the clear icon.
            if (s == null) return;
            if (s.toString().isEmpty()) {
                clearIcon.setVisibility(View.GONE);
            } else {
                clearIcon.setVisibility(View.VISIBLE);
            }
            applyButton.setEnabled(s.toString().length() > 0);
        }
    }
}
