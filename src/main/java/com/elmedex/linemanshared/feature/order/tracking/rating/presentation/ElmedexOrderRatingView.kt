/*
 * Overlay for rating an order from one to five stars. start sets the service type and an optional
 * blurred background, launches loading in the injected view model, and shows the view; the host
 * calls initialize so that reason lists flow into the adapter. Choosing stars records them, moves
 * the check mark, and shows the reason list and submit button. Tapping a reason sends its key with
 * the config for that star count, and submitRating posts the rating for the stored order id.
 */
package com.elmedex.linemanshared.feature.order.tracking.rating.presentation

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elmedex.base.presentation.extension.show
import com.elmedex.base.presentation.util.ViewVisibility
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.lifecycle.viewModelScope
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.RatingUiModel.RatingReasonUiModel

import com.elmedex.linemanshared.extensions.observe

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import handlers.RatingLayout02ClickListener
import callbacks.RatingLayout03ClickListener
import callbacks.RatingLayout04ClickListener
import callbacks.RatingLayout05ClickListener
import listeners.RatingLayout01ClickListener
import actions.RatingNoThanksClickListener
import actions.RatingSubmitClickListener

class ElmedexOrderRatingView constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ElmedexOrderRatingReasonAdapter.OnRatingReasonClickListener, KoinComponent {

    // Views
    private lateinit var rootView: ConstraintLayout
    private lateinit var layoutRating01: ConstraintLayout
    private lateinit var layoutRating02: ConstraintLayout
    private lateinit var layoutRating03: ConstraintLayout
    private lateinit var layoutRating04: ConstraintLayout
    private lateinit var layoutRating05: ConstraintLayout
    private lateinit var imageRatingCheck01: ImageView
    private lateinit var imageRatingCheck02: ImageView
    private lateinit var imageRatingCheck03: ImageView
    private lateinit var imageRatingCheck04: ImageView
    private lateinit var imageRatingCheck05: ImageView
    private lateinit var tvRatingDesc: TextView
    private lateinit var recyclerViewRatingReason: RecyclerView
    private lateinit var btnRatingSubmit: TextView
    private lateinit var btnRatingNoThanks: TextView

    /**
     * Koin resolves this lazily on first access, so the view model is fetched when start or
     * observeReasons first reads it, not when the view is constructed.
     */
    val viewModel: ElmedexOrderRatingViewModel by inject()
    private lateinit var adapter: ElmedexOrderRatingReasonAdapter

    private var orderId: String? = null
    /**
     * Defaults to FOOD here, but start defaults its own parameter to MESSENGER and overwrites this
     * field. A view shown through start without that argument therefore submits as MESSENGER.
     */
    var serviceType: Service = Service.FOOD
    /**
     * Star count chosen by selectRating, or 0 when none is chosen; onClickReason submits only for
     * values from 1 to 5.
     */
    private var rating: Int = 0

    companion object {
        fun start(view: ElmedexOrderRatingView, bitmapDrawable: BitmapDrawable? = null, serviceType: Service = Service.MESSENGER) {
            view.serviceType = serviceType
            // A null drawable leaves the existing root background untouched.
            bitmapDrawable?.let {
                view.setBlurBackground(it)
            }
            val viewModel = view.viewModel
            // Loading runs in the view model's scope, so it is cancelled with the view model
            // rather than with this view. The view is shown at once without waiting for loading to
            // finish.
            viewModel.viewModelScope.launch { viewModel.loadRating(serviceType) }
            view.show()
        }
    }

    init {
        View.inflate(context, R.layout.viewgroup_elmedex_rating_v1, this)

        this.apply {
            rootView = findViewById(R.id.constraintlayout_rating_root_view)
            layoutRating01 = findViewById(R.id.layout_rating_1)
            layoutRating02 = findViewById(R.id.layout_rating_2)
            layoutRating03 = findViewById(R.id.layout_rating_3)
            layoutRating04 = findViewById(R.id.layout_rating_4)
            layoutRating05 = findViewById(R.id.layout_rating_5)
            imageRatingCheck01 = findViewById(R.id.image_rating_check01)
            imageRatingCheck02 = findViewById(R.id.image_rating_check02)
            imageRatingCheck03 = findViewById(R.id.image_rating_check03)
            imageRatingCheck04 = findViewById(R.id.image_rating_check04)
            imageRatingCheck05 = findViewById(R.id.image_rating_check05)
            tvRatingDesc = findViewById(R.id.textview_rating_desc)
            recyclerViewRatingReason = findViewById(R.id.recyclerview_rating_reason)
            btnRatingSubmit = findViewById(R.id.button_rating_submit)
            btnRatingNoThanks = findViewById(R.id.textview_rating_no_thanks)
        }

        // Init
        rootView.isClickable = true
        // The adapter's listener is assigned before the adapter is attached, because
        // onCreateViewHolder reads that lateinit field.
        adapter = ElmedexOrderRatingReasonAdapter()
        adapter.listener = this
        recyclerViewRatingReason.layoutManager = LinearLayoutManager(context)
        recyclerViewRatingReason.adapter = adapter

        // On Click Listeners
        layoutRating01.setOnClickListener(
            RatingLayout01ClickListener(this, 6)
        )
        layoutRating02.setOnClickListener(
            RatingLayout02ClickListener(this, 9)
        )
        layoutRating03.setOnClickListener(
            RatingLayout03ClickListener(this, 8)
        )
        layoutRating04.setOnClickListener(
            RatingLayout04ClickListener(this, 8)
        )
        layoutRating05.setOnClickListener(
            RatingLayout05ClickListener(this, 8)
        )
        btnRatingSubmit.setOnClickListener(
            RatingSubmitClickListener(this, 6)
        )
        btnRatingNoThanks.setOnClickListener(
            RatingNoThanksClickListener(this, 9)
        )
    }

    /**
     * submitRating sends nothing until this holds a non-null id.
     */
    fun setOrderId(id: String?) {
        orderId = id
    }

    private fun setBlurBackground(bitmap: BitmapDrawable) {
        rootView.background = bitmap
    }

    fun observeReasons(lifecycleOwner: LifecycleOwner) {
        // Each reason list that observe delivers for viewModel.reasons, while lifecycleOwner's
        // lifecycle allows it, replaces the adapter's rows.
        observe(lifecycleOwner, viewModel.reasons) {
            setAdapter(it)
        }
    }

    fun setAdapter(items: List<RatingReasonUiModel>) {
        adapter.reasonList = items
        // Count and list are set together so that getItemCount never reports more rows than
        // reasonList holds; notifyDataSetChanged then rebinds every row.
        adapter.reasonCount = items.size
        adapter.notifyDataSetChanged()
    }

    fun showReasons() {
        ViewVisibility.invisible(tvRatingDesc)
        recyclerViewRatingReason.show()
        btnRatingSubmit.show()
    }

    override fun onClickReason(key: String) {
        // The current stars and key are copied to the view model before dispatch, even when rating
        // is 0 and no branch submits, so the view model holds the last tap either way.
        viewModel.rating = rating
        viewModel.reasonKey = key
        // Each star count picks its own entry from reasonConfig; for example, rating 2 sends the
        // key with twoStars. Values outside 1 to 5 match no branch and send nothing.
        when (rating) {

            1 -> {
                val config = viewModel.reasonConfig().oneStar
                viewModel.submitReason(key, config)
            }

            2 -> {
                val config = viewModel.reasonConfig().twoStars
                viewModel.submitReason(key, config)
            }

            3 -> {
                val config = viewModel.reasonConfig().threeStars
                viewModel.submitReason(key, config)
            }

            4 -> {
                val config = viewModel.reasonConfig().fourStars
                viewModel.submitReason(key, config)
            }

            5 -> {
                val config = viewModel.reasonConfig().fiveStars
                viewModel.submitReason(key, config)
            }
        }
    }

    fun submitRating(withReason: Boolean) {
        // Nothing is sent without an order id. FOOD and MART pass the current serviceType,
        // MESSENGER passes that constant, and every other service sends nothing.
        orderId?.let {
            when (serviceType) {
                Service.FOOD, Service.MART -> {
                    viewModel.viewModelScope.launch { viewModel.submitRating(it, withReason, serviceType) }
                }

                Service.MESSENGER -> {
                    viewModel.viewModelScope.launch { viewModel.submitRating(it, withReason, Service.MESSENGER) }
                }

                else ->{
                    //Do nothing
                }
            }
        }
    }

    /** Closes the rating: the chosen stars are forgotten, so the next rating starts afresh. */
    fun hideRatingView() {
        rating = 0
    }

    /** Follows its host: the reasons for the chosen stars are listed while the host lives. */
    fun initialize(lifecycleOwner: LifecycleOwner) = observeReasons(lifecycleOwner)

    /** Chooses [stars]: its check mark alone shows and its reasons are listed. */
    fun selectRating(stars: Int) {
        // Stored here because onClickReason reads it later to choose the star config and to set
        // viewModel.rating.
        rating = stars
        // Check marks are matched by position, comparing index + 1 with stars. For stars = 3,
        // imageRatingCheck03 (index 2) is shown and the other four are made invisible; a value
        // outside 1 to 5 hides all five.
        listOf(imageRatingCheck01, imageRatingCheck02, imageRatingCheck03, imageRatingCheck04, imageRatingCheck05)
            .forEachIndexed { index, check -> if (index + 1 == stars) check.show() else ViewVisibility.invisible(check) }
        viewModel.selectRating(stars)
        showReasons()
    }
}
