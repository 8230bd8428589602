/*
 * Lets the user type a taxi coupon code, send it for checking and return to the trip summary once
 * it applies. onCreate binds the views, fetches the shared summary presenter by the reference id
 * in the intent extras, and sets up the input; typing then toggles the apply button and the reset
 * icon. Submitting, by the apply button or the keyboard's enter or done action, passes the trimmed
 * code both to the coupon service and to a loader run through ActionRunner. On success the
 * presenter's list is refreshed, its state set to 2 and the screen closed; a failed check shows a
 * dialog instead. Closing or going back with text typed asks for confirmation first.
 */
package net.zalralia.elmedex.view.taxi.summary.subview.coupon;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.loader.AsyncLoader;
import com.elmedex.taxi.coupon.CouponVerifyResult;
import com.elmedex.taxi.coupon.domain.CouponService;

import net.zalralia.elmedex.api.request.ActionRunner;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.view.taxi.common.dialog.TxDlgWithoutSave;
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;
import net.zalralia.elmedex.view.taxi.summary.subview.coupon.loader.CouponApplyLoader;

public class TxCouponActivity extends AppCompatActivity {

    /**
     * These three views are assigned by ButterKnife.bind in onCreate, so they are null until that
     * call.
     */
    @BindView(R.id.ivTxCouponReset)
    protected ImageView ivTxCouponReset;
    @BindView(R.id.tx_coupon_edit_text)
    protected LmEditText editText;
    @BindView(R.id.tx_coupon_apply)
    protected LinearLayout apply;

    /**
     * Shared presenter of the trip summary; its adapter and state are updated when a coupon
     * applies.
     */
    private TxSummaryPresenter summary;
    private long refId;
    /**
     * Resolved from the Koin container when the activity object is built, before onCreate runs.
     */
    private CouponService couponService = org.koin.java.KoinJavaComponent.get(CouponService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tx_sm_coupon_activity);
        // Binding must come before setupViews, which uses editText and apply; it also attaches the
        // watcher that calls onEdit.
        ButterKnife.bind(this);
        loadSummaryFromIntent();
        setupViews();
    }

    private void loadSummaryFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        refId = bundle.getLong("intent_ref_id");
        // The presenter is handed over between screens by its reference id
        summary = (TxSummaryPresenter) TxSummaryPresenter.load(refId);
    }

    private void setupViews() {
        // Apply starts disabled; onEdit enables it once any character is typed.
        apply.setEnabled(false);
        editText.requestFocus();
        // This watcher only shows or hides the reset icon; the binding attaches a second watcher
        // that calls onEdit.
        editText.addTextChangedListener(editTextWatcher);
        // Letters are uppercased as they are entered, so typing ab12 yields AB12.
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        editText.setOnEditorActionListener(this::onEditorAction);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Either a hardware enter key or the keyboard's done action submits the code.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            submitCoupon();
        }
        // Returning true consumes every editor action, including ones that do not submit.
        return true;
    }

    @OnTextChanged(value = R.id.tx_coupon_edit_text,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEdit(Editable editable) {
        // Length is checked untrimmed, so input of only spaces enables apply, while submitCoupon
        // then returns without sending anything.
        apply.setEnabled(editable.toString().length() > 0);
    }

    @OnClick({R.id.ivTxCouponReset, R.id.tx_close_icon, R.id.tx_coupon_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTxCouponReset:
                clearInput();
                break;
            case R.id.tx_close_icon:
                // Only non-empty input asks for confirmation; an empty field closes at once.
                if (StringUtils.isNotEmpty(editText.getText().toString())) {
                    confirmDiscard();
                } else
                    finish();
                break;
            case R.id.tx_coupon_apply:
                submitCoupon();
                break;
        }
    }

    private void clearInput() {
        // Setting empty text also fires both watchers, which disable apply and hide the icon.
        editText.setText("");
        ivTxCouponReset.setVisibility(View.GONE);
    }

    /**
     * Does nothing if the view is null or the input is empty after trimming. The service request
     * and the loader both get the trimmed code.
     */
    private void submitCoupon() {
        if (StringUtils.isNull(editText)) {
            return;
        }
        if (StringUtils.isEmpty(editText.getText().toString().trim())) {
            return;
        }
        // The service request goes out before the loader starts; both use the same trimmed text.
        applyCoupon(editText.getText().toString().trim());
        // ActionRunner obtains the loader through createLoader, starts it with startLoading, and
        // forwards progress and success to the helpers below.
        ActionRunner.run(this, new ActionRunner.ActionCallback() {
            @Override
            public AsyncLoader createLoader() {
                return newLoader();
            }

            @Override
            public void startLoading(AsyncLoader loader) {
                loadCoupon((CouponApplyLoader) loader);
            }

            @Override
            public void onLoadProgress(AsyncLoader loader, int progress) {
                onProgress((CouponApplyLoader) loader, progress);
            }

            @Override
            public void onSuccess(AsyncLoader loader) {
                onFinished((CouponApplyLoader) loader);
            }

            public CouponApplyLoader newLoader() {
                return new CouponApplyLoader();
            }

            public void loadCoupon(CouponApplyLoader loader) {
                // The loader gets the trimmed code and the presenter; its third argument is the
                // callback that shows an error when the check fails.
                loader.execute(editText.getText().toString().trim(), summary, response -> {
                    showError(response);
                });
            }

            private void showError(CouponVerifyResult response) {
                // The server message is used when present and non-empty, otherwise the default
                // coupon error string; a null response shows popup_coupon_error.
                String error = response != null && !TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : getString(R.string.popup_coupon_error);
                DialogHelper.showDialog(TxCouponActivity.this, null, error, getString(R.string.btn_ok), null, null, false, null);
            }

            public void onFinished(CouponApplyLoader loader) {
                // Reached only on the loader's success path; this screen reports state 2, while
                // the note screen sets 3.
                summary.getAdapter().notifyDataSetChanged();
                summary.setState(2);
                finish();
            }

            public void onProgress(CouponApplyLoader loader, int progress) {

            }
        });
    }

    private void confirmDiscard() {
        TxDlgWithoutSave.showMessage(getSupportFragmentManager(), getString(R.string.tx_applycoupon_popup_message), new TxDlgWithoutSave.WithoutSaveListener() {
            @Override
            public void onSubmit(TxDlgWithoutSave popup) {
                // Confirming closes the screen and dismisses the dialog; cancelling keeps the
                // typed code.
                finish();
                popup.dismiss();
            }

            @Override
            public void onCancel(TxDlgWithoutSave popup) {
                popup.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close icon: any typed text brings up the discard prompt instead of
        // leaving.
        if (StringUtils.isNotEmpty(editText.getText().toString())) {
            confirmDiscard();
        } else
            super.onBackPressed();
    }

    private void applyCoupon(String code) {
        // Any result of submit is not read here; success and errors are handled through the
        // loader.
        couponService.submit(new CouponService.CouponRequest(code));
    }

    /**
     * Initialized with the object, so the watcher already exists when setupViews attaches it.
     */
    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null)
                return;

            // The reset icon is visible only while the field holds text, spaces included.
            if (s.toString().isEmpty()) {
                ivTxCouponReset.setVisibility(View.GONE);
            } else {
                ivTxCouponReset.setVisibility(View.VISIBLE);
            }
        }
    };
}
