/*
 * Builds a white search box with an icon and either a fixed hint or a text carousel that advances
 * on its own. The init block inflates the layout, caches its child views, reads the XML attributes
 * and applies them, in that order, because applyAttributes() needs both the views and the fields.
 * showCarousel() switches the box to carousel mode and configures the carousel. Only the icon, the
 * two colors and the hint go into saved state, and restoring them applies them again.
 */
package com.elmedex.linemanshared.common.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.visible
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.databinding.ViewgroupElmedexSearchBoxBinding
import paging.PageState
import com.sinaseyfi.advancedcardview.AdvancedCardView

@Suppress("TooManyFunctions")
class ElmedexSearchBox @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  private lateinit var layoutRoot: ConstraintLayout
  private lateinit var cardView: AdvancedCardView
  private lateinit var iconView: ImageView
  private lateinit var hintView: TextView
  private lateinit var carouselView: InfiniteVerticalCarouselView

  /**
   * Zero in any of these three id fields means not set, and applyAttributes() skips that step, so
   * the layout's own defaults stay.
   */
  private var iconResId: Int = 0
  private var textColor: Int = 0
  private var hintColor: Int = 0
  private var hint: String? = null

  init {
    // Must come first: setupAttr() and applyAttributes() use the lateinit views bound here.
    inflateLayout()
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))

    // Attrs are null when the view is built from code, so all fields keep 0 or null and
    // applyAttributes() changes nothing.
    if (attrs != null) setupAttr(attrs)
    applyAttributes()
  }

  private fun inflateLayout() {
    ViewgroupElmedexSearchBoxBinding.inflate(
      LayoutInflater.from(context), this, true
    ).run { bindViews(this) }
  }

  private fun bindViews(binding: ViewgroupElmedexSearchBoxBinding) {
    this.layoutRoot = binding.root
    this.cardView = binding.cardView
    this.iconView = binding.icon
    this.hintView = binding.hintText
    this.carouselView = binding.carouselView
  }

  private fun setupAttr(attrs: AttributeSet) {
    context.obtainStyledAttributes(attrs, R.styleable.ElmedexSearchBox).run {
      iconResId = getResourceId(R.styleable.ElmedexSearchBox_icon, 0)
      // Colors are kept as resource ids and resolved in applyAttributes()
      textColor = getResourceId(R.styleable.ElmedexSearchBox_textColor, 0)
      hintColor = getResourceId(R.styleable.ElmedexSearchBox_hintColor, 0)
      hint = getString(R.styleable.ElmedexSearchBox_hint)

      // The TypedArray is recycled only after every read, since reads after recycle() are not
      // allowed.
      recycle()
    }
  }

  private fun applyAttributes() {
    if (iconResId != 0) {
      iconView.setImageResource(iconResId)
    }

    if (textColor != 0) {
      hintView.setTextColor(ContextCompat.getColor(context, textColor))
    }

    if (hintColor != 0) {
      hintView.setHintTextColor(ContextCompat.getColor(context, hintColor))
    }

    // A static hint replaces the rotating carousel
    hint?.let {
      carouselView.gone()
      hintView.visible()
      hintView.setHint(it)
    }
  }

  fun showCarousel(
    textList: ArrayList<String>,
    interval: Long,
    onItemClick: (text: String, position: Int) -> Unit,
    onPageChanged: (text: String, position: Int, provider: PageState) -> Unit
  ) {
    // Hides any static hint set from attributes, so calling this overrides the hint attribute.
    hintView.gone()
    carouselView.visible()
    carouselView.apply {
      this.textList = textList
      // User scrolling is turned off, so only the interval-driven start() moves the carousel.
      canUserScroll = false
      this.interval = interval
      this.onItemClick = onItemClick
      this.onPageChanged = onPageChanged
    }
    // setup() and start() run only after every property above is assigned, and a second call to
    // showCarousel() assigns them again and repeats both calls.
    carouselView.setup()
    carouselView.start()
  }

  /**
   * If the superclass returns null, nothing is saved for this view.
   */
  override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()?.let {
    SavedState(it).apply {
      iconResId = this@ElmedexSearchBox.iconResId
      textColor = this@ElmedexSearchBox.textColor
      hintColor = this@ElmedexSearchBox.hintColor
      hint = this@ElmedexSearchBox.hint
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state is SavedState) {
      // The wrapped superState goes to super, not the SavedState itself, so ConstraintLayout gets
      // back its own state type.
      super.onRestoreInstanceState(state.superState)
      this.iconResId = state.iconResId
      this.textColor = state.textColor
      this.hintColor = state.hintColor
      this.hint = state.hint
      // Runs again with the restored values, so a non-null hint hides the carousel after restore.
      this.applyAttributes()
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  class SavedState : AbsSavedState {
    var iconResId: Int = 0
    var textColor: Int = 0
    var hintColor: Int = 0
    var hint: String? = null

    constructor(superState: Parcelable) : super(superState)
    /**
     * Reads three ints and then a string, the same order writeToParcel() writes them, or the
     * fields would be swapped.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
      iconResId = source.readInt()
      textColor = source.readInt()
      hintColor = source.readInt()
      hint = source.readString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeInt(iconResId)
      out.writeInt(textColor)
      out.writeInt(hintColor)
      out.writeString(hint)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.ClassLoaderCreator<ElmedexSearchBox.SavedState> = object :
          Parcelable.ClassLoaderCreator<ElmedexSearchBox.SavedState> {

        // The one-argument form passes a null ClassLoader to the parcel constructor.
        override fun createFromParcel(source: Parcel) =
          SavedState(source, null)

        override fun createFromParcel(source: Parcel, loader: ClassLoader) =
          SavedState(source, loader)

        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
      }
    }
  }
}
