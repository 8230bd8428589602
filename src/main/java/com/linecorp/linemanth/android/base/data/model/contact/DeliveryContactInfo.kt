package com.linecorp.linemanth.android.base.data.model.contact

/** Who receives a delivery. */
data class DeliveryContactInfo(val name: String?, val phoneNumber: String?)
