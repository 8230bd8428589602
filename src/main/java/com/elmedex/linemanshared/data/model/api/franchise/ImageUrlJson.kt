package com.elmedex.linemanshared.data.model.api.franchise

import jg.c_2

/**
 * imageUrl has no default, so it must be passed on construction, even when it is null.
 */
data class ImageUrlJson(
    @c_2("imageUrl")
    var imageUrl: String?
)
