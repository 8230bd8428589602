package com.elmedex.parcel.features.badge.data

import com.google.gson.annotations.SerializedName

/** Count of the user's parcel orders still on the way (GET orders/stat). */
class PostalBadge(@SerializedName("ongoing_count") val ongoingCount: Int = 0)
