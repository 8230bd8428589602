/*
 * A search box that inflates its own content and shows either a static hint or a vertically
 * cycling carousel of hints. It styles its icon and hint colours from XML attributes. setupAttr
 * stores the attributes in fields, and applyAttributes pushes those fields onto the views. The
 * same fields go into SavedState on save and are restored and reapplied afterwards, so the styling
 * survives recreation. configureCarousel switches to the carousel and restarts its auto scroll on
 * the main looper. A later applyAttributes call with a non-null hintText switches back to the
 * static hint.
 */
package com.elmedex.linemanshared.common.view.searchbox

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.R.styleable
import com.elmedex.linemanshared.common.view.InfiniteVerticalCarouselView
import com.elmedex.linemanshared.databinding.ViewgroupElmedexSearchBoxBinding

import carousel.PageChangeInfo

class ElmedexSearchBox constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(
    context, attrs, 0
) {
    val searchIcon: ImageView
    val hintView: TextView
    val carouselView: InfiniteVerticalCarouselView
    var iconResId = 0
    var textColor = 0
    var hintTextColor = 0
    var hintText: String? = null

    init {
        val inflater = LayoutInflater.from(getContext())
        val view =
            inflater.inflate(R.layout.viewgroup_elmedex_search_box, this, false)
        addView(view)

        val binding = ViewgroupElmedexSearchBoxBinding.bind(view)

        searchIcon = binding.ivSearchBoxIcon
        hintView = binding.tvSearchBoxHint
        carouselView = binding.infiniteSearchBoxHint

        setBackgroundColor(ContextCompat.getColor(context, R.color.lm_white))
        // attrs is null when the view is built in code; the fields then stay 0 or null, and
        // applyAttributes leaves the views unchanged.
        attrs?.let {
            setupAttr(attrs)
        }
        applyAttributes()
    }

    private fun setupAttr(attrs: AttributeSet) {
        val ta = getContext().obtainStyledAttributes(attrs, styleable.ElmedexSearchBox)

        // The indices are positions in the styleable array and must match the attribute order in
        // its declaration. A default of 0 later means "not set", so a colour attribute whose value
        // is 0 is also ignored.
        iconResId = ta.getResourceId(2, 0)
        textColor = ta.getColor(3, 0)
        hintTextColor = ta.getColor(1, 0)
        hintText = ta.getString(0)
        // The TypedArray must not be read after recycle, so every value is copied out first.
        ta.recycle()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only this class's SavedState carries the styling fields; any other state goes straight
        // to the superclass.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            iconResId = state.iconResId
            textColor = state.textColor
            hintTextColor = state.hintTextColor
            hintText = state.hintText
            applyAttributes()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable? = super.onSaveInstanceState()
        val state: Parcelable?
        if (superState != null) {
            state = SavedState(superState)
            state.iconResId = iconResId
            state.textColor = textColor
            state.hintTextColor = hintTextColor
            state.hintText = hintText
        } else {
            state = superState
        }
        return state
    }

    /**
     * The static hint is hidden in favour of the carousel, whose text list, interval and callbacks
     * are replaced, with user scrolling turned off.
     */
    fun configureCarousel(
        textList: ArrayList<String>,
        interval: Long,
        onItemClick: (String, Int) -> Unit,
        onPageChanged: (String, Int, PageChangeInfo) -> Unit
    ) {
        hintView.isVisible = false
        carouselView.isVisible = true
        carouselView.apply {
            this.textList = textList
            canUserScroll = false
            this.interval = interval
            this.onItemClick = onItemClick
            this.onPageChanged = onPageChanged
            // The pending autoScrollRunnable is removed from the current handler before being
            // posted anew on a main-looper handler. That handler fires after the interval just
            // assigned and then replaces autoScrollHandler.
            autoScroll = false
            autoScrollHandler?.removeCallbacks(autoScrollRunnable)
            autoScroll = true
            autoScrollHandler?.removeCallbacks(autoScrollRunnable)
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(autoScrollRunnable, this.interval)
            autoScrollHandler = mainHandler
        }

    }

    class SavedState : AbsSavedState {
        var iconResId: Int = 0
        var textColor: Int = 0
        var hintTextColor: Int = 0
        var hintText: String? = null

        constructor(superState: Parcelable) : super(superState)

        /**
         * AbsSavedState reads the super state first, then the fields follow in exactly the order
         * writeToParcel writes them: three ints, then the string.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            iconResId = source.readInt()
            textColor = source.readInt()
            hintTextColor = source.readInt()
            hintText = source.readString()
        }


        override fun writeToParcel(out: Parcel, flags: Int) {
            // The super state is written first so that the AbsSavedState constructor can read it
            // back before the fields.
            out.writeParcelable(superState, flags)
            out.writeInt(iconResId)
            out.writeInt(textColor)
            out.writeInt(hintTextColor)
            out.writeString(hintText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }


                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Zero values leave the icon and colours unchanged. textColor sets the colour of the hint
     * view's text, not the carousel's. A non-null hintText hides the carousel and shows it as the
     * hint, overriding configureCarousel.
     */
    fun applyAttributes() {
        if (iconResId != 0) {
            searchIcon.setImageResource(iconResId)
        }
        // textColor and hintTextColor already hold color values read via TypedArray.getColor
        if (textColor != 0) {
            hintView.setTextColor(textColor)
        }
        if (hintTextColor != 0) {
            hintView.setHintTextColor(hintTextColor)
        }
        hintText?.let {
            carouselView.isVisible = false
            hintView.isVisible = true
            hintView.hint = it
        }
    }
}
