package com.elmedex.parcel.features.common.data

/** The delivery provider of a courier, by its name in the init data. */
enum class CourierType { POST, EXPRESS, OTHER }
