/*
 * A rating widget with five buttons. Picking one hides all five icons and dims and stops all five
 * Lottie animations, then plays the chosen animation and shows its icon. The labels and per-rating
 * reason maps given to bindUiModel set the title text and the reason toggles shown in a two-column
 * grid. Toggling a reason, or changing the rating, sends the current rating and the selected
 * reason ids to the reason listener. The rate listener fires only when the rating changes, so
 * bindUiModel has to be called before a pick for any label or reasons to appear.
 */
package com.elmedex.fmc.food.feature.food.order.rating.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.linecorp.linemanth.R
import com.elmedex.fmc.databinding.ViewgroupRatingV2Binding
import com.elmedex.fmc.food.feature.food.order.rating.presentation.adapter.ReasonToggleAdapter
import com.elmedex.fmc.food.feature.food.order.rating.presentation.model.OrderRatingUiModel
import com.elmedex.fmc.food.feature.food.order.rating.presentation.model.RatingReasonSelection
import com.elmedex.fmc.food.feature.food.order.rating.presentation.model.ReasonItem
import org.koin.core.component.KoinComponent

class OrderSelectedRatingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

  private val binding = ViewgroupRatingV2Binding.inflate(LayoutInflater.from(context), this, true)
  /**
   * One map per rating, indexed by rating minus one; each key becomes a reason's reasonEng id and
   * each value its reasonThai text.
   */
  private var reasonsByRating: MutableList<LinkedHashMap<String, String>> = ArrayList()
  private var ratingLabels: MutableList<String> = ArrayList()
  private var reasonItems: MutableList<ReasonItem> = ArrayList()
  /**
   * Reason ids in the order they were toggled on; replaced with an empty list whenever the rating
   * changes.
   */
  private var selectedReasonIds: MutableList<String> = ArrayList()
  private var onRateClickedListener: (() -> Unit)? = null
  private var onReasonClickedListener: ((RatingReasonSelection) -> Unit)? = null
  /**
   * Zero means nothing is picked yet, so the first pick, whatever its value, always counts as a
   * change.
   */
  private var selectedRating: Int = 0

  /**
   * Flips isSelected on every item whose reasonEng matches the clicked item, adds or removes that
   * id, then resubmits the items and notifies the listener.
   */
  private val reasonAdapter = ReasonToggleAdapter {
    reasonItems.forEach { itemList ->
      if (itemList.reasonEng == it?.reasonEng) {
        if (itemList.isSelected) {
          itemList.isSelected = false
          itemList.reasonEng?.let { id -> selectedReasonIds.remove(id) }
        } else {
          itemList.isSelected = true
          selectedReasonIds.add(itemList.reasonEng.orEmpty())
        }
      }
    }

    dispatchReasonSelection()
  }

  init {
    bindClickListeners()

    binding.tvRatingValue.setText(context.getString(R.string.rating_default_title))
    binding.rcvSelectedRatingToggleReasonButton.layoutManager = GridLayoutManager(context, 2)
    reasonAdapter.attachTo(binding.rcvSelectedRatingToggleReasonButton)
  }

  /**
   * Only stores the data and redraws nothing. Because the change check compares against
   * selectedRating, picking the same rating again after rebinding will not rebuild the reasons.
   */
  fun bindUiModel(uiModel: OrderRatingUiModel.RatingUiModel) {
    reasonsByRating = uiModel.reasonsByRating.toMutableList()
    ratingLabels = uiModel.ratingLabels.toMutableList()
  }

  fun setOnRateClickedListener(listener: () -> Unit) {
    onRateClickedListener = listener
  }

  fun setOnReasonClickedListener(listener: (RatingReasonSelection) -> Unit) {
    onReasonClickedListener = listener
  }

  private fun bindClickListeners() {
    binding.ratingButton1.setOnClickListener { selectRating(1) }
    binding.ratingButton2.setOnClickListener { selectRating(2) }
    binding.ratingButton3.setOnClickListener { selectRating(3) }
    binding.ratingButton4.setOnClickListener { selectRating(4) }
    binding.ratingButton5.setOnClickListener { selectRating(5) }
  }

  /**
   * Ratings come only from the five buttons, so the value is 1 to 5; any other value throws.
   */
  private fun selectRating(rating: Int) {
    hideAllRatingIcons()
    resetRatingAnimations()

    when (rating) {
      1 -> {
        playRatingAnimation(binding.lottieRating1)
        binding.ratingIcon1.show()
      }
      2 -> {
        playRatingAnimation(binding.lottieRating2)
        binding.ratingIcon2.show()
      }
      3 -> {
        playRatingAnimation(binding.lottieRating3)
        binding.ratingIcon3.show()
      }
      4 -> {
        playRatingAnimation(binding.lottieRating4)
        binding.ratingIcon4.show()
      }
      5 -> {
        playRatingAnimation(binding.lottieRating5)
        binding.ratingIcon5.show()
      }
      else -> throw NotImplementedError()
    }

    if (ratingLabels.isNotEmpty()) {
      // Expects one label per rating, so rating 3 reads ratingLabels[2].
      binding.tvRatingValue.text = ratingLabels[rating - 1]
    }

    // Reasons are rebuilt only when the rating actually changes
    if (reasonsByRating.isNotEmpty() && selectedRating != rating) {
      // Items are rebuilt unselected, in the map's insertion order.
      reasonItems = buildReasonItems(reasonsByRating[rating - 1]).toMutableList()
      selectedReasonIds = ArrayList()
      selectedRating = rating
      // The rate listener runs before the dispatch, so it is notified of the new rating before the
      // reason listener is.
      onRateClickedListener?.invoke()
      dispatchReasonSelection()
    }
  }

  private fun dispatchReasonSelection() {
    reasonAdapter.submitItems(reasonItems)

    onReasonClickedListener?.invoke(
      RatingReasonSelection(
        selectedRating = selectedRating,
        selectedReasonIds = selectedReasonIds
      )
    )
  }

  /**
   * Each entry's key becomes reasonEng and its value reasonThai, keeping the map's order.
   */
  private fun buildReasonItems(reasons: LinkedHashMap<String, String>): List<ReasonItem> {
    return reasons.map { reason ->
      ReasonItem(
        reasonThai = reason.value,
        reasonEng = reason.key
      )
    }.toMutableList()
  }

  /**
   * Dims every animation to 0.3 alpha; playRatingAnimation then brings only the chosen one back to
   * full alpha.
   */
  private fun resetRatingAnimations() {
    binding.lottieRating1.alpha = 0.3f
    binding.lottieRating1.cancelAnimation()

    binding.lottieRating2.alpha = 0.3f
    binding.lottieRating2.cancelAnimation()

    binding.lottieRating3.alpha = 0.3f
    binding.lottieRating3.cancelAnimation()

    binding.lottieRating4.alpha = 0.3f
    binding.lottieRating4.cancelAnimation()

    binding.lottieRating5.alpha = 0.3f
    binding.lottieRating5.cancelAnimation()
  }

  private fun hideAllRatingIcons() {
    binding.ratingIcon1.hide()
    binding.ratingIcon2.hide()
    binding.ratingIcon3.hide()
    binding.ratingIcon4.hide()
    binding.ratingIcon5.hide()
  }

  private fun playRatingAnimation(lottieView: LottieAnimationView) {
    lottieView.alpha = 1f
    lottieView.playAnimation()
  }
}
