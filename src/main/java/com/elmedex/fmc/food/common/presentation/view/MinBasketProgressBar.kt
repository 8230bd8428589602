package com.elmedex.fmc.food.common.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The minimum-basket promotion's progress: its status text and the steps (label, payment methods) towards the promotion. */
class MinBasketProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    class Node(val label: String?, val paymentMethods: List<String>?)

    var nodes: List<Node> = emptyList()
    var currentIndex: Int = 0
    val nodeSize: Int get() = nodes.size

    /** How far the basket is along, in percent of the steps reached. */
    val progressStatus: Int get() = if (nodes.isEmpty()) 0 else (currentIndex + 1) * 100 / nodes.size

    var currentStatusText: String?
        get() = text?.toString()
        set(value) { text = value }

    fun getLabelAt(index: Int): String? = nodes.getOrNull(index)?.label

    fun getPaymentMethodsAt(index: Int): List<String>? = nodes.getOrNull(index)?.paymentMethods
}
