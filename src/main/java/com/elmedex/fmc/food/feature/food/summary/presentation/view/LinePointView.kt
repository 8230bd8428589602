package com.elmedex.fmc.food.feature.food.summary.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The summary's LINE points row: the points the order can use. */
class LinePointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /** What the row's buttons report. */
    interface LinePointViewClickListener {
        fun onClickUseAllLinePoint()
        fun onClickUseRlpPayment()
        fun onClickClearLinePoint()
        fun onClickChangeLinePointAmount()
        fun onClickMoreInfo()
        fun onClickConnectRlpPayment()
    }
}
