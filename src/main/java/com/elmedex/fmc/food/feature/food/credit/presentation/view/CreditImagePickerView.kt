/*
 * Shows a picker that switches between an empty state and a preview of a loaded image, driven by
 * one nullable URL. A click on the root asks the host to pick an image, but only while no URL is
 * set. The remove button clears the URL, notifies the host, then redraws. An error flag switches
 * the root stroke between two colours. Both values go into SavedState and are reapplied on
 * restore, so the preview and stroke survive recreation.
 */
package com.elmedex.fmc.food.feature.food.credit.presentation.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.fmc.databinding.ViewCreditImagePickerBinding
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.extensions.setOnViewClickListener
import com.elmedex.linemanshared.utils.ImageLoader
import androidx.core.os.ParcelCompat

/**
 * View component that mainly used for credit image picker
 */
class CreditImagePickerView constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  /**
   * Assigned in bindViews, which runs from the init block, so every later method can rely on it.
   */
  private lateinit var binding: ViewCreditImagePickerBinding

  /**
   * Resolved only when a stroke is first set, which happens after the context is available.
   */
  private val layoutColor by lazy {
    ContextCompat.getColor(context, R.color.layout_stroke)
  }

  private val errorColor by lazy {
    ContextCompat.getColor(context, R.color.error_stroke)
  }

  private var selectImageListener: (() -> Unit)? = null

  private var removeImageListener: (() -> Unit)? = null

  /**
   * Decides which state is shown: null means the empty state with a clickable root, and non-null
   * means the preview.
   */
  private var targetImageUrl: String? = null

  /**
   * Kept so onSaveInstanceState can persist it, since the stroke colour alone cannot be read back
   * as a flag.
   */
  private var hasError = false

  init {
    initialize()
  }

  private fun initialize() {
    bindViews()
  }

  /**
   * Bind all views such as
   * click listener etc.
   */
  private fun bindViews() {
    // With attachToRoot set to true, the inflated layout is added as a child of this FrameLayout.
    binding = ViewCreditImagePickerBinding.inflate(LayoutInflater.from(context), this, true)

    binding.btnRemoveImage.setOnViewClickListener { _, _ -> clearTargetImage() }

    binding.layoutRoot.setOnViewClickListener { _, _ -> triggerSelectImage() }

    showEmptyState()
  }

  /**
   * Update view state attached with image
   *
   * @see targetImageUrl
   */
  private fun updateImageState() {
    targetImageUrl?.let {
      // The root is made unclickable while a preview is shown, so only the remove button responds.
      binding.layoutRoot.isClickable = false
      ImageLoader.load(binding.ivPreview, it).into(binding.ivPreview)
      showPreviewState()
    } ?: run {
      binding.layoutRoot.isClickable = true
      // The drawable is cleared so the old image is not kept behind the hidden preview.
      binding.ivPreview.setImageDrawable(null)
      showEmptyState()
    }
  }

  /**
   * Clear target image [targetImageUrl]
   */
  private fun clearTargetImage() {
    targetImageUrl = null
    // The host is told after the URL is cleared but before the view redraws.
    removeImageListener?.invoke()
    updateImageState()
  }

  /**
   * Trigger an event to specify to select image from storage
   */
  private fun triggerSelectImage() {
    // Together with the unclickable root, this guard stops a new selection while an image is set.
    if (targetImageUrl == null) {
      selectImageListener?.invoke()
    }
  }

  /**
   * Show initial state
   */
  private fun showEmptyState() {
    ViewVisibility.show(binding.emptyState)
    ViewVisibility.hide(binding.previewState)
  }

  /**
   * Show preview state after image selected
   */
  private fun showPreviewState() {
    ViewVisibility.hide(binding.emptyState)
    ViewVisibility.show(binding.previewState)
  }

  /**
   * Setup select image listener
   * to handle while image picker view
   * was clicked
   */
  fun setOnSelectImageClickListener(listener: (() -> Unit)) {
    selectImageListener = listener
  }

  /**
   * Setup remove image listener
   * to handle after remove icon was clicked
   *
   * Use this to clean some state from previous view
   */
  fun setOnRemoveImageClickListener(listener: (() -> Unit)) {
    removeImageListener = listener
  }

  /**
   * Configure target image for [CreditImagePickerView]
   *
   * @param url that use to load image preview
   */
  fun setTargetImage(url: String?) {
    // Passing null returns the view to the empty state without calling removeImageListener.
    targetImageUrl = url
    updateImageState()
  }

  /**
   * Setup error to [CreditImagePickerView]
   */
  fun setError(isError: Boolean) {
    hasError = isError
    updateErrorStroke(isError)
  }

  private fun updateErrorStroke(isError: Boolean) {
    if (isError) {
      binding.layoutRoot.strokeColor = errorColor
      // invalidate makes the root redraw with the new stroke colour.
      binding.layoutRoot.invalidate()
    } else {
      binding.layoutRoot.strokeColor = layoutColor
      binding.layoutRoot.invalidate()
    }
  }

  override fun onSaveInstanceState(): Parcelable? {
    val superState = super.onSaveInstanceState()
    // If the superclass saves nothing, null is returned and the URL and error flag are not kept.
    return superState?.let { parcelable ->
      SavedState(parcelable).apply {
        setTargetImageUrl(this@CreditImagePickerView.targetImageUrl)
        setError(hasError)
      }
    } ?: superState
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    when (state) {
      is SavedState -> {
        super.onRestoreInstanceState(state.superState)
        targetImageUrl = state.getTargetImageUrl()
        hasError = state.isError()
        // These reuse the same steps as the public setters, so the image is loaded again from the
        // URL.
        updateImageState()
        updateErrorStroke(hasError)
      }
      else -> super.onRestoreInstanceState(state)
    }
  }

  class SavedState : AbsSavedState {

    private var targetImageUrl: String? = null

    private var error: Boolean = false

    constructor(superState: Parcelable) : super(superState)

    /**
     * The read order must match writeToParcel: the string first, then the boolean.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
      targetImageUrl = source.readString()
      error = ParcelCompat.readBoolean(source)
    }

    fun getTargetImageUrl() = targetImageUrl

    fun setTargetImageUrl(url: String?) {
      targetImageUrl = url
    }

    fun setError(isError: Boolean) {
      error = isError
    }

    fun isError() = error

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeString(targetImageUrl)
      ParcelCompat.writeBoolean(out, error)
    }

    companion object {

      /**
       * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism requires.
       */
      @JvmField
      val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {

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
}
