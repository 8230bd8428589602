/*
 * Shows five tappable rating choices and a horizontal grid of reasons for the chosen rating, and
 * reports the rating and the picked reasons. selectRating dims all five animations, highlights the
 * chosen one and sets the label from ratingTitles. When the rating changes, it also rebuilds
 * reasons from reasonMaps and clears earlier picks. Reason taps go through RatingReasonPresenter,
 * which toggles membership in selectedReasons; updateReasonList then pushes reasons to the
 * ListCycler and sends a RatingSelection to the reason listener. ratingTitles and reasonMaps are
 * indexed by rating minus one, so callers fill them before selecting.
 */
package com.elmedex.linemanshared.feature.order.rating.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.compose.foundation.lazy.layout.d1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ViewgroupElmedexRatingV2Binding

import listcycler.ItemRow
import listcycler.ListCycler

import org.koin.core.component.KoinComponent

import ratingmodel.RatingReason
import ratingmodel.RatingSelection

import ratingreason.RatingReasonPresenter

class OrderSelectedRatingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), KoinComponent {

    companion object {
        const val DEFAULT_SELECTED_RATE = 0
    }

    /**
     * Starts at 0, so the first selectRating with any rate from 1 to 5 counts as a change and
     * loads reasons.
     */
    private var selectedRate = DEFAULT_SELECTED_RATE
    lateinit var ivRating1Checked: ImageView
    lateinit var ivRating2Checked: ImageView
    lateinit var ivRating3Checked: ImageView
    lateinit var ivRating4Checked: ImageView
    lateinit var ivRating5Checked: ImageView
    private val binding: ViewgroupElmedexRatingV2Binding
    /**
     * Acts as a toggle: remove returns true when the reason was already selected, so a second tap
     * unselects it; otherwise the reason is added.
     */
    private val ratingPresenter = RatingReasonPresenter { reason ->
        if (!selectedReasons.remove(reason)) selectedReasons.add(reason)
        updateReasonList()
    }
    /**
     * Entry i holds the reasons for rating i + 1. Each value becomes a RatingReason's first
     * argument and each key its second, in the map's insertion order.
     */
    var reasonMaps = arrayListOf<LinkedHashMap<String, String>>()
    var ratingTitles = arrayListOf<CharSequence>()
    var reasons: MutableList<RatingReason> = arrayListOf()
    var selectedReasons = arrayListOf<RatingReason>()
    private var onRateClickedListener: ((Int) -> Unit)? = null
    private var onReasonClickedListener: ((RatingSelection) -> Unit)? = null

    init {
        // Inflated without attaching, then added explicitly so that binding wraps the returned
        // child view.
        val view = LayoutInflater.from(context).inflate(R.layout.viewgroup_elmedex_rating_v2,this, false)
        addView(view)
        binding = ViewgroupElmedexRatingV2Binding.bind(view)
        binding.apply {
            // The five icons map to ratings 1 through 5 in the order listed here.
            ratingRiderIcon.setOnClickListener { selectRating(1) }
            ratingRiderHead.setOnClickListener { selectRating(2) }
            ratingRiderSmile.setOnClickListener { selectRating(3) }
            ratingRiderFacialExpression.setOnClickListener { selectRating(4) }
            ratingRiderHeart.setOnClickListener { selectRating(5) }

            ivRating1Checked = imvRating1Checked
            ivRating2Checked = imvRating2Checked
            ivRating3Checked = imvRating3Checked
            ivRating4Checked = imvRating4Checked
            ivRating5Checked = imvRating5Checked

            ratingRiderLabel.text = context.getString(R.string.text_rating_rider_placeholder)

            // Reasons are laid out in two horizontally scrolling rows
            rvTipRatingReasons.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
            require(rvTipRatingReasons.layoutManager != null) { "RecyclerView needs a layoutManager assigned." }
            // The single row accepts every RatingReason and builds its views through the
            // presenter. attachTo yields the cycler that updateReasonList later updates, so this
            // setup must run before any selection.
            val builder = ListCycler.Builder<RatingReason>()
            val row = ItemRow<RatingReason>({ it is RatingReason })
            row.creator = { ratingPresenter.createReasonView(it) }
            builder.addRow(row)
            ratingPresenter.cycler = builder.attachTo(rvTipRatingReasons)
        }
    }

    fun selectRating(rate: Int) {
        binding.apply {
            d1_2.s(imvRating1Checked)
            d1_2.s(imvRating2Checked)
            d1_2.s(imvRating3Checked)
            d1_2.s(imvRating4Checked)
            d1_2.s(imvRating5Checked)

            lottieRating1.apply {
                alpha = 0.3f
                c()
            }
            lottieRating2.apply {
                alpha = 0.3f
                c()
            }
            lottieRating3.apply {
                alpha = 0.3f
                c()
            }
            lottieRating4.apply {
                alpha = 0.3f
                c()
            }
            lottieRating5.apply {
                alpha = 0.3f
                c()
            }

            // Only 1 to 5 are accepted; any other rate throws after the reset above but before the
            // label or reasons change.
            when (rate) {
                1 -> {
                    lottieRating1.apply {
                        alpha = 1.0f
                        e()
                    }
                    d1_2.d0(ivRating1Checked)
                }
                2 -> {
                    lottieRating2.apply {
                        alpha = 1.0f
                        e()
                    }
                    d1_2.d0(ivRating2Checked)
                }
                3 -> {
                    lottieRating3.apply {
                        alpha = 1.0f
                        e()
                    }
                    d1_2.d0(ivRating3Checked)
                }
                4 -> {
                    lottieRating4.apply {
                        alpha = 1.0f
                        e()
                    }
                    d1_2.d0(ivRating4Checked)
                }
                5 -> {
                    lottieRating5.apply {
                        alpha = 1.0f
                        e()
                    }
                    d1_2.d0(ivRating5Checked)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            if (ratingTitles.isNotEmpty()) {
                // Example: rate 3 shows ratingTitles[2], so the list needs at least rate entries
                // or this throws.
                val effectiveTitleText = ratingTitles[rate - 1]
                ratingRiderLabel.text = effectiveTitleText
            }
            // Choosing the same rate again keeps the current reasons and selections and fires no
            // callbacks.
            if (reasonMaps.isNotEmpty() && selectedRate != rate) {
                // Example: rate 2 turns each entry of reasonMaps[1] into a reason; earlier picks
                // are dropped because they belonged to the previous rating.
                reasons = reasonMaps[rate - 1].map { RatingReason(it.value, it.key) }.toMutableList()
                selectedReasons = arrayListOf()
                selectedRate = rate
                onRateClickedListener?.invoke(rate)
                updateReasonList()
            }
        }
    }

    /**
     * Behaves exactly like a tap on that rating, including the listener calls when reasons load.
     */
    fun setDefaultRatingPoint(rate: Int) {
        selectRating(rate)
    }

    fun getSelectedRate(): Int = this.selectedRate

    /**
     * Only sets the field and redraws nothing. A later selectRating with the same value then skips
     * reloading reasons.
     */
    fun setSelectedRate(selectedRate: Int) {
        this.selectedRate = selectedRate
    }

    fun setOnRateClickedListener(onRateClickedListener: (Int) -> Unit) {
        this.onRateClickedListener = onRateClickedListener
    }

    fun setOnReasonClickedListener(onReasonClickedListener: (RatingSelection) -> Unit) {
        this.onReasonClickedListener = onReasonClickedListener
    }

    fun updateReasonList() {
        // Each call also reports the current rate and selections, so both rate changes and reason
        // toggles reach the reason listener.
        val list = reasons
        ratingPresenter.cycler.update { data = list }
        onReasonClickedListener?.invoke(RatingSelection(selectedRate, selectedReasons))
    }
}
