/*
 * Inflates a cutout layout into this ConstraintLayout and, when the injected CutoutInsets reports
 * an inset, sets the layout's guideline to begin that many pixels in.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.common.view.CutoutInsets
import com.elmedex.linemanshared.databinding.CutoutBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ElmedexCutout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Resolved from Koin on first use, which happens during construction through init.
     */
    private val deviceConfiguration: CutoutInsets by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CutoutInsets>() }

    init {
        init(attrs, 0)
    }

    private fun init(attrs: AttributeSet, defStyle: Int) {
        inflateLayout()
    }

    private fun inflateLayout() {
        inflate(context, R.layout.elmedex_cutout, this)
        // A null inset returns early, so the guideline keeps the position the layout gives it.
        // Binding runs only after inflate has added the guideline as a child.
        val insetLimitInPixel = deviceConfiguration.getCutoutInset() ?: return
        CutoutBinding.bind(this).guideline.setGuidelineBegin(insetLimitInPixel)
    }
}
