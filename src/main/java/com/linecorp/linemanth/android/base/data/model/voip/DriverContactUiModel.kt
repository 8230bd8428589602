package com.linecorp.linemanth.android.base.data.model.voip

/** The driver contact shown with an order-updated dialog (callers only pass it along). */
class DriverContactUiModel
