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

    /**
     * The layout is inflated into this view first, so the findViewById calls below resolve against
     * its children.
     */
    init {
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

    /**
     * The listener sits on the description group layout, so the whole row responds, not only the
     * text.
     */
    fun setDescriptionListener(onDescriptionClick: () -> Unit) {
        groupDescriptionLayout.setOnClickListener { onDescriptionClick.invoke() }
    }

    /**
     * Only the title text view is clickable here, unlike the description row.
     */
    fun setTitleListener(onTitleClick: () -> Unit) {
        tvTitle.setOnClickListener { onTitleClick.invoke() }
    }

    fun setDeleteListener(onDeleteClick: () -> Unit) {
        icDeleteText.setOnClickListener { onDeleteClick.invoke() }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    fun setDeleteTextVisibility(visibility: Int) {
        icDeleteText.visibility = visibility
    }

    companion object {
        @Suppress("unused")
        const val DEFAULT_STATE = 0
    }
}
