/*
 * Shows a text-and-image placeholder with a default look and a not-found look. Construction
 * inflates the layout into this view, binds it, then applies DEFAULT. Later setMode calls swap the
 * string and drawable and make the root visible again. hide only hides the root and leaves mode as
 * it was.
 */
package com.elmedex.mart.shared.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.mart.R
import com.elmedex.mart.databinding.ViewgroupMartSearchMoonBinding

internal class MartSearchMoonView : ConstraintLayout {

  private lateinit var binding: ViewgroupMartSearchMoonBinding

  enum class MartSearchMoonMode {
    DEFAULT,
    NOT_FOUND,
  }

  private var mode: MartSearchMoonMode = MartSearchMoonMode.DEFAULT

  /**
   * Only this XML-inflation constructor exists; defStyle is passed as null, and init reads neither
   * attrs nor defStyle.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(attrs, defStyle = null)
  }

  private fun init(attrs: AttributeSet?, defStyle: Int?) {
    inflateAndBind()
    setMode()
  }

  private fun inflateAndBind() {
    inflate(context, R.layout.viewgroup_mart_search_moon, this)
    binding = ViewgroupMartSearchMoonBinding.bind(this)
  }

  fun setMode(mode: MartSearchMoonMode = MartSearchMoonMode.DEFAULT) {
    when (mode) {
      MartSearchMoonMode.DEFAULT -> {
        binding.tvMartSearchMoon.text = context.getString(R.string.mart_search_moon)
        binding.ivMartSearchMoon.setImageResource(R.drawable.iv_search_moon_default)
      }
      MartSearchMoonMode.NOT_FOUND -> {
        binding.tvMartSearchMoon.text = context.getString(R.string.mart_search_moon_not_found)
        binding.ivMartSearchMoon.setImageResource(R.drawable.iv_search_moon_not_found)
      }
    }
    // Because the root is shown here, a setMode call undoes an earlier hide().
    binding.root.show()
    this.mode = mode
  }

  fun hide() {
    binding.root.hide()
  }
}
