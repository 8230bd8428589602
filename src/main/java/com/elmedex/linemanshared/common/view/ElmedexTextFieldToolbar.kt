/*
 * A toolbar row with a navigation button, an action text input and a divider, which sends child
 * views declared in XML into an inner container. Init inflates the fixed layout, keeps references
 * to its parts, sets contentLayout, and then reads an optional navigation icon from the styled
 * attributes.
 */
package com.elmedex.linemanshared.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexActionTextInput
import com.elmedex.linemanshared.databinding.ViewgroupElmedexTextFieldToolbarBinding

class ElmedexTextFieldToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet)
  : LinearLayout(context, attrs) {
  lateinit var elmedexTextInput: ElmeDexActionTextInput
  lateinit var btnNavigation: ImageView
  lateinit var viewBottomDivider: View
  // Still null while the layout itself is being inflated
  private val contentLayout: LinearLayout?

  init {
    inflate(context, R.layout.viewgroup_elmedex_text_field_toolbar, this)
    val binding = ViewgroupElmedexTextFieldToolbarBinding.bind(this).apply {
      btnNavigation = navigationButton
      elmedexTextInput = textInput
      viewBottomDivider = dividerView
    }
    // From here on, every addView goes into the container instead of this layout.
    contentLayout = binding.container
    context.obtainStyledAttributes(attrs, com.elmedex.linemanshared.R.styleable.ElmedexTextFieldToolbar, 0, 0).apply {
      // Index 2 of the ElmedexTextFieldToolbar styleable. The icon is applied only when that
      // attribute is set.
      getDrawable(2)?.also {
        setNavigationIcon(it)
      }
      // The TypedArray must be recycled once it has been read.
      recycle()
    }
  }

  /**
   * During the inflate in init contentLayout is not yet assigned, so the layout's own views attach
   * here; later children go to the container. Index and params pass through unchanged, so index
   * counts the container's children.
   */
  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    if (contentLayout == null) {
      super.addView(child, index, params)
    } else {
      contentLayout!!.addView(child, index, params)
    }
  }

  fun getNavigationButton(): ImageView = btnNavigation
  fun getTextInput(): ElmeDexActionTextInput = elmedexTextInput
  fun setHint(hint: String?) {
    elmedexTextInput.setHint(hint)
    // A new hint can change the input's size, so layout is requested again.
    requestLayout()
  }

  fun setNavigationIcon(drawable: Drawable?) {
    btnNavigation.setImageDrawable(drawable)
    requestLayout()
  }

  fun setOnNavigationClickListener(listener: View.OnClickListener?) {
    btnNavigation.setOnClickListener(listener)
  }
}
