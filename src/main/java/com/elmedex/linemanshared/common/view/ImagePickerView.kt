/*
 * A picker view that shows either a hint or a preview of the chosen image, loaded with Glide. The
 * hint's image, description and select button are filled from an ImagePickerUiModel. The container
 * stroke switches to an error colour when the error flag is set. Clicks only call listeners that
 * the caller sets, passing the current targetImage, and the view never picks or removes an image
 * itself: it changes only when setTargetImage is called. The target, error flag and UI model are
 * saved in SavedState and reapplied on restore.
 */
package com.elmedex.linemanshared.common.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import androidx.core.content.ContextCompat
import androidx.core.os.ParcelCompat
import com.bumptech.glide.Glide
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ViewImagePickerBinding
import kotlinx.parcelize.Parcelize

class ImagePickerView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * Resource ids for the hint image, the description, and the select button's icon and text. The
     * class is Parcelable so it can travel inside SavedState.
     */
    @Parcelize
    data class ImagePickerUiModel(
        val drawableRes: Int,
        val descriptionRes: Int,
        val buttonStartIconRes: Int,
        val buttonTextRes: Int,
    ) : Parcelable

    /**
     * Carries this view's own fields across a save and restore, on top of the parent view state.
     * Fields are written and read in the same order (targetImage, hasError, extraText, uiModel),
     * so changing one side without the other corrupts the parcel.
     */
    class SavedState : AbsSavedState {
        var targetImage: String? = null
        var hasError: Boolean = false
        var extraText: String? = null
        var uiModel: ImagePickerUiModel? = null

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                        return SavedState(source, loader)
                    }

                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return newSavedStateArray(size)
                    }

                    private fun newSavedStateArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        constructor(superState: Parcelable) : super(superState)

        constructor(`in`: Parcel, loader: ClassLoader?) : super(`in`, loader) {
            targetImage = `in`.readString()
            hasError = ParcelCompat.readBoolean(`in`)
            extraText = `in`.readString()
            // The model is read with its own class's loader, not the loader passed in.
            uiModel = `in`.readParcelable(ImagePickerUiModel::class.java.classLoader)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The parent state must be written first, because the Parcel constructor reads it
            // before the fields here.
            super.writeToParcel(dest, flags)
            dest.writeString(targetImage)
            ParcelCompat.writeBoolean(dest, hasError)
            dest.writeString(extraText)
            dest.writeParcelable(uiModel, flags)
        }
    }

    /**
     * Lazy, so each colour is resolved once, on first use in applyErrorState.
     */
    private val layoutColor by lazy { ContextCompat.getColor(context, R.color.lm_grey_400) }
    private val errorColor by lazy { ContextCompat.getColor(context, R.color.lm_red_500) }

    /**
     * Optional listeners set by the caller; a click does nothing while its listener is null.
     */
    private var onSelectImageClickListener: ((String?) -> Unit)? = null
    private var onPreviewImageClickListener: ((String?) -> Unit)? = null
    private var onRemoveImageClickListener: (() -> Unit)? = null

    /**
     * View state mirrored into SavedState; targetImage is the string handed to Glide's load and to
     * the click listeners.
     */
    private var hasError = false
    private var targetImage: String? = null
    private var uiModel: ImagePickerUiModel? = null

    private val binding: ViewImagePickerBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_image_picker, this, false)
        addView(view)
        binding = ViewImagePickerBinding.bind(view)

        // The container and the select button both fire the select listener, and the preview fires
        // the preview listener.
        binding.btnImagePickerRemoveImage.setOnClickListener { onRemoveImageClickListener?.invoke() }
        binding.layoutImagePickerPreviewImage.setOnClickListener { onPreviewImageClickListener?.invoke(targetImage) }
        binding.layoutImagePickerContainer.setOnClickListener { onSelectImageClickListener?.invoke(targetImage) }
        binding.btnImagePickerSelectImage.setOnClickListener { onSelectImageClickListener?.invoke(targetImage) }

        // uiModel is still null during init, so this does nothing until setImagePickerUiModel or a
        // restore supplies a model.
        renderUiModel()

        // start with the hint shown and the preview hidden
        binding.hintLayout.isVisible = true
        binding.layoutImagePickerPreviewImage.isVisible = false
    }

    fun setOnRemoveImageClickListener(listener: () -> Unit) {
        this.onRemoveImageClickListener = listener
    }

    fun setOnPreviewImageClickListener(listener: (String?) -> Unit) {
        this.onPreviewImageClickListener = listener
    }

    fun setOnSelectImageClickListener(listener: (String?) -> Unit) {
        this.onSelectImageClickListener = listener
    }

    fun setError(error: Boolean) {
        hasError = error

        // Only the stroke colour changes here; the stored flag is what gets saved.
        applyErrorState(error)
    }

    private fun applyErrorState(error: Boolean) {
        binding.run {
            if (error) {
                layoutImagePickerContainer.strokeColor = errorColor
                layoutImagePickerContainer.invalidate()
            } else {
                layoutImagePickerContainer.strokeColor = layoutColor
                layoutImagePickerContainer.invalidate()
            }
        }
    }

    private fun renderUiModel() {
        // A null model leaves the current hint content as it is.
        uiModel?.apply {
            binding.run {
                hintImage.setImageResource(drawableRes)
                descriptionText.text = context.getString(descriptionRes)
                btnImagePickerSelectImage.run {
                    setText(buttonTextRes)
                    leadingIcon = buttonStartIconRes
                }
            }
        }
    }

    fun setImagePickerUiModel(uiModel: ImagePickerUiModel) {
        this.uiModel = uiModel

        renderUiModel()
    }

    fun setTargetImage(image: String?) {
        targetImage = image

        // Both setting and clearing go through updatePreview, so the hint and the preview are
        // never shown together.
        updatePreview()
    }

    private fun updatePreview() {
        // While an image is shown, the container stops handling clicks. Example:
        // setTargetImage(null) brings back the hint, clears the preview drawable and re-enables
        // container clicks.
        if (targetImage != null) {
            binding.layoutImagePickerContainer.isClickable = false
            binding.ivImagePickerPreviewImage.run {
                // Glide loads targetImage asynchronously into the preview, centre-cropped.
                Glide.with(context).load(targetImage).centerCrop().into(binding.ivImagePickerPreviewImage)
            }

            binding.hintLayout.isVisible = false
            binding.layoutImagePickerPreviewImage.isVisible = true
        } else {
            binding.layoutImagePickerContainer.isClickable = true
            // Removes the previous image from the preview view.
            binding.ivImagePickerPreviewImage.setImageDrawable(null)

            binding.hintLayout.isVisible = true
            binding.layoutImagePickerPreviewImage.isVisible = false
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type, such as the plain parent state, goes straight to the superclass.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)

            // The fields are set before the render steps that read them. For example, a saved
            // non-null targetImage reloads the preview through Glide.
            targetImage = state.targetImage
            hasError = state.hasError
            uiModel = state.uiModel

            updatePreview()
            applyErrorState(hasError)
            renderUiModel()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // If the parent returns null, null is returned and this view's fields are not saved.
        return superState?.let {
            SavedState(it).apply {
                targetImage = this@ImagePickerView.targetImage
                hasError = this@ImagePickerView.hasError
                uiModel = this@ImagePickerView.uiModel
            }
        } ?: superState
    }
}
