/*
 * Custom FrameLayout, built from XML only, that inflates a setting-row layout into itself and
 * shows an optional title attribute.
 */
package net.zalralia.elmedex.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.linecorp.linemanth.R

class SettingItemView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context, attrs, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this view as root adds the layout's children, so findViewById below can
        // reach tvTitle.
        View.inflate(context, R.layout.view_setting_item, this)

        val typedArray = context.obtainStyledAttributes(attrs, net.zalralia.elmedex.R.styleable.SettingItemView, defStyleAttr, 0)

        // Index 0 is the styleable's first attribute; null when unset, leaving the layout's
        // default text.
        val title = typedArray.getString(0)
        if (title != null) {
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = title
        }

        // Recycle only after all reads are done.
        typedArray.recycle()
    }

}
