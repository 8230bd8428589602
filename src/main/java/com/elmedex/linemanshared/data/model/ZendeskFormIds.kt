package com.elmedex.linemanshared.data.model

import com.google.gson.annotations.SerializedName

/** The support-chat form ids from the remote config (key cs_zendesk_form_ids). */
class ZendeskFormIds(@SerializedName("formIds") val formIds: String? = null)
