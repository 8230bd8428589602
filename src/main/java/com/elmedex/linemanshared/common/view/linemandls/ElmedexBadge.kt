/*
 * Badge view: a card that holds an optional image and a text, in a small or a large layout chosen
 * by an XML attribute. The constructor picks and inflates the layout and looks up its children. It
 * then applies text, padding, corner radius and colours from the same attributes. After that,
 * setUiModel or the individual setters restyle it. Each setter ends with requestLayout, because
 * text, sizes and radius can change the badge's measured size.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import colors.ColorParser
import com.google.android.material.card.MaterialCardView
import com.elmedex.linemanshared.R.styleable
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.presentation.component.LinemanBadgeUiModel
import com.linecorp.linemanth.android.base.utility.image.ImageLoader
import org.koin.core.component.KoinComponent
import com.elmedex.base.presentation.extension.dp
import com.elmedex.base.presentation.extension.setTextOrHide
import kotlin.math.roundToInt

class ElmedexBadge(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    KoinComponent {
    lateinit var cvBadge: MaterialCardView
    lateinit var layoutElmedexBadge: LinearLayout
    lateinit var imgBadge: ImageView
    lateinit var tvBadge: TextView
    private val maskView: View

    init {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.ElmedexBadge, 0, 0)
        // Flag to check whether the view needs to be small or large
        val isSmallBadge = typedArray.getBoolean(8, false)

        // Inflate different layouts based on the isSmallBadge flag
        if (isSmallBadge) {
            View.inflate(context, R.layout.viewgroup_elmedex_small_badge, this)
        } else {
            View.inflate(context, R.layout.viewgroup_elmedex_badge, this)
        }
        cvBadge = findViewById(R.id.cardview_elmedex_badge)
        layoutElmedexBadge = findViewById(R.id.linearlayout_elmedex_badge)
        imgBadge = findViewById(R.id.imageview_elmedex_badge)
        tvBadge = findViewById(R.id.textview_elmedex_badge)
        maskView = findViewById(R.id.maskview_elmedex_badge)
        // The first typed array is recycled here, and a second one is obtained for the styling
        // values; use recycles that one when the block ends.
        typedArray.recycle()
        context.obtainStyledAttributes(attrs, styleable.ElmedexBadge, 0, 0).use {
            setText(it.getString(1))
            // Indices 4, 6, 5 and 3 map to the left, top, right and bottom paddings; a dimension
            // of 10.6px rounds to 11px.
            val paddingLeft = it.getDimension(4, 0f).roundToInt()
            val paddingTop = it.getDimension(6, 0f).roundToInt()
            val paddingRight = it.getDimension(5, 0f).roundToInt()
            val paddingBottom = it.getDimension(3, 0f).roundToInt()
            layoutElmedexBadge.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )
            // Without the attribute, the corner radius defaults to 2dp.
            setCardCorner(it.getDimension(
                7,
                2.dp.toFloat()
            ))
            setTextColor(
                it.getColor(0, ContextCompat.getColor(context, R.color.lm_grey_700))
            )
            setBadgeBackgroundColor(
                it.getColor(2, ContextCompat.getColor(context, R.color.lm_white))
            )
        }
    }

    fun setUiModel(uiModel: LinemanBadgeUiModel?) {
        // A null model leaves the badge as it is.
        uiModel?.run {
            // When isImageVisible is false, the image view is not touched, so it keeps whatever
            // image and visibility it already had.
            if (isImageVisible) {
                setImageView(imageUrl)
            }
            setText(text)
            // Colours go through ColorParser.parseOrDefault with black as the text default and
            // white as the background default, while the XML defaults are grey text on white.
            setTextColor(ColorParser.parseOrDefault(Color.BLACK, textColor))
            setBadgeBackgroundColor(ColorParser.parseOrDefault(Color.WHITE, backgroundColor))
            requestLayout()
        }
    }

    /**
     * A null path skips loading and hides the image instead.
     */
    fun setImageView(path: String?) {
        path?.let {
            ImageLoader.Builder(imgBadge.context, path).into(imgBadge)
            imgBadge.isVisible = true
        } ?: kotlin.run {
            imgBadge.isVisible = false
        }
    }

    fun setText(text: String?) {
        tvBadge.setTextOrHide(text)
        requestLayout()
    }

    fun setCardElevation(elevation: Float) {
        cvBadge.elevation = elevation
        requestLayout()
    }

    fun setCardCorner(cornerRadius: Float) {
        cvBadge.setRadius(cornerRadius)
        requestLayout()
    }

    fun setTextAppearance(textAppearance: Int) {
        tvBadge.setTextAppearance(textAppearance)
        requestLayout()
    }

    fun setTextSize(textSize: Float) {
        tvBadge.textSize = textSize
        requestLayout()
    }

    fun setTextColor(textColor: Int) {
        tvBadge.setTextColor(textColor)
        requestLayout()
    }

    fun setBadgeBackgroundColor(backgroundColor: Int) {
        cvBadge.setCardBackgroundColor(backgroundColor)
        requestLayout()
    }

    fun setCardMinHeight(minHeight: Int) {
        // The minimum height is set on the inner layout, not on the card.
        layoutElmedexBadge.minimumHeight = minHeight
        requestLayout()
    }
}
