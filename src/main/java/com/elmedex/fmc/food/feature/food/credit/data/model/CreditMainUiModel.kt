/*
 * Sealed set of UI states for the credit main screen: a balance header, withdrawal info with its
 * bank list, transaction rows, and loading and empty placeholders. A when over it can be
 * exhaustive without an else branch. Most fields are nullable, so renderers must handle missing
 * values.
 */
package com.elmedex.fmc.food.feature.food.credit.data.model

import androidx.annotation.Keep

sealed class CreditMainUiModel {

    data class Balance(
        val creditBalance: String?,
        val withdrawButton:  Button?,
        val faqUrl: String?,
    ): CreditMainUiModel() {
        data class Button(
            val isEnable: Boolean
        )
    }

    data class WithdrawInfo(
        val title: String?,
        val subtitle: String?,
        val bankList: List<BankInfo>
    ): CreditMainUiModel() {

        @Keep
        data class BankInfo(
            val bankCode: String,
            val bankName: String?,
            val accountNumberLength: Int?,
            val accountNumberErrorMessage: String?
        )
    }

    data class Transaction(
        val imageUrl: String?,
        val title: Text?,
        val status: Text?,
        val subtitle: Text?,
        val amount: Text?,
        val updatedDate: Text?,
        val createdDate: Text?
    ): CreditMainUiModel() {

        data class Text(
            val text: String?,
            val textColor: String?
        )
    }

    /**
     * Loading carries no data, so it is a singleton compared by identity.
     */
    object Loading : CreditMainUiModel()

    /**
     * Empty is likewise a single shared instance with no fields.
     */
    object Empty : CreditMainUiModel()
}
