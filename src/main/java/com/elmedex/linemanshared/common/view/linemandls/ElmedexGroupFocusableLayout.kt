/*
 * Adds no behaviour to FrameLayout; it only provides the constructor XML inflation calls.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ElmedexGroupFocusableLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs)
