/*
 * A chip showing an icon and a title, styled as active or idle, whose icon, title, name and
 * initial active state come from XML attributes. Each setter for active, icon or title calls
 * refresh, which reapplies the background, icon tint and text appearance from the current active
 * flag. When the chip is clicked inside an AddressLabelChipGroup, it writes its name into the
 * group's selecting field, which makes the group reset active on every chip, and then notifies the
 * group's listener.
 */
package com.elmedex.linemanshared.feature.addressbook.addressbook.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.linecorp.linemanth.R

open class AddressLabelChip : LinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(
            attrs,
            com.elmedex.linemanshared.R.styleable.AddressLabelChip,
            0,
            0
        )
        // Inflation and the view lookups must come before the title and icon setters below, which
        // write to these lateinit views.
        View.inflate(context, R.layout.viewgroup_delivery_info_label_chip, this)
        titleView = findViewById(R.id.text_address_label_chip_title)
        iconView = findViewById(R.id.img_address_label_chip_icon)
        // Attributes are read by their position in the styleable array.
        title = array.getString(1)
        icon = array.getDrawable(0)
        // A missing name becomes "", so the chip stays idle while the group's selecting is null,
        // because null never equals "".
        name = array.getString(3).orEmpty()
        active = array.getBoolean(2, false)
        // Recycled only after the last read from the array.
        array.recycle()
        // A click outside an AddressLabelChipGroup does nothing.
        setOnClickListener {
            (parent as? AddressLabelChipGroup)?.let { group ->
                group.selecting = name
                // The selecting setter has already refreshed every chip, so the listener sees the
                // new active states.
                group.onSelectingChanged?.onSelectingChange(this, name)
            }
        }
    }

    var name = ""

    var active = false
        set(value) {
            field = value
            refresh()
        }

    private var icon: Drawable? = null
        set(value) {
            field = value
            iconView.setImageDrawable(value)
            refresh()
        }

    private var title: String? = null
        set(value) {
            field = value
            titleView.text = value
            refresh()
        }

    private val backgroundRes @DrawableRes get() = when(active) {
        true -> R.drawable.bg_address_label_chip_active
        else -> R.drawable.bg_address_label_chip_idle
    }

    private val iconTint @ColorRes get() = when(active) {
        true -> R.color.lm_cony_400
        else -> R.color.lm_grey_700
    }

    private val textStyleRes @StyleRes get() = when(active) {
        true -> R.style.TextAppearance_Body1_SemiBold_Green
        else -> R.style.TextAppearance_Body1_Regular_Grey700
    }

    private lateinit var titleView: TextView

    private lateinit var iconView: ImageView

    fun refresh() {
        setBackgroundResource(backgroundRes)
        // The icon is tinted in place, then set again so the view shows the tinted drawable.
        icon?.apply {
            setTint(context.getColor(iconTint))
            iconView.setImageDrawable(this)
        }
        title?.apply {
            titleView.text = this
            titleView.setTextAppearance(textStyleRes)
        }
        invalidate()
    }

}
