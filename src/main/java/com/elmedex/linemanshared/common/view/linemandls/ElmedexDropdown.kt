/*
 * Shows a tappable field whose title is the text of one chosen ListPickerItem, opening
 * ListPickerDialogFragment on click and reflecting the picked row. XML attributes fill private
 * style fields at construction, and each public setter writes its field and then pushes it to the
 * bound layout, so the fields and the views stay in step. A pick in the dialog clears the error
 * state, stores the index, calls the listener and refreshes the title, in that order. SavedState
 * writes the style, the item list, the selection and the error flag to a Parcel so
 * onRestoreInstanceState can reapply them to the views.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState
import androidx.fragment.app.FragmentManager
import androidx.core.os.ParcelCompat
import com.elmedex.base.presentation.extension.dp
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.common.view.linemandls.list.ListPickerItem
import com.elmedex.linemanshared.databinding.ViewgroupElmedexDropdownBinding
import extensions.applyTextWithFade
import java.util.ArrayList
import listpicker.ListPickerDialogFragment

class ElmedexDropdown @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // State Variables
    var fragmentManager: FragmentManager? = null
    /**
     * Backing list for the picker; an item's position here is the id the dialog reports back, and
     * setItems replaces it with a fresh ArrayList copy.
     */
    private var items: ArrayList<ListPickerItem> = arrayListOf()
    /**
     * Index into items, -1 when nothing is picked; setItems does not reset it, so a stale index
     * just resolves to no item through getOrNull.
     */
    private var selectedIndex: Int = -1
    private var onItemSelected: ((title: String, position: Int) -> Unit)? = null
    private var hasError: Boolean = false

    // Color Palette (Lazy Loaded)
    private val errorColor by lazy { ContextCompat.getColor(context, com.linecorp.linemanth.R.color.lm_red_500) }
    private val normalStrokeColor by lazy { ContextCompat.getColor(context, com.linecorp.linemanth.R.color.lm_grey_400) }
    private val normalTextColor by lazy { ContextCompat.getColor(context, com.linecorp.linemanth.R.color.lm_grey_700) }
    private val normalHintTextColor by lazy { ContextCompat.getColor(context, com.linecorp.linemanth.R.color.lm_grey_400) }

    // XML Attributes
    private var endIcon = 0
    private var textColor: Int = 0
    private var hintColor: Int = 0
    private var hint: String? = null
    private var cornerRadius: Float = 0f
    private var strokeWidth: Float = 0f
    private var strokeColor: Int = 0

    private val binding: ViewgroupElmedexDropdownBinding

    init {
        // Attributes are read by index within the styleable, and each default applies when the
        // attribute is absent; recycle must come last since the TypedArray is unusable afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.ElmedexDropdown, 0, 0).run {
            endIcon = getResourceId(1, NO_VALUE)
            hint = getString(2)
            textColor = getColor(6, ContextCompat.getColor(context, com.linecorp.linemanth.R.color.lm_grey_700))
            hintColor = getColor(3, ContextCompat.getColor(context, com.linecorp.linemanth.R.color.lm_grey_400))
            cornerRadius = getDimension(0, 6.dp.toFloat())
            strokeWidth = getDimension(5, 1.dp.toFloat())
            strokeColor = getColor(4, ContextCompat.getColor(context, com.linecorp.linemanth.R.color.lm_grey_400))
            recycle()
        }

        // Inflate the layout and bind it
        val view = LayoutInflater.from(context).inflate(com.linecorp.linemanth.R.layout.viewgroup_elmedex_dropdown, this, false)
        addView(view)
        binding = ViewgroupElmedexDropdownBinding.bind(view)

        // Initial Setup
        binding.title.setTextColor(textColor)
        binding.title.setHintTextColor(hintColor)
        binding.title.hint = hint
        // With the default NO_VALUE the layout's own icon is left as it is.
        applyEndIcon(endIcon)
        // The stroke width is truncated to whole pixels, e.g. 1.5f becomes 1.
        binding.background.strokeWidth = strokeWidth.toInt()
        binding.background.strokeColor = strokeColor
        binding.background.radius = cornerRadius
        // applyErrorState goes through the public setters, so it runs only for an error; otherwise
        // the textColor, hintColor and strokeColor just read from XML stay.
        if (hasError) applyErrorState(hasError)

        binding.title.setOnClickListener { showPicker() }
        binding.root.setOnClickListener { showPicker() }
    }

    /**
     * Marks only the selected item as checked before handing the list over, so the dialog can show
     * the current choice; with selectedIndex -1 every item is unchecked. If fragmentManager was
     * never set, the click throws NullPointerException instead of opening anything.
     */
    private fun showPicker() {
        items.forEachIndexed { index, listPickerItem ->
            listPickerItem.isChecked = index == selectedIndex
        }
        fragmentManager?.run {
            ListPickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("extra_item_list", this@ElmedexDropdown.items)
                }
                // The dialog's id is used as an index into items. The error is cleared before the
                // listener runs, and the title is refreshed last from the stored index.
                onItemClickListener = { title, id ->
                    if(hasError) {
                        hasError = false
                        applyErrorState(false)
                    }
                    selectedIndex = id
                    onItemSelected?.invoke(title, id)
                    updateSelectedText(selectedIndex)
                }
            }.show(this, "e")
        } ?: throw NullPointerException("Init this view with bindToFragmentManager(fragmentManager: FragmentManager) is required")
    }

    /**
     * Writes through the public setters, so the chosen colors also land in the fields that
     * SavedState persists.
     */
    private fun applyErrorState(hasError: Boolean) {
        if (hasError) {
            setTextColor(errorColor)
            setHintColor(errorColor)
            setStrokeColor(errorColor)
        } else {
            setTextColor(normalTextColor)
            setHintColor(normalStrokeColor)
            setStrokeColor(normalHintTextColor)
        }
    }


    /**
     * NO_VALUE leaves the current image in place, so setEndIcon(0) does not clear an icon already
     * shown.
     */
    private fun applyEndIcon(value: Int) {
        if (value != NO_VALUE) {
            binding.endIcon.setImageResource(value)
        }
    }

    /**
     * Returns null while nothing is picked or when selectedIndex lies beyond the current list.
     */
    fun getSelectedItem(): ListPickerItem? = items.getOrNull(selectedIndex)


    /**
     * An index with no item sets empty text, which lets the hint show; e.g. -1 on a three-item
     * list gives an empty title.
     */
    private fun updateSelectedText(index: Int) {
        binding.title.applyTextWithFade {
            text = SpannableStringBuilder(
                items.getOrNull(index)?.text ?: ""
            )
        }
    }

    fun getCornerRadius(): Float = cornerRadius

    fun getEndIcon(): Int = endIcon

    /**
     * Read from the TextView rather than the hint field, and an absent hint comes back as an empty
     * string.
     */
    fun getHint(): String = binding.title.hint?.toString() ?: ""

    fun getHintColor(): Int = hintColor

    fun getStrokeColor(): Int = strokeColor

    fun getStrokeWidth(): Float = strokeWidth

    fun getTextColor(): Int = textColor

    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
        binding.background.radius = cornerRadius
    }

    fun setEndIcon(endIcon: Int) {
        this.endIcon = endIcon
        applyEndIcon(endIcon)
    }

    fun setError(hasError: Boolean) {
        this.hasError = hasError
        applyErrorState(hasError)
    }

    fun setHint(hint: String?) {
        this.hint = hint
        binding.title.hint = hint
    }

    fun setHintColor(hintColor: Int) {
        this.hintColor = hintColor
        binding.title.setHintTextColor(hintColor)
    }

    /**
     * Compares element by element with ArrayList equality, so passing an equal list does nothing.
     * Otherwise the title is recomputed for the kept selectedIndex: with selectedIndex 3 and a new
     * two-item list, the title becomes empty and getSelectedItem returns null.
     */
    fun setItems(items: List<ListPickerItem>) {
        if (this.items != ArrayList(items)) {
            this.items = ArrayList(items)
            updateSelectedText(selectedIndex)
        }
    }

    fun setOnItemSelectedListener(onItemSelected: (String, Int) -> Unit) {
        this.onItemSelected = onItemSelected
    }

    fun setStrokeColor(strokeColor: Int) {
        this.strokeColor = strokeColor
        binding.background.strokeColor = strokeColor
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        binding.background.strokeWidth = strokeWidth.toInt()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        binding.title.setTextColor(textColor)
    }

    /**
     * Repeats the constructor's setup on the restored fields and adds the title text, since the
     * selection is now known. Any other state type goes to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if(state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            endIcon = state.endIcon
            textColor = state.textColor
            hintColor = state.hintColor
            hint = state.hint
            cornerRadius = state.cornerRadius
            strokeWidth = state.strokeWidth
            strokeColor = state.strokeColor
            items = state.items
            selectedIndex = state.selectedIndex
            hasError = state.error

            // Initial Setup
            binding.title.setTextColor(textColor)
            binding.title.setHintTextColor(hintColor)
            binding.title.hint = hint
            applyEndIcon(endIcon)
            binding.background.strokeWidth = strokeWidth.toInt()
            binding.background.strokeColor = strokeColor
            binding.background.radius = cornerRadius
            updateSelectedText(selectedIndex)
            // Runs last and only for an error, so the error colors override the textColor,
            // hintColor and strokeColor restored just above.
            if (hasError) applyErrorState(hasError)
        } else super.onRestoreInstanceState(state)
    }

    /**
     * Returns null when the superclass gives no state, so nothing of this view is saved in that
     * case.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return superState?.let {
            SavedState(it).apply {
                items = arrayListOf()
                selectedIndex = -1
                endIcon = this@ElmedexDropdown.endIcon
                textColor = this@ElmedexDropdown.textColor
                hintColor = this@ElmedexDropdown.hintColor
                hint = this@ElmedexDropdown.hint
                cornerRadius = this@ElmedexDropdown.cornerRadius
                strokeWidth = this@ElmedexDropdown.strokeWidth
                strokeColor = this@ElmedexDropdown.strokeColor
                items = this@ElmedexDropdown.items
                selectedIndex = this@ElmedexDropdown.selectedIndex
                error = this@ElmedexDropdown.hasError
            }
        }
    }

    // View Instance State for persisting survive async process death
    @SuppressLint("ParcelClassLoader")
    class SavedState: AbsSavedState {
        var items: ArrayList<ListPickerItem> = arrayListOf()
        var selectedIndex: Int = -1
        var endIcon: Int = 0
        var textColor: Int = 0
        var hintColor: Int = 0
        var hint: String? = null
        var cornerRadius: Float = 0f
        var strokeWidth: Float = 0f
        var strokeColor: Int = 0
        var error: Boolean = false


        /**
         * Reads fields in exactly the order writeToParcel writes them: endIcon, textColor,
         * hintColor, hint, cornerRadius, strokeWidth, strokeColor, items, selectedIndex, error. A
         * change to one method must be made to the other. The list is read with ListPickerItem's
         * class loader so its elements can be rebuilt.
         */
        @Suppress("DEPRECATION")
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            endIcon = source.readInt()
            textColor = source.readInt()
            hintColor = source.readInt()
            hint = source.readString()
            cornerRadius = source.readFloat()
            strokeWidth = source.readFloat()
            strokeColor = source.readInt()
            source.readList(items, ListPickerItem::class.java.classLoader)
            selectedIndex = source.readInt()
            error = ParcelCompat.readBoolean(source)
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(endIcon)
            dest.writeInt(textColor)
            dest.writeInt(hintColor)
            dest.writeString(hint)
            dest.writeFloat(cornerRadius)
            dest.writeFloat(strokeWidth)
            dest.writeInt(strokeColor)
            dest.writeList(items)
            dest.writeInt(selectedIndex)
            ParcelCompat.writeBoolean(dest, error)
        }
        constructor(parcelable: Parcelable) : super(parcelable)

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(parcel, loader)
                }
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel, null)
                }
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    companion object {
        /**
         * Resource id meaning no end icon; it is also the default when the attribute is absent.
         */
        const val NO_VALUE = 0
    }
}
