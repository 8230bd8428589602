/*
 * Draws the payment row of the taxi trip summary and runs the flow for changing payment. bind
 * passes the order's payment method and info through PaymentMethodMapper to get a type, card
 * brand, owner and payment state, shows the matching views, and saves the order's payment code for
 * later taps. A tap records a click and may ask the user to confirm a switch. loadPaymentInfo then
 * fetches RLP info and registerRlp registers it, with a progress dialog shown from the fetch until
 * registration ends or either step fails. Success goes to the PaymentCallback via
 * onPaymentInfoReady; failures go through showError to a toast or a dialog.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolders;
import com.elmedex.linemanshared.data.repository.api.ApiException;
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel;
import com.elmedex.taxi.common.dialog.TaxiDialog;
import com.elmedex.taxi.payment.usecase.PaymentRegistrationManager;
import com.elmedex.taxi.payment.usecase.RlpPaymentManager;
import com.elmedex.taxi.payment.presentation.PaymentCallback;
import com.elmedex.taxi.payment.repository.PaymentMethodMapper;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import net.zalralia.elmedex.view.taxi.common.dialog.TxDlgWithoutSave;
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;

import timber.log.Timber;

public class TxSummaryPayment extends BaseViewHolders.ItemViewHolder<TxSummaryPresenter> {

    @BindView(R.id.tx_sm_cell_payment_text)
    LmTextView cashPaymentTypeTextView;

    @BindView(R.id.tx_sm_cell_rlp_payment_icon)
    ImageView rlpPaymentTypeImageView;

    @BindView(R.id.layout_credit_info)
    ConstraintLayout rlpCreditCardLayout;

    @BindView(R.id.tx_sm_cell_rlp_card_icon)
    ImageView rlpCreditCardImageView;

    @BindView(R.id.tx_sm_cell_rlp_card_owner)
    LmTextView creditCardOwnerTextView;

    /**
     * Shown only by bind, and only while it still has a parent; no code here hides it again.
     */
    @BindView(R.id.stub_payment_tooltip)
    LinearLayout paymentTooltipView;

    /**
     * Shown for card and top-up problems, with the message put in its label_error child. It is
     * hidden again when a later state needs no warning.
     */
    @BindView(R.id.stub_payment_error)
    LinearLayout paymentErrorView;

    private ClickTracker tracker;

    private RlpPaymentManager paymentInfoLoader;
    private PaymentRegistrationManager rlpRegistrar;
    private FragmentManager fragmentManager;
    private Activity activity;
    /**
     * Created on the first showLoading(true) and set back to null when dismissed, so at most one
     * dialog is held.
     */
    private ProgressDialog progressDialog;

    /**
     * Optional: each call on it is null-checked. A null listener simply drops warnings, errors and
     * ready results.
     */
    private PaymentCallback paymentListener;

    /**
     * Set at the end of each bind and read only by onClickPaymentInfo; a click before any bind
     * passes null to the mapper.
     */
    private String paymentCode;
    /**
     * Taken from the parent view and used as the progress dialog's context; activity is used for
     * toasts and error strings.
     */
    private Context context;

    public TxSummaryPayment(LayoutInflater inflater, ViewGroup parent, RlpPaymentManager paymentInfoLoader,
                            PaymentRegistrationManager rlpRegistrar, FragmentManager fragmentManager,
                            Activity activity, PaymentCallback paymentListener) {

        super(inflater, parent, R.layout.tx_sm_cell_tx_payment);
        tracker = org.koin.java.KoinJavaComponent.get(ClickTracker.class);
        ButterKnife.bind(this, itemView);
        this.paymentInfoLoader = paymentInfoLoader;
        this.rlpRegistrar = rlpRegistrar;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.context = parent.getContext();
        this.paymentListener = paymentListener;
    }

    @Override
    public void bind(int position, TxSummaryPresenter item) {
        super.bind(position, item);

        PaymentDomainModel.PaymentType payType = PaymentMethodMapper.INSTANCE.getPaymentType(item.getOrder().getPaymentMethod(),
            item.getOrder().getPaymentInfo());

        // Must run before showCreditCard. It makes the card layout visible for RLP_CARD, and
        // showCreditCard may hide it again for an unrecognised brand.
        showPaymentType(payType);

        if (payType == PaymentDomainModel.PaymentType.RLP_CARD) {
            showCreditCard(PaymentMethodMapper.INSTANCE.getCardBrand(item.getOrder().getPaymentInfo()),
                PaymentMethodMapper.INSTANCE.getCardOwner(item.getOrder().getPaymentInfo()));
        }

        // The parent check stops the tooltip from being shown once it has left the view tree. bind
        // never sets it back to GONE, so once shown it stays shown on later binds of this holder.
        if (item.shouldShowPaymentTooltip() && paymentTooltipView.getParent() != null) {
            paymentTooltipView.setVisibility(View.VISIBLE);
        }

        // Runs on every bind, so a state that no longer needs a warning hides an error view left
        // visible by an earlier bind.
        showPaymentError(PaymentMethodMapper.INSTANCE.getPaymentState(item.getOrder().getPaymentInfo()),
            PaymentMethodMapper.INSTANCE.getPaymentErrorMessage(item.getOrder().getPaymentInfo()));

        // Saved for onClickPaymentInfo, which uses this code to decide whether a switch
        // confirmation is needed.
        paymentCode = item.getOrder().getPaymentCode();
    }

    /**
     * Each branch sets all three views, so the result depends only on payType. CASH shows only the
     * text, RLP_CARD shows the icon and the card layout, RLP_WALLET shows only the icon, and any
     * other type hides all three.
     */
    private void showPaymentType(PaymentDomainModel.PaymentType payType) {
        switch (payType) {
            case CASH:
                cashPaymentTypeTextView.setText(getString(R.string.tx_summary_payment_cash));
                cashPaymentTypeTextView.setVisibility(View.VISIBLE);
                rlpPaymentTypeImageView.setVisibility(View.GONE);
                rlpCreditCardLayout.setVisibility(View.GONE);
                break;
            case RLP_CARD:
                cashPaymentTypeTextView.setVisibility(View.GONE);
                rlpPaymentTypeImageView.setVisibility(View.VISIBLE);
                rlpCreditCardLayout.setVisibility(View.VISIBLE);
                break;
            case RLP_WALLET:
                cashPaymentTypeTextView.setVisibility(View.GONE);
                rlpPaymentTypeImageView.setVisibility(View.VISIBLE);
                rlpCreditCardLayout.setVisibility(View.GONE);
                break;
            default:
                cashPaymentTypeTextView.setVisibility(View.GONE);
                rlpPaymentTypeImageView.setVisibility(View.GONE);
                rlpCreditCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only VISA, MASTERCARD and JCB get a brand image. Any other brand hides the whole card
     * layout, but the owner label is still updated below. A null or empty owner hides the owner
     * label.
     */
    private void showCreditCard(PaymentDomainModel.CardBrand cardBrand, String cardOwner) {
        switch (cardBrand) {
            case VISA:
                rlpCreditCardImageView.setImageResource(2131231863);
                break;
            case MASTERCARD:
                rlpCreditCardImageView.setImageResource(2131231508);
                break;
            case JCB:
                rlpCreditCardImageView.setImageResource(2131231469);
                break;
            default:
                rlpCreditCardLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(cardOwner)) {
            creditCardOwnerTextView.setVisibility(View.GONE);
        } else {
            creditCardOwnerTextView.setVisibility(View.VISIBLE);
            creditCardOwnerTextView.setText(cardOwner);
        }
    }

    /**
     * INVALID_CREDIT_CARD and TOP_UP_REQUIRED show the inline error view with the message and
     * report onPaymentWarningShown. ERROR leaves the view as it is and passes the message to
     * onPaymentError. Any other state hides the error view if it is visible.
     */
    private void showPaymentError(PaymentDomainModel.PaymentState paymentState, String errorMessage) {

        switch (paymentState) {
            case INVALID_CREDIT_CARD:
            case TOP_UP_REQUIRED:
                paymentErrorView.setVisibility(View.VISIBLE);
                // The label is found inside the error layout on each call; it is not a bound
                // field.
                LmTextView labelError = paymentErrorView.findViewById(R.id.label_error);
                labelError.setText(errorMessage);
                if (paymentListener != null) {
                    paymentListener.onPaymentWarningShown();
                }
                break;
            case ERROR:
                if (paymentListener != null) {
                    paymentListener.onPaymentError(errorMessage);
                }
                break;
            default:
                if ((paymentErrorView != null) && (paymentErrorView.getVisibility() == View.VISIBLE)) {
                    paymentErrorView.setVisibility(View.GONE);
                }
        }
    }

    /**
     * Records the click first. If the mapper allows payment with the saved code, info loads at
     * once. Otherwise a CASH code or an RLP card or wallet code opens a Proceed/Cancel dialog with
     * a matching message, and any other type loads without asking. For example, a disallowed CASH
     * code shows taxi_coupon_error_switch_cash, and loading starts only on Proceed.
     */
    @OnClick(R.id.tx_sm_cell_payment_type)
    void onClickPaymentInfo() {
        trackPaymentClick();

        if (PaymentMethodMapper.INSTANCE.isPaymentAllowed(paymentCode)) {
            loadPaymentInfo();
        } else {
            PaymentDomainModel.PaymentType payType = PaymentMethodMapper.INSTANCE.getPaymentTypeFromCode(paymentCode);
            String switchMessage;

            if (PaymentDomainModel.PaymentType.CASH == payType) {
                switchMessage = getString(R.string.taxi_coupon_error_switch_cash);
            } else if (PaymentDomainModel.PaymentType.RLP_CARD == payType || PaymentDomainModel.PaymentType.RLP_WALLET == payType) {
                switchMessage = getString(R.string.taxi_coupon_error_switch_RLP);
            } else {
                loadPaymentInfo();
                return;
            }

            // Cancel only closes the dialog; Proceed starts loading and then closes it.
            TxDlgWithoutSave.showWithButtons(fragmentManager, switchMessage,
                getString(R.string.btn_proceed_capital), getString(R.string.btn_cancel_capital),
                false, new TxDlgWithoutSave.WithoutSaveListener() {
                    @Override
                    public void onSubmit(TxDlgWithoutSave dialog) {
                        loadPaymentInfo();
                        dialog.dismiss();
                    }
                    @Override
                    public void onCancel(TxDlgWithoutSave dialog) {
                        dialog.dismiss();
                    }
                });
        }
    }

    /**
     * Shows the progress dialog, then fetches RLP info. On success it moves on to registerRlp with
     * the dialog still open. On error it closes the dialog and reports through showError, with the
     * unexpected-session message as the fallback.
     */
    private void loadPaymentInfo() {
        showLoading(true);

        paymentInfoLoader.getRlpInfo(new RlpPaymentManager.RlpCallback() {
            @Override
            public void onSuccess(PaymentDomainModel.PaymentInfo.Rlp rlp) {
                registerRlp(rlp);
            }

            @Override
            public void onError(Throwable throwable) {
                showLoading(false);
                showError(throwable, activity.getString(R.string.error_popup_session_unexpected));
            }
        });
    }

    /**
     * true reuses the held dialog or creates an indeterminate one with an empty title and the
     * loading text. false dismisses the dialog and drops it, and does nothing if no dialog is
     * held.
     */
    private void showLoading(boolean isLoading) {
        if (isLoading) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(context, "", getString(R.string.common_loading),true);
            } else {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Builds the return scheme by joining taxi_scheme and taxi_summary_host with "://", then
     * registers payInfo with it. Both outcomes close the progress dialog.
     */
    private void registerRlp(PaymentDomainModel.PaymentInfo.Rlp payInfo) {
        String scheme = getString(R.string.taxi_scheme) + "://" + getString(R.string.taxi_summary_host);

        rlpRegistrar.register(scheme, payInfo, new PaymentRegistrationManager.RegistrationCallback() {
            @Override
            public void onSuccess(PaymentDomainModel.RlpPaymentRegistration result) {
                showLoading(false);

                // A result that needs registration but has no redirect URI counts as a failure.
                // new Exception() has no message, so showError falls back to the
                // unexpected-session text in a dialog. Any other result, including one that needs
                // registration and has a redirect URI, passes the original payInfo to
                // onPaymentInfoReady.
                if (result.getRequireRegister() && TextUtils.isEmpty(result.getRedirectUri())) {
                    showError(new Exception(), activity.getString(R.string.error_popup_session_unexpected));
                } else if (paymentListener != null) {
                    paymentListener.onPaymentInfoReady(payInfo);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showLoading(false);
                showError(throwable, activity.getString(R.string.error_popup_session_unexpected));
            }
        });
    }

    /**
     * Logs the throwable, then picks what to show. ApiException and UnknownHostException show a
     * long network-error toast and stop. Other IOExceptions show the unexpected-session text in a
     * dialog. Anything else shows its own message, or defaultErrorMsg when that message is null or
     * empty.
     */
    private void showError(Throwable throwable, String defaultErrorMsg) {
        Timber.e(throwable);
        String errorMessage = defaultErrorMsg;

        if (!TextUtils.isEmpty(throwable.getMessage())) {
            errorMessage = throwable.getMessage();
        }

        // This check comes before the IOException test because UnknownHostException is itself an
        // IOException and would otherwise get the dialog.
        if ((throwable instanceof ApiException) || (throwable instanceof UnknownHostException)) {
            Toast.makeText(activity, getString(R.string.error_popup_network), Toast.LENGTH_LONG).show();
            return;
        }

        // SocketTimeoutException and SocketException both extend IOException, so this replaces any
        // message, even a non-empty one, with the generic text.
        if ((throwable instanceof SocketTimeoutException) || (throwable instanceof SocketException)
            || (throwable instanceof IOException)) {
            errorMessage = getString(R.string.error_popup_session_unexpected);
        }

        // The dialog has only an OK action, which closes it; negative clicks are ignored.
        TaxiDialog.Companion.show(fragmentManager, errorMessage, getString(R.string.common_okay), false, new TaxiDialog.TaxiDialogListener() {
            @Override
            public void onPositiveClick(TaxiDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(TaxiDialog dialog) {
                // do nothing
            }
        });

    }

    private void trackPaymentClick() {
        tracker.track(new ClickTracker.ClickEvent(TSClickTarget.PAYMENT_TYPE, TSScreen.TAXI_TRIP_SUM));
    }
}
