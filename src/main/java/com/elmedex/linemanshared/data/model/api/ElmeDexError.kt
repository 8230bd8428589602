package com.elmedex.linemanshared.data.model.api

import jg.c_2

/**
 * code and message default to 0 and "", but both can still be set to null. message overrides
 * Throwable.message because the Exception is built without one.
 */
data class ElmeDexError(
  @c_2("code")
  var code: Int? = 0,

  @c_2("message")
  override var message: String? = ""
) : Exception()
