package actions

import android.view.View
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView

/** Submit sends the rating with the picked reasons. */
class RatingSubmitClickListener(private val view: ElmedexOrderRatingView, private val flags: Int) : View.OnClickListener {
    override fun onClick(v: View?) = view.submitRating(true)
}
