package actions

import android.view.View
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView

/** No thanks sends the rating without reasons. */
class RatingNoThanksClickListener(private val view: ElmedexOrderRatingView, private val flags: Int) : View.OnClickListener {
    override fun onClick(v: View?) = view.submitRating(false)
}
