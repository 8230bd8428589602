/*
 * Describes the wallet home page as Gson maps it from the backend's data. It has a required
 * balance section, an optional introduction and an optional transaction detail. Most leaves are
 * optional text and image components, so the view must handle any of them being absent.
 */
package com.elmedex.fmc.food.feature.food.wallet.home.presentation

import com.elmedex.fmc.food.feature.food.wallet.transaction.detail.model.TransactionDetail
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent

/** The wallet home page as the backend describes it. */
data class WalletHomeUiModel(
    @SerializedName("balance") val balance: Balance,
    @SerializedName("introduction") val introduction: Introduction?,
    @SerializedName("detail") val detail: Detail?,
) {
    /**
     * Every part of the balance card is nullable, so the card can render with parts missing.
     */
    data class Balance(
        @SerializedName("topUpText") val topUpText: TextComponent?,
        @SerializedName("topUpIcon") val topUpIcon: ImageComponent?,
        @SerializedName("amount") val amount: TextComponent?,
        @SerializedName("currencyUnit") val currencyUnit: TextComponent?,
    )

    /**
     * WalletHomeViewModel marks this section visible only when there are no transactions.
     */
    data class Introduction(
        @SerializedName("button") val button: Button?,
        @SerializedName("image") val image: ImageComponent?,
        @SerializedName("title") val title: TextComponent?,
        @SerializedName("description") val description: TextComponent?,
        @SerializedName("poweredByText") val poweredByText: TextComponent?,
        @SerializedName("poweredByImage") val poweredByImage: ImageComponent?,
    )

    /**
     * action is compared against WalletHomeViewModel.ACTION_TOP_UP; a null action or any other
     * value does nothing.
     */
    data class Button(
        @SerializedName("label") val label: String?,
        @SerializedName("action") val action: String?,
    )

    /**
     * Whether transactions is empty decides which of the introduction and detail sections is
     * visible.
     */
    data class Detail(
        @SerializedName("header") val header: TextComponent?,
        @SerializedName("transactions") val transactions: List<TransactionDetail>,
    )
}
