/*
 * Shows a screen for choosing between cash and an RLP payment method, and reports the final choice
 * when the user leaves. onCreate reads the starting state from intent extras, draws it, then
 * observes the view model's LiveData with observers that are given this activity, and launches a
 * refresh. Taps on the two method rows go through onTouch, which picks the method locally or opens
 * the RLP card flow through the view model's repository. onNewIntent picks up a returning
 * transaction. currentPaymentType and rlpPaymentType are the state shared between these paths, and
 * onBackPressed broadcasts currentPaymentType.
 */
package com.elmedex.taxi.payment.presentation

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel.CardBrand
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel.PaymentType
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel.RlpPaymentType
import com.linecorp.linemanth.android.base.network.auth.UnauthorizedHandler
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.taxi.common.widget.BaseTaxiActivity
import com.elmedex.taxi.payment.widget.CheckableConstraintLayout

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import analytics.AnalyticsEvent

import observers.CardBrandObserver
import observers.FunctionObserver
import observers.GuidanceObserver
import observers.PaymentTypeObserver
import observers.RlpPaymentTypeObserver

import viewmodel.OpenRlpCardFailure
import viewmodel.OpenRlpCardSuccess
import viewmodel.TaxiPaymentMethodViewModel

/**
 * The activity is its own click and touch listener, so onClick and onTouch choose their action by
 * the id of the view that fired.
 */
class TaxiPaymentMethodActivity : BaseTaxiActivity(), View.OnClickListener, View.OnTouchListener {

    /**
     * Resolved lazily through Koin; the activity also reaches through it to rlpRepository and
     * tracker.
     */
    private val viewModel: TaxiPaymentMethodViewModel by viewModel()
    private val unauthorizedHandler: UnauthorizedHandler by inject()

    /**
     * These views are bound in onCreate, so the public methods below must not run before
     * findViewById has filled them.
     */
    private lateinit var layoutPaymentMethod: ConstraintLayout
    private lateinit var layoutGuidance: ConstraintLayout
    private lateinit var buttonBack: ImageButton
    private lateinit var buttonEditRlp: Button
    private lateinit var buttonMethodRlp: CheckableConstraintLayout
    private lateinit var buttonMethodCash: CheckableConstraintLayout
    private lateinit var imageRlpType: ImageView
    private lateinit var labelGuidance: LmTextView

    /**
     * Set in onCreate only when the launching intent is present, then by setPaymentType;
     * onBackPressed reads it, so it must be set by then.
     */
    private lateinit var currentPaymentType: PaymentType
    /**
     * Null or UNKNOWN means no RLP method is linked; onTouch then opens the RLP card flow instead
     * of selecting RLP_CARD.
     */
    private var rlpPaymentType: RlpPaymentType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taxi_payment_method)
        layoutPaymentMethod = findViewById(R.id.layout_payment_method)
        layoutGuidance = findViewById(R.id.layout_guidance)
        buttonBack = findViewById(R.id.button_back)
        buttonEditRlp = findViewById(R.id.button_edit_rlp)
        buttonMethodRlp = findViewById(R.id.button_method_rlp)
        buttonMethodCash = findViewById(R.id.button_method_cash)
        imageRlpType = findViewById(R.id.image_rlp_type)
        labelGuidance = findViewById(R.id.label_guidance)

        buttonBack.setOnClickListener(this)
        buttonEditRlp.setOnClickListener(this)
        // The method rows use touch listeners, not click listeners, so selection is driven by
        // onTouch's ACTION_UP handling.
        buttonMethodCash.setOnTouchListener(this)
        buttonMethodRlp.setOnTouchListener(this)

        // 기본 비활성
        buttonEditRlp.isEnabled = false

        // Get arguments
        val bundle = intent
        if (bundle != null) {
            // All extras are optional and nullable; a missing brand, display or nickname just
            // limits what showRlpCardBrand and setGuidanceText can draw.
            val paymentType = bundle.getSerializableExtra("extra.TAXI.PAYMENT_TYPE.METHOD") as PaymentType?
            rlpPaymentType = bundle.getSerializableExtra("extra.TAXI.RLP.PAYMENT_TYPE.METHOD") as RlpPaymentType?
            val cardBrand = bundle.getSerializableExtra("extra.TAXI.RLP.CREDIT.CARD.BRAND") as CardBrand?
            val cardDisplay = bundle.getStringExtra("extra.TAXI.RLP.CREDIT.CARD.DISPLAY")
            val cardNickname = bundle.getStringExtra("extra.TAXI.RLP.CREDIT.CARD.NICKNAME")

            // A missing type is stored as UNKNOWN, but the raw null goes to updatePaymentMethodUi,
            // which then checks neither row.
            currentPaymentType = paymentType ?: PaymentType.UNKNOWN

            updatePaymentMethodUi(paymentType)
            showRlpCardBrand(rlpPaymentType, cardBrand)
            setGuidanceText(rlpPaymentType, cardDisplay, cardNickname)
        }

        // Observers are bound to this activity's lifecycle. The refresh runs in viewModelScope, so
        // it is cancelled only when the view model is cleared, not with this activity.
        viewModel.run {
            paymentTypeLiveData.observe(this@TaxiPaymentMethodActivity, FunctionObserver(PaymentTypeObserver(this@TaxiPaymentMethodActivity)))
            rlpCardBrandLiveData.observe(this@TaxiPaymentMethodActivity, FunctionObserver(CardBrandObserver(this@TaxiPaymentMethodActivity)))
            guidanceLiveData.observe(this@TaxiPaymentMethodActivity, FunctionObserver(GuidanceObserver(this@TaxiPaymentMethodActivity)))
            rlpPaymentTypeLiveData.observe(this@TaxiPaymentMethodActivity, FunctionObserver(RlpPaymentTypeObserver(this@TaxiPaymentMethodActivity)))

            viewModelScope.launch {
                viewModel.refreshPaymentMethod()
            }
        }
    }

    /**
     * Only an intent whose data URI has a non-empty transactionId query parameter does anything.
     * For example, "...?transactionId=T1" shows loading and runs handleTransaction, while a URI
     * without it is ignored.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.let {
            try {
                it.data?.let { intent ->
                    if (!TextUtils.isEmpty(intent.getQueryParameter("transactionId"))) {
                        showLoading()
                        viewModel.viewModelScope.launch {
                            viewModel.handleTransaction()
                        }
                    }
                }
            } catch (e: Exception) {
                // getQueryParameter throws on an opaque URI; any such exception becomes the
                // generic session error popup instead of a crash.
                showError(getString(R.string.error_popup_session_unexpected), e)
            }
        }
    }

    override fun onClick(v: View?) {
        val vId = v?.id
        // A null view or id falls out silently.
        vId ?: return
        when (vId) {
            R.id.button_back -> {
                this.onBackPressed()
            }

            R.id.button_edit_rlp -> {
                // Loading is shown before the RLP card flow opens, with success and failure
                // callbacks bound to the view model.
                showLoading()
                viewModel.rlpRepository.openRlpCard(
                        OpenRlpCardSuccess(viewModel),
                        OpenRlpCardFailure(viewModel),
                        null
                )
            }
        }
    }

    // Selection is handled on ACTION_UP; ACTION_DOWN is consumed.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A return value of true tells the framework the event was consumed.
        if (event?.action == MotionEvent.ACTION_UP) {
            val target = v?.let {
                when (v.id) {
                    R.id.button_method_rlp -> {
                        // Tapping a row that is already checked does nothing, but the event is
                        // still consumed.
                        if (!buttonMethodRlp.isChecked) {
                            // track clicked
                            viewModel.tracker.track(
                                    AnalyticsEvent.Click(
                                            target = TSClickTarget.RLP,
                                            screen = TSScreen.TAXI_TRIP_PAYMENT)
                            )

                            // A linked RLP type is selected locally. Otherwise the card flow opens
                            // so the user can add one, without the loading indicator the edit
                            // button shows.
                            if (rlpPaymentType != null && rlpPaymentType != RlpPaymentType.UNKNOWN) {
                                setPaymentType(PaymentType.RLP_CARD)
                            } else {
                                viewModel.rlpRepository.openRlpCard(
                                        OpenRlpCardSuccess(viewModel),
                                        OpenRlpCardFailure(viewModel),
                                        null
                                )
                            }
                        }

                        return@let true
                    }

                    R.id.button_method_cash -> {
                        if (!buttonMethodCash.isChecked) {
                            // track clicked
                            viewModel.tracker.track(
                                    AnalyticsEvent.Click(
                                            target = TSClickTarget.CASH,
                                            screen = TSScreen.TAXI_TRIP_PAYMENT)
                            )

                            // set cash
                            setPaymentType(PaymentType.CASH)
                        }

                        return@let true
                    }

                    else -> return@let null
                }
            }

            // Ids other than the two rows give null here, so the event goes to the activity's own
            // onTouchEvent.
            return target ?: onTouchEvent(event)

        } else if (event?.action == MotionEvent.ACTION_DOWN) {
            // Consuming ACTION_DOWN is what lets this listener receive the ACTION_UP of the same
            // gesture.
            return true
        }

        // Other actions, such as move or cancel, and a null event go to the activity's
        // onTouchEvent.
        return onTouchEvent(event)
    }

    override fun onBackPressed() {
        // The broadcast is sent before super finishes the activity, so the back button and system
        // back both report the last chosen type under this action.
        val intent = Intent().setAction("action.TAXI.PAYMENT_TYPE.METHOD_CHANGED")
        intent.putExtra("extra.TAXI.PAYMENT_TYPE.METHOD", currentPaymentType)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        super.onBackPressed()
    }

    /**
     * Any type is stored, but only CASH and RLP_CARD change the rows. Checking one row clears the
     * other first, then the edit button and guidance are updated.
     */
    fun setPaymentType(paymentType: PaymentType) {
        currentPaymentType = paymentType

        when (paymentType) {
            PaymentType.CASH -> {
                checkPaymentMethodView(R.id.button_method_cash)
                updatePaymentMethodUi(PaymentType.CASH)
            }
            PaymentType.RLP_CARD -> {
                checkPaymentMethodView(R.id.button_method_rlp)
                updatePaymentMethodUi(PaymentType.RLP_CARD)
            }
            else -> {}
        }
    }

    /**
     * Only WALLET, or CREDIT_CARD with MASTERCARD, VISA or JCB, sets an image. Every other case
     * leaves whatever image was already shown.
     */
    fun showRlpCardBrand(rlpType: RlpPaymentType?, cardBrand: CardBrand?) {
        when (rlpType) {
            RlpPaymentType.WALLET -> {
                imageRlpType.setImageResource(R.drawable.method_rlp_wallet)
            }
            RlpPaymentType.CREDIT_CARD -> {
                when (cardBrand) {
                    CardBrand.MASTERCARD -> imageRlpType.setImageResource(R.drawable.method_credit_master)
                    CardBrand.VISA -> imageRlpType.setImageResource(R.drawable.method_credit_visa)
                    CardBrand.JCB -> imageRlpType.setImageResource(R.drawable.method_credit_jcb)
                    else -> {}
                }
            }
            else -> {}
        }
    }

    fun setGuidanceText(rlpType: RlpPaymentType?, cardDisplay: String?, cardNickname: String?) {
        // The highlighted text needs both a credit card type and a nickname; a wallet or missing
        // nickname falls back to the plain guidance string.
        if (rlpType == RlpPaymentType.CREDIT_CARD && cardNickname != null) {

            val source = getString(R.string.tx_payment_selection_2, cardDisplay, cardNickname)
            val spannedSource = SpannableString(source)
            val highlightColor = ResourcesCompat.getColor(resources, R.color.taxiDefaultTextColorHighlight, theme)
            // indexOf finds the first match in the formatted text. If cardDisplay or the template
            // holds the nickname's characters earlier, the color lands there. With nickname
            // "Work", the span covers the first four characters matching "Work".
            val start = spannedSource.indexOf(cardNickname)
            val end = start + cardNickname.length
            spannedSource.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            labelGuidance.setText(spannedSource, TextView.BufferType.SPANNABLE)
        } else {
            labelGuidance.setText(R.string.tx_payment_selection_1)
        }
    }

    fun checkPaymentMethodView(viewId: Int) {
        // Only direct children of layoutPaymentMethod that are CheckableConstraintLayout are
        // visited; nested rows are not reached.
        for (index in 0 until layoutPaymentMethod.childCount) {
            val view = layoutPaymentMethod.getChildAt(index)
            if (view is CheckableConstraintLayout) {
                // The matching row is checked and every other checked row is unchecked, so at most
                // one visited row stays selected.
                if (view.id == viewId) {
                    view.isChecked = true
                } else if (view.isChecked) {
                    view.isChecked = false
                }
            }
        }
    }

    /**
     * This checks the chosen row but never unchecks the other. setPaymentType clears it first; in
     * onCreate both start from the layout's state. Null or other types leave the buttons and
     * guidance visibility untouched.
     */
    fun updatePaymentMethodUi(paymentType: PaymentType?) {
        when (paymentType) {
            PaymentType.CASH -> {
                buttonMethodCash.isChecked = true
                buttonEditRlp.isEnabled = false
                layoutGuidance.visibility = View.INVISIBLE
            }
            PaymentType.RLP_CARD -> {
                buttonMethodRlp.isChecked = true
                buttonEditRlp.isEnabled = true
                layoutGuidance.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
