/*
 * Gson-mapped API error that carries a code and a message and can be thrown as an Exception;
 * message overrides Throwable's.
 */
package com.elmedex.linemanshared.data.model.api

import com.google.gson.annotations.SerializedName
data class ElmeDexError(
  @SerializedName("code")
  var code: Int? = 0,

  @SerializedName("message")
  override var message: String? = ""
) : Exception()
