/*
 * Compound view that inflates its own child layout into itself and exposes setters for a title, an
 * apply label, a description and a delete icon. Every constructor goes through initAttributes,
 * which inflates the layout and then binds the lateinit child fields, so all setters are usable
 * once construction finishes. The apply group and the description group are shown one at a time
 * through showApplyGroup and showDescriptionGroup. Click callbacks are plain lambdas, each wrapped
 * in its own small OnClickListener class.
 */
package com.elmedex.fmc.food.common.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.fmc.R

class ElmedexApplyTextLayout : LinearLayout {

    lateinit private var tvTitle: TextView
    lateinit private var tvApply: TextView
    lateinit private var tvDescription: TextView
    lateinit private var icDeleteText: ImageView

    lateinit private var groupApplyLayout: LinearLayout
    lateinit private var groupDescriptionLayout: LinearLayout

    constructor(context: Context?) : super(context) {
        initAttributes(null, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs, null)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs, defStyleAttr)
    }

    /**
     * The attrs and defStyleAttr values are accepted but only layout inflation happens here.
     */
    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        inflateLayout()
    }

    private fun inflateLayout() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        inflate(context, R.layout.viewgroup_elmedex_apply_text, this)
        // Binding must come after inflation so the findViewById lookups can locate the children.
        bindViews()
    }

    private fun bindViews() {
        tvTitle = findViewById(R.id.textview_apply_text_title)
        tvApply = findViewById(R.id.textview_apply_text_apply)
        tvDescription = findViewById(R.id.textview_apply_text_description)
        icDeleteText = findViewById(R.id.image_apply_text_delete_text)
        groupApplyLayout = findViewById(R.id.linearlayout_apply_text_apply)
        groupDescriptionLayout = findViewById(R.id.linearlayout_apply_text_description)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setApply(apply: String) {
        tvApply.text = apply
    }

    fun setDescription(description: String) {
        tvDescription.text = description
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setDeleteTextVisibility(visibility: Int) {
        icDeleteText.visibility = visibility
    }

    /**
     * The two groups are mutually exclusive, so this method and showDescriptionGroup each show one
     * group and hide the other.
     */
    fun showApplyGroup() {
        ViewVisibility.show(groupApplyLayout)
        ViewVisibility.hide(groupDescriptionLayout)
    }

    fun showDescriptionGroup() {
        ViewVisibility.hide(groupApplyLayout)
        ViewVisibility.show(groupDescriptionLayout)
    }

    /**
     * Each call replaces any listener previously set on the title view.
     */
    fun setTitleListener(listener: () -> Unit) {
        tvTitle.setOnClickListener(TitleClickListener(listener))
    }

    fun setDescriptionListener(listener: () -> Unit) {
        tvDescription.setOnClickListener(DescriptionClickListener(listener))
    }

    fun setDeleteListener(listener: () -> Unit) {
        icDeleteText.setOnClickListener(DeleteClickListener(listener))
    }
}
