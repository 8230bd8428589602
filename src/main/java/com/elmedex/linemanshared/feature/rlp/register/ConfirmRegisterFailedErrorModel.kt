/*
 * Parcelable error model for a failed registration confirmation; it adds no fields of its own.
 */
package com.elmedex.linemanshared.feature.rlp.register

import com.elmedex.linemanshared.data.error.BaseErrorModel

import kotlinx.parcelize.Parcelize

@Parcelize
class ConfirmRegisterFailedErrorModel : BaseErrorModel()
