/*
 * Shows a title and a description capped at two lines, with a more/less link that switches the
 * description between that cap and unlimited lines. The link is shown only if the first layout
 * after the text was set finds the last laid-out line ellipsized. setDesc resets that check and
 * the collapsed state, so the next layout measures again. Each tap on the link reports the new
 * expanded state to the optional OnClickCallback.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.constraintlayout.widget.ConstraintLayout
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.R.styleable
import com.elmedex.linemanshared.databinding.ViewgroupTextExpandCollapseLayoutBinding

class ElmedexTextExpandCollapseLayout : ConstraintLayout {

    private val binding: ViewgroupTextExpandCollapseLayoutBinding
    private var expanded = false
    private var ellipsisChecked = false
    private var onClickCallback: OnClickCallback? = null
    private val maxLines = 2

    interface OnClickCallback {
        fun onExpandCollapseClicked(expanded: Boolean)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.viewgroup_text_expand_collapse_layout, this)
        binding = ViewgroupTextExpandCollapseLayoutBinding.bind(this)

        binding.moreLayout.setOnClickListener {
            // The toggle flips state first, so the label, line cap and callback below all see the
            // new value.
            expanded = expanded.not()

            // Collapsed, the link offers more; expanded, it offers less.
            binding.moreText.setText(if (expanded) R.string.text_expand_collapse_less else R.string.text_expand_collapse_more)

            if (expanded) {
                binding.descText.maxLines = Int.MAX_VALUE
            } else {
                binding.descText.maxLines = maxLines
            }

            onClickCallback?.onExpandCollapseClicked(expanded)
        }

        binding.descText.maxLines = maxLines

        context.obtainStyledAttributes(attrs, styleable.ElmedexTextExpandCollapseLayout, 0, 0)
            .apply {
                getString(1)
                    ?.let { setTitle(it) }

                getString(0)
                    ?.let { setDesc(it) }

                recycle()
            }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // This check runs once for each setDesc, so later layouts keep the link visible even when
        // expanding removes the ellipsis.
        if (ellipsisChecked.not()) {
            ellipsisChecked = true

            binding.descText.layout?.apply {
                val lines = lineCount
                val lastLine = binding.moreLayout

                // The ellipsis count is above zero only when text was cut on the last laid-out
                // line, as with a long description under the two-line cap.
                if (lines > 0 && getEllipsisCount(lines - 1) > 0) {
                    lastLine.isVisible = true
                } else {
                    lastLine.isVisible = false
                }
            }
        }
    }

    fun setOnClickCallback(listener: OnClickCallback) {
        onClickCallback = listener
    }

    fun setTitle(value: String) {
        binding.titleText.text = value
    }

    fun setDesc(value: String) {
        // Clearing the flag makes the next onLayout decide again whether the new text needs the
        // link.
        ellipsisChecked = false
        expanded = false
        binding.moreText.setText(R.string.text_expand_collapse_more)
        binding.descText.maxLines = maxLines
        binding.descText.text = value
    }


}
