/*
 * A card that only inflates its layout and exposes its child views as read-only properties: the
 * main card plus a second "more" card with its own image and text. Callers fill in text, images
 * and visibility themselves. The views are looked up once in the constructor, so each property
 * refers to the same view for the card's whole life. Koin dependencies come from the global
 * context.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.linecorp.linemanth.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class ElmedexOngoingCard: LinearLayout, KoinComponent {

    val cardView: MaterialCardView
    val imageView: ImageView
    val titleView: TextView
    val descView: TextView
    val timeView: TextView
    val timeUnitView: TextView
    val moreCardView: MaterialCardView
    val moreImageView: ImageView
    val moreTextView: TextView


    /**
     * This is the only constructor, so the card is built from an XML layout or with an explicit
     * attribute set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.viewgroup_elmedex_ongoing_card, this)
        cardView = findViewById(R.id.cardview_elmedex_ongoing)
        imageView = findViewById(R.id.imageview_elmedex_ongoing_card)
        titleView = findViewById(R.id.textview_elmedex_ongoing_card_title)
        descView = findViewById(R.id.textview_elmedex_ongoing_card_desc)
        timeView = findViewById(R.id.textview_elmedex_ongoing_card_time)
        timeUnitView = findViewById(R.id.textview_elmedex_ongoing_card_time_unit)
        moreCardView = findViewById(R.id.cardview_elmedex_ongoing_more)
        moreImageView = findViewById(R.id.imageview_elmedex_ongoing_card_more)
        moreTextView = findViewById(R.id.textview_elmedex_ongoing_card_more)
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object {
        const val DEFAULT_CARD_FLAG = 0
    }
}
