/*
 * A custom ConstraintLayout shows a five-level order rating panel with a list of reasons and
 * passes the user's choices to a view model resolved through Koin. Construction inflates the
 * layout, binds the child views and attaches click listeners, but the listeners read the lateinit
 * viewModel, so bind must run before the user can tap anything. Tapping a level records it in both
 * the view model and selectedRating, shows only that level's check image, and reveals the reason
 * list and the submit button. Choosing a reason sends the stored rating with the reason key, while
 * submit and "no thanks" send nothing until setOrderId has given a non-null id.
 */
package com.elmedex.fmc.food.feature.common.rating.presentation

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.fmc.R
import com.elmedex.linemanshared.util.LiveDataObserver
import org.koin.android.viewmodel.ext.android.getViewModel

class ElmedexOrderRatingView : ConstraintLayout, RatingReasonAdapter.OnReasonSelectedListener {
    
    /**
     * Assigned only in bind. Reading it earlier, from showRating, a rating tap or a reason tap,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel : ElmedexOrderRatingViewModel
    /**
     * While this is null, both submit buttons do nothing.
     */
    private var orderId : String? = null
    /**
     * Holds 0 until a rating layout is tapped. prepareRatingState and showRating do not clear it,
     * so the last tapped level carries over into the next showing.
     */
    private var selectedRating : Int = 0
    
    private lateinit var rootView : ConstraintLayout
    private lateinit var layoutRating01 : ConstraintLayout
    private lateinit var layoutRating02 : ConstraintLayout
    private lateinit var layoutRating03 : ConstraintLayout
    private lateinit var layoutRating04 : ConstraintLayout
    private lateinit var layoutRating05 : ConstraintLayout
    private lateinit var imgRatingCheck01 : ImageView
    private lateinit var imgRatingCheck02 : ImageView
    private lateinit var imgRatingCheck03 : ImageView
    private lateinit var imgRatingCheck04 : ImageView
    private lateinit var imgRatingCheck05 : ImageView
    private lateinit var tvRatingDesc : TextView
    private lateinit var recyclerViewRatingReason : RecyclerView
    private lateinit var btnRatingSubmit : TextView
    private lateinit var btnRatingNoThanks : TextView
    private lateinit var adapter : RatingReasonAdapter
    
    // Component Constructors -------------------------------------------------
    
    constructor(context: Context) : super(context) {
        // Every constructor calls initView, so views are bound whichever constructor the layout
        // inflater chooses.
        initView(null, 0)
    }
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }
    
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs, defStyleAttr)
    }
    
    // Component Lifecycle Methods --------------------------------------------
    
    fun bind(lifecycleOwner: LifecycleOwner) {
        // The view model is resolved through Koin and scoped to the given owner.
        viewModel = lifecycleOwner.getViewModel<ElmedexOrderRatingViewModel>()
        // Each emission of the reasons data replaces the adapter's whole list.
        LiveDataObserver.observe(lifecycleOwner, viewModel.reasons()) { setAdapter(it) }
    }
    
    fun showRating() {
        // This resets the view model's state before the panel becomes visible. Check and reason
        // visibility is left as it was, so prepareRatingState must be called separately to clear
        // it.
        viewModel.reset()
        ViewVisibility.visible(this)
    }
    
    fun showBlurBackground(blurBackground: BitmapDrawable) {
        // The background is set before the panel is shown, so the panel appears already blurred.
        setBlurBackground(blurBackground)
        showRating()
    }
    
    // Component Setup --------------------------------------------------------
    
    private fun initView(attributeSet: AttributeSet?, style: Int) {
        // This runs during construction, before bind, so listeners are attached while viewModel is
        // still unset.
        inflateViews()
        setupAttributes(attributeSet, style)
    }
    
    // No custom attributes are read.
    private fun setupAttributes(attributeSet: AttributeSet?, style: Int?) {
    }
    
    // Component View Setup ---------------------------------------------------
    
    private fun inflateViews() {
        // Passing this as the root attaches the layout's children directly to this view, which
        // lets bindViews find them with findViewById.
        inflate(
            context,
            R.layout.viewgroup_elmedex_rating,
            this
        )
        bindViews()
        setListeners()
    }
    
    private fun bindViews() {
        rootView = findViewById(R.id.constraintlayout_rating_root_view)
        layoutRating01 = findViewById(R.id.layout_rating_1)
        layoutRating02 = findViewById(R.id.layout_rating_2)
        layoutRating03 = findViewById(R.id.layout_rating_3)
        layoutRating04 = findViewById(R.id.layout_rating_4)
        layoutRating05 = findViewById(R.id.layout_rating_5)
        imgRatingCheck01 = findViewById(R.id.image_rating_check01)
        imgRatingCheck02 = findViewById(R.id.image_rating_check02)
        imgRatingCheck03 = findViewById(R.id.image_rating_check03)
        imgRatingCheck04 = findViewById(R.id.image_rating_check04)
        imgRatingCheck05 = findViewById(R.id.image_rating_check05)
        tvRatingDesc = findViewById(R.id.textview_rating_desc)
        recyclerViewRatingReason = findViewById(R.id.recyclerview_rating_reason)
        btnRatingSubmit = findViewById(R.id.button_rating_submit)
        btnRatingNoThanks = findViewById(R.id.textview_rating_no_thanks)
        
        // A clickable root consumes touches on empty parts of the panel, so they do not reach
        // views behind it.
        rootView.isClickable = true
        adapter = RatingReasonAdapter()
        // Taps on reasons come back through onReasonSelected.
        adapter.setListener(this)
        recyclerViewRatingReason.layoutManager = LinearLayoutManager(context)
        recyclerViewRatingReason.adapter = adapter
    }
    
    private fun setListeners() {
        layoutRating01.setOnClickListener {
            // Each listener updates the view model first and then the local visuals. For example,
            // tapping layout 3 sends 3, shows only check 3 and reveals the reasons and submit
            // button.
            viewModel.selectRating(1)
            selectRating1()
        }
        layoutRating02.setOnClickListener {
            viewModel.selectRating(2)
            selectRating2()
        }
        layoutRating03.setOnClickListener {
            viewModel.selectRating(3)
            selectRating3()
        }
        layoutRating04.setOnClickListener {
            viewModel.selectRating(4)
            selectRating4()
        }
        layoutRating05.setOnClickListener {
            viewModel.selectRating(5)
            selectRating5()
        }
        // The flag tells submit which button was used: false for submit, true for "no thanks".
        btnRatingSubmit.setOnClickListener { submit(false) }
        btnRatingNoThanks.setOnClickListener { submit(true) }
    }
    
    private fun submit(noThanks : Boolean) {
        // A null orderId makes the click a silent no-op.
        orderId?.let {
            viewModel.submitOrder(it, noThanks)
        }
    }
    
    // View Setters -----------------------------------------------------------
    
    fun setAdapter(reasonList : List<RatingReasons.RatingReasonItem>) {
        adapter.setReasons(reasonList)
    }
    
    fun setBlurBackground(bitmapDrawable: BitmapDrawable) {
        // The blur is applied to the inner root layout, not to this view itself.
        rootView.background = bitmapDrawable
    }
    
    // Visual Interactions ----------------------------------------------------
    
    private fun selectRating1() {
        selectedRating = 1
        ViewVisibility.visible(imgRatingCheck01)
        ViewVisibility.invisible(imgRatingCheck02)
        ViewVisibility.invisible(imgRatingCheck03)
        ViewVisibility.invisible(imgRatingCheck04)
        ViewVisibility.invisible(imgRatingCheck05)
        showReasons()
    }
    
    private fun selectRating2() {
        selectedRating = 2
        ViewVisibility.invisible(imgRatingCheck01)
        ViewVisibility.visible(imgRatingCheck02)
        ViewVisibility.invisible(imgRatingCheck03)
        ViewVisibility.invisible(imgRatingCheck04)
        ViewVisibility.invisible(imgRatingCheck05)
        showReasons()
    }
    
    private fun selectRating3() {
        selectedRating = 3
        ViewVisibility.invisible(imgRatingCheck01)
        ViewVisibility.invisible(imgRatingCheck02)
        ViewVisibility.visible(imgRatingCheck03)
        ViewVisibility.invisible(imgRatingCheck04)
        ViewVisibility.invisible(imgRatingCheck05)
        showReasons()
    }
    
    private fun selectRating4() {
        selectedRating = 4
        ViewVisibility.invisible(imgRatingCheck01)
        ViewVisibility.invisible(imgRatingCheck02)
        ViewVisibility.invisible(imgRatingCheck03)
        ViewVisibility.visible(imgRatingCheck04)
        ViewVisibility.invisible(imgRatingCheck05)
        showReasons()
    }
    
    private fun selectRating5() {
        selectedRating = 5
        ViewVisibility.invisible(imgRatingCheck01)
        ViewVisibility.invisible(imgRatingCheck02)
        ViewVisibility.invisible(imgRatingCheck03)
        ViewVisibility.invisible(imgRatingCheck04)
        ViewVisibility.visible(imgRatingCheck05)
        showReasons()
    }
    
    private fun showReasons() {
        // The description becomes invisible and keeps its space, whereas hideReasons sets the list
        // and button to gone so they take no space.
        ViewVisibility.invisible(tvRatingDesc)
        ViewVisibility.visible(recyclerViewRatingReason)
        ViewVisibility.visible(btnRatingSubmit)
    }
    
    private fun hideChecks() {
        // All five checks are hidden, but selectedRating and the view model's selection are left
        // unchanged.
        ViewVisibility.invisible(imgRatingCheck01)
        ViewVisibility.invisible(imgRatingCheck02)
        ViewVisibility.invisible(imgRatingCheck03)
        ViewVisibility.invisible(imgRatingCheck04)
        ViewVisibility.invisible(imgRatingCheck05)
    }
    
    private fun hideReasons() {
        ViewVisibility.visible(tvRatingDesc)
        ViewVisibility.gone(recyclerViewRatingReason)
        ViewVisibility.gone(btnRatingSubmit)
    }
    
    override fun onReasonSelected(key: String) {
        // This pairs the remembered level with the reason key. For example, tapping level 4 and
        // then a reason calls submitRating(4, key).
        viewModel.submitRating(selectedRating, key)
    }
    
    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }
    
    fun prepareRatingState() {
        // This restores the initial look, with no check shown and only the description visible,
        // without touching orderId or the view model.
        hideChecks()
        hideReasons()
    }
    
}
