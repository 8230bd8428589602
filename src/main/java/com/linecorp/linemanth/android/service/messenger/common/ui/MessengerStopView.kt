/*
 * Composite LinearLayout for one messenger stop, with a collapsed and an expanded layout switched
 * by setViewMode. Property setters push each value into the bound views, mirroring the address
 * name into both layouts and refreshing the subtitle for name and phone. The init block applies
 * XML attributes through those same setters and only then attaches click and text-change handlers.
 * After that, edits in any of the four inputs rebuild a FormItem for the listener, and events are
 * dropped while listener is null.
 */
package com.linecorp.linemanth.android.service.messenger.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.field.TextInputProperties
import com.linecorp.linemanth.R.styleable
import com.linecorp.linemanth.android.service.messenger.databinding.ViewgroupMessengerStopBinding
import confirmbooking.ConfirmBookingFormData
import com.elmedex.base.presentation.extension.setTextOrHide

class MessengerStopView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    companion object {
        /**
         * Builds the FormItem from the live input texts, turning null or blank text into null, so
         * a name of "  " is reported as null. The item type comes from selectingItemType, not from
         * itemTypeInput, which only shows the display name.
         */
        @JvmStatic
        fun emitFormData(view: MessengerStopView) {
            val formItem = ConfirmBookingFormData.FormItem(
                view.binding.nameInput.text.takeIf { !it.isNullOrBlank() },
                view.binding.phoneInput.text.takeIf { !it.isNullOrBlank() },
                view.binding.noteToDriverInput.text.takeIf { !it.isNullOrBlank() },
                view.selectingItemType.takeIf { !it.isNullOrBlank() }
            )
            view.listener?.onFormDataChange(formItem)
        }
        const val DEFAULT_FLAG = 0
    }
    /**
     * Values match the messengerStopViewMode attribute: 0 is COLLAPSE, and DEFAULT_FLAG or 1
     * evaluates to 1 for EXPAND.
     */
    enum class ViewMode(val value: Int) {
        COLLAPSE(0),
        EXPAND(DEFAULT_FLAG or 1)
    }

    /**
     * Inflating with this as root attaches the layout to this view, and bind wraps the attached
     * children.
     */
    private val binding: ViewgroupMessengerStopBinding = ViewgroupMessengerStopBinding.bind(
        inflate(context, R.layout.viewgroup_messenger_stop, this)
    )

    var listener: MessengerStopView.Listener? = null

    var addressName: String = ""
        set(value) {
            field = value
            binding.tvStopAddressName.setText(value)
            binding.tvStopAddressNameCollapse.setText(value)
        }

    /**
     * Typing in nameInput does not change this property; only assignments do, and each one also
     * rewrites the input and the subtitle, as phone does too.
     */
    var name: String? = null
        set(value) {
            field = value
            binding.nameInput.setText(value)
            updateSubtitle()
        }

    var noteToDriver: String?
        get() = null
        set(value) {
            // The collapsed note is given null when the value is null or blank.
            binding.noteToDriverInput.setText(value)
            binding.tvStopNoteToDriverCollapse.setTextOrHide(
                value.takeIf { !it.isNullOrBlank() }
            )
        }

    var phone: String? = null
        set(value) {
            field = value
            binding.phoneInput.setText(value)
            updateSubtitle()
        }

    var addressMemo: String? = null
        set(value) {
            field = value
            binding.tvStopAddressMemo.setTextOrHide(value.takeIf { !it.isNullOrBlank() })
        }

    /**
     * Changed only through setSelectingItem.
     */
    var selectingItemType: String? = null
        private set

    var selectingItemDisplayName: String? = null
        private set

    init {
        binding.addressArea.setOnClickListener {
            listener?.onClickAddress()
        }
        binding.editIconArea.setOnClickListener {
            listener?.onClickEditIcon()
        }

        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            styleable.MessengerStopView,
            DEFAULT_FLAG,
            DEFAULT_FLAG
        )

        val initialViewMode = ViewMode.EXPAND

        val initialStopName = typedArray.getString(styleable.MessengerStopView_messengerStopAddressName)
        val initialTitle = typedArray.getString(styleable.MessengerStopView_messengerStopTitle)
        val initialName = typedArray.getString(styleable.MessengerStopView_messengerStopName)
        val initialPhone = typedArray.getString(styleable.MessengerStopView_messengerStopPhone)
        val initialMemo = typedArray.getString(styleable.MessengerStopView_messengerStopAddressMemo)
        val initialNoteToDriver = typedArray.getString(styleable.MessengerStopView_messengerStopNoteToDriver)
        val initialIsVisible = typedArray.getBoolean(styleable.MessengerStopView_messengerStopShowItemType, false)
        val initialNameItemType = typedArray.getString(styleable.MessengerStopView_messengerStopShowItemType)
        val initialDisplayNameTitle = typedArray.getString(styleable.MessengerStopView_messengerStopShowItemType)
        val initialViewModeInt = typedArray.getInt(styleable.MessengerStopView_messengerStopViewMode, DEFAULT_FLAG or 1)

        // An int matching no mode falls back to EXPAND: 0 gives COLLAPSE, while 1 or 5 give
        // EXPAND.
        val finalViewMode = enumValues<ViewMode>().firstOrNull { it.value == initialViewModeInt } ?: initialViewMode
        val isEditable = typedArray.getBoolean(styleable.MessengerStopView_messengerStopEditable, true)

        // Applied through the setters so the initial values reach the same views as later calls;
        // name and phone each refresh the subtitle, the first time with phone still null.
        setTitle(initialTitle)
        addressName = initialStopName ?: ""
        name = initialName
        phone = initialPhone
        noteToDriver = initialNoteToDriver
        setFieldsVisible(initialIsVisible)
        addressMemo = initialMemo

        // The item selection is applied only when both attribute values are present.
        if (initialNameItemType != null && initialDisplayNameTitle != null) {
            setSelectingItem(initialNameItemType, initialDisplayNameTitle)
        }
        setViewMode(finalViewMode)
        setEditable(isEditable)

        // Reports the current selection, with empty strings in place of null.
        binding.ivStopEdit.setOnClickListener {
            listener?.run {
                onClickTypeOfItem(selectingItemType ?: "", selectingItemDisplayName ?: "")
            }
        }

        // Attached after all initial texts are set, so the setup itself emits no form data.
        binding.nameInput.addOnTextChangedListener {
            emitFormData(this@MessengerStopView)
        }

        binding.phoneInput.addOnTextChangedListener {
            emitFormData(this@MessengerStopView)
        }

        binding.noteToDriverInput.addOnTextChangedListener {
            emitFormData(this@MessengerStopView)
        }

        binding.itemTypeInput.addOnTextChangedListener {
            emitFormData(this@MessengerStopView)
        }

        // Recycled last, after every read, since the TypedArray must not be used afterwards.
        typedArray.recycle()
    }

    /**
     * Shows "name • phone" when both are set, only the name when phone is null, and an empty
     * string when name is null; for example, Ann and 081 give "Ann • 081", and Ann alone gives
     * "Ann".
     */
    fun updateSubtitle() {
        binding.tvStopSubtitle.setText(
            name?.let { name ->
                phone?.let { phone ->
                    when {
                        name == phone && this.phone == null -> ""
                        else -> "$name • $phone"
                    }
                } ?: name
            } ?: ""
        )
    }

    fun setFieldsVisible(isVisible: Boolean) {
        binding.itemTypeInput.isVisible = isVisible
        binding.itemTypeLabel.isVisible = isVisible
    }

    /**
     * Switches the name input between Normal and Error. When focus is requested, the keyboard call
     * runs 100 ms later on this view's message queue, after the focus request.
     */
    fun setIsNameValid(isValid: Boolean, isShouldFocus: Boolean) {
        binding.nameInput.setTextInputState(
            if (isValid) {
                TextInputProperties.State.Normal
            } else {
                TextInputProperties.State.Error
            }
        )
        when {
            isShouldFocus -> {
                binding.nameInput.requestFocus()
                postDelayed({
                    binding.nameInput.showKeyboard()
                }, 100L)
            }
            else -> Unit
        }
    }

    /**
     * Same state and focus handling as setIsNameValid, applied to the phone input.
     */
    fun setIsPhoneValid(isValid: Boolean, isShouldFocus: Boolean) {
        binding.phoneInput.setTextInputState(
            if (isValid) {
                TextInputProperties.State.Normal
            } else {
                TextInputProperties.State.Error
            }
        )
        when {
            isShouldFocus -> {
                binding.phoneInput.requestFocus()
                postDelayed({
                    binding.phoneInput.showKeyboard()
                }, 100L)
            }
            else -> Unit
        }
    }

    /**
     * Keeps the type for emitFormData and the edit-icon callback, and shows only the display name
     * in itemTypeInput; either argument may be null.
     */
    fun setSelectingItem(nameItemType: String?, displayNameTitle: String?) {
        selectingItemType = nameItemType
        selectingItemDisplayName = displayNameTitle
        binding.itemTypeInput.setText(displayNameTitle)
    }

    fun setIcon(resId: Int) {
        binding.ivStopIcon.setImageResource(resId)
        binding.ivStopIconCollapse.setImageResource(resId)
    }

    fun setHintItemType(hint: String) {
        binding.itemTypeInput.setHint(hint)
    }

    fun setHintName(hint: String) {
        binding.nameInput.setHint(hint)
    }

    fun setHintNoteToDriver(hint: String) {
        binding.noteToDriverInput.setHint(hint)
    }

    fun setHintPhone(hint: String) {
        binding.phoneInput.setHint(hint)
    }

    fun setIsItemTypeValid(isValid: Boolean) {
        binding.itemTypeInput.setTextInputState(
            if (isValid) {
                TextInputProperties.State.Normal
            } else {
                TextInputProperties.State.Error
            }
        )
    }

    fun setMaxLengthPhone(value: Int) {
        binding.phoneInput.setMaxLength(value)
    }

    fun setTitle(title: String?) {
        binding.tvStopTitle.setText(title)
    }

    /**
     * Exactly one of the two layouts is visible for either mode.
     */
    fun setViewMode(viewMode: ViewMode) {
        binding.collapseLayout.isVisible = viewMode == ViewMode.COLLAPSE
        binding.expandLayout.isVisible = viewMode == ViewMode.EXPAND
    }

    fun setEditable(isEditable: Boolean) {
        binding.ivStopEdit.setVisibility(if (isEditable) VISIBLE else GONE)
    }
    /**
     * Host callbacks for address and edit-icon taps, the item type tap, and every form change.
     */
    interface Listener {
        fun onClickAddress()
        fun onClickEditIcon()
        fun onClickTypeOfItem(itemType: String, displayName: String)
        fun onFormDataChange(formItem: ConfirmBookingFormData.FormItem)
    }
}
