package listeners

import android.view.View
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView

/** A tap on the rating panel's row of 1 star(s) chooses that rating. */
class RatingLayout01ClickListener(private val view: ElmedexOrderRatingView, private val flags: Int) : View.OnClickListener {
    override fun onClick(v: View?) = view.selectRating(1)
}
