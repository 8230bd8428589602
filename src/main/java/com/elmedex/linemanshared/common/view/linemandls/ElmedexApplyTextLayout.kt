/*
 * Compound view that inflates its own layout and exposes a title, an apply row, and a description
 * row with a delete icon. The caller switches between the apply row and the description row with
 * showApplyGroup and showDescriptionGroup. It fills the texts through the setters and hooks up
 * clicks through the listener setters. The description can also be dimmed as a placeholder and
 * then restored.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.linecorp.linemanth.R

class ElmedexApplyTextLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    lateinit var tvTitle: TextView
    lateinit var tvApply: TextView
    lateinit var tvDescription: TextView
    lateinit var icDeleteText: ImageView
    private var linearLayoutApply: LinearLayout
    private var groupDescriptionLayout: LinearLayout

    init {
        // Inflating with this as the root attaches the children directly to this layout, so the
        // findViewById calls below must come after it.
        View.inflate(context, R.layout.viewgroup_elmedex_apply_text, this)
        tvTitle = findViewById(R.id.textview_apply_text_title)
        tvApply = findViewById(R.id.textview_apply_text_apply)
        tvDescription = findViewById(R.id.textview_apply_text_description)
        icDeleteText = findViewById(R.id.image_apply_text_delete_text)
        linearLayoutApply = findViewById(R.id.linearlayout_apply_text_apply)
        groupDescriptionLayout = findViewById(R.id.linearlayout_apply_text_description)
    }

    fun setDescription(description: String) {
        tvDescription.setText(description)
    }

    fun setTitle(title: String) {
        tvTitle.setText(title)
    }

    fun setApply(apply: String) {
        tvApply.setText(apply)
    }

    fun setDescriptionListener(onDescriptionClick: () -> Unit) {
        // The listener sits on the whole description row, so a tap anywhere in it fires, not only
        // a tap on the text.
        groupDescriptionLayout.setOnClickListener { onDescriptionClick.invoke() }
    }

    fun setTitleListener(onTitleClick: () -> Unit) {
        tvTitle.setOnClickListener { onTitleClick.invoke() }
    }

    fun setDeleteListener(onDeleteClick: () -> Unit) {
        icDeleteText.setOnClickListener { onDeleteClick.invoke() }
    }

    fun setDeleteTextVisibility(visibility: Int) {
        icDeleteText.visibility = visibility
    }

    /** Shows the apply row (nothing applied yet) instead of the description. */
    fun showApplyGroup() {
        linearLayoutApply.visibility = View.VISIBLE
        groupDescriptionLayout.visibility = View.GONE
    }

    /** Shows the description row (what is applied) instead of the apply row. */
    fun showDescriptionGroup() {
        linearLayoutApply.visibility = View.GONE
        groupDescriptionLayout.visibility = View.VISIBLE
    }

    /** The description in its normal look, with its delete icon. */
    fun resetDescription() {
        // Unlike hideDescriptionPlaceholder, this also shows the delete icon again, undoing both
        // the dimming and a hidden icon.
        tvDescription.alpha = 1f
        icDeleteText.visibility = View.VISIBLE
    }

    /** The description dimmed, as a placeholder for something that does not apply now. */
    fun showDescriptionPlaceholder() {
        // Only the text is dimmed; the delete icon keeps its current visibility.
        tvDescription.alpha = PLACEHOLDER_ALPHA
    }

    fun hideDescriptionPlaceholder() {
        tvDescription.alpha = 1f
    }

    companion object {
        private const val PLACEHOLDER_ALPHA = 0.4f
        @Suppress("unused")
        const val DEFAULT_STATE = 0
    }
}
