package com.linecorp.linemanth.android.feature.ongoing.food.v2.model

import android.os.Parcelable
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent.FontStyle
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent.Overflow
import com.linecorp.linemanth.android.base.data.model.instant_package.InstantPackageModel
import com.linecorp.linemanth.android.base.data.model.order.ongoing.PopupDetail
import com.linecorp.linemanth.android.base.data.model.promptpay.InfoBubble
import kotlinx.parcelize.Parcelize
import serialization.SerializedNameAnnotation

/**
 * Every section is nullable and defaults to null, so callers must handle any section being absent.
 * Note that the JSON key "menuSection" is read into pickupMenuSection: renaming the property is
 * harmless, but changing the annotation string breaks parsing.
 */
@Parcelize
data class FoodOngoingOrderInformationSectionModel(
    @SerializedNameAnnotation("riderSection") val riderSection: RiderSectionModel? = null,
    @SerializedNameAnnotation("findRiderSection") val findRiderSection: FindRiderSectionModel? = null,
    @SerializedNameAnnotation("addressSection") val addressSection: AddressSectionModel? = null,
    @SerializedNameAnnotation("paymentSection") val paymentSection: PaymentSectionModel? = null,
    @SerializedNameAnnotation("instantPackageSection") val instantPackageSection: InstantPackageModel? = null,
    @SerializedNameAnnotation("orderDetailButton") val orderDetailButton: OrderDetailButtonModel? = null,
    @SerializedNameAnnotation("appliedOngoingCouponSection") val appliedOngoingCouponSection: AppliedOngoingCouponSection? = null,
    @SerializedNameAnnotation("restaurantSection") val restaurantSection: RestaurantSection? = null,
    @SerializedNameAnnotation("orderIdSection") val orderIdSection: OrderIdSection? = null,
    @SerializedNameAnnotation("pickupRestaurantSection") val pickupRestaurantSection: PickupRestaurantSectionModel? = null,
    @SerializedNameAnnotation("menuSection") val pickupMenuSection: List<PickupMenuSectionModel>? = null,
) : Parcelable {
    @Parcelize
    data class RiderSectionModel(
        @SerializedNameAnnotation("profileIcon") val profileIcon: String? = null,
        @SerializedNameAnnotation("name") val name: String? = null,
        @SerializedNameAnnotation("chatIconButton") val chatIconButton: IconModel? = null,
        @SerializedNameAnnotation("chatMessage") val chatMessage: String? = null,
        @SerializedNameAnnotation("phoneIconButton") val phoneIconButton: IconModel? = null,
        @SerializedNameAnnotation("driverId") val driverId: String? = null,
        @SerializedNameAnnotation("infoBubble") val infoBubble: InfoBubble? = null,
    ) : Parcelable {
        /**
         * Shared by the chat and phone buttons. Only the phone button is expected to carry a
         * single phone string; the restaurant buttons carry a phones list instead.
         */
        @Parcelize
        data class IconModel(
            @SerializedNameAnnotation("icon") val icon: String? = null,
            @SerializedNameAnnotation("action") val action: PopupDetail.Button.Action? = null,
            @SerializedNameAnnotation("phone") val phone: String? = null,
        ) : Parcelable
    }

    @Parcelize
    data class FindRiderSectionModel(
        @SerializedNameAnnotation("icon") val icon: String? = null,
        @SerializedNameAnnotation("type") val type: String? = null,
        @SerializedNameAnnotation("text") val text: String? = null,
    ) : Parcelable

    @Parcelize
    data class AddressSectionModel(
        @SerializedNameAnnotation("restaurantIcon") val restaurantIcon: String? = null,
        @SerializedNameAnnotation("restaurantName") val restaurantName: String? = null,
        @SerializedNameAnnotation("addressIcon") val addressIcon: String? = null,
        @SerializedNameAnnotation("addressTitle") val addressTitle: String? = null,
        @SerializedNameAnnotation("deliveryInstruction") val deliveryInstruction: String? = null,
        @SerializedNameAnnotation("addressNote") val addressNote: String? = null,
        @SerializedNameAnnotation("addressHTML") val addressHTML: String? = null,
        @SerializedNameAnnotation("username") val username: String? = null,
        @SerializedNameAnnotation("callRestaurantButton") val callRestaurantButton: CallRestaurantButtonModel? = null,
    ) : Parcelable {
        /**
         * phones may be null or empty, so callers must check it before offering a number to dial.
         */
        @Parcelize
        data class CallRestaurantButtonModel(
            @SerializedNameAnnotation("icon") val icon: String? = null,
            @SerializedNameAnnotation("action") val action: PopupDetail.Button.Action? = null,
            @SerializedNameAnnotation("text") val text: String? = null,
            @SerializedNameAnnotation("phones") val phones: List<String>? = null,
        ) : Parcelable
    }

    @Parcelize
    data class PaymentSectionModel(
        @SerializedNameAnnotation("paymentMethodTitle") val paymentMethodTitle: String? = null,
        @SerializedNameAnnotation("paymentMethodLeadingIcon") val paymentMethodLeadingIcon: String? = null,
        @SerializedNameAnnotation("paymentMethodText") val paymentMethodText: String? = null,
        @SerializedNameAnnotation("paymentMethodTrailingIcon") val paymentMethodTrailingIcon: String? = null,
        @SerializedNameAnnotation("fullPriceText") val fullPriceText: String? = null,
        @SerializedNameAnnotation("totalPriceTitle") val totalPriceTitle: String? = null,
        @SerializedNameAnnotation("totalPriceText") val totalPriceText: String? = null,
        @SerializedNameAnnotation("paymentStatusIcon") val paymentStatusIcon: StatusIconModel? = null,
    ) : Parcelable {
        /**
         * textColor and backgroundColor are kept as raw strings and parsed by the caller, so
         * malformed values reach the UI unchanged.
         */
        @Parcelize
        data class StatusIconModel(
            @SerializedNameAnnotation("leadingIcon") val leadingIcon: String? = null,
            @SerializedNameAnnotation("text") val text: String? = null,
            @SerializedNameAnnotation("textColor") val textColor: String? = null,
            @SerializedNameAnnotation("backgroundColor") val backgroundColor: String? = null,
        ) : Parcelable
    }

    /**
     * The JSON keys "id" and "price" are read into menuId and menuPrice. The price is a nullable
     * Double, so callers need a fallback when it is absent.
     */
    @Parcelize
    data class PickupMenuSectionModel(
        @SerializedNameAnnotation("id") val menuId: String? = null,
        @SerializedNameAnnotation("price") val menuPrice: Double? = null,
        @SerializedNameAnnotation("title") val title: TextComponent? = null,
        @SerializedNameAnnotation("amount") val amount: TextComponent? = null,
        @SerializedNameAnnotation("description") val description: List<TextComponent>? = null,
        @SerializedNameAnnotation("note") val note: TextComponent? = null,
    ) : Parcelable {
        /**
         * This nested TextComponent is a separate type from the imported bff TextComponent; only
         * its FontStyle and Overflow enums are reused. Its fields are var, so changing one after
         * the object is used as a map key or compared changes its equals and hashCode.
         */
        @Parcelize
        data class TextComponent(
            @SerializedNameAnnotation("text") var text: String? = null,
            @SerializedNameAnnotation("attributes") var attributes: Attributes? = null,
        ) : Parcelable {
            /**
             * The JSON keys "maxLines" and "fontSize" are read into textMaxLines and textSize, so
             * keep the annotation strings when renaming these properties.
             */
            @Parcelize
            data class Attributes(
                @SerializedNameAnnotation("color") var color: String? = null,
                @SerializedNameAnnotation("maxLines") var textMaxLines: Int? = null,
                @SerializedNameAnnotation("fontSize") var textSize: Int? = null,
                @SerializedNameAnnotation("fontStyle") var fontStyle: FontStyle? = null,
                @SerializedNameAnnotation("overflow") var overflow: Overflow? = null,
                @SerializedNameAnnotation("backgroundColor") var backgroundColor: String? = null,
                @SerializedNameAnnotation("underline") var underline: Boolean? = null,
                @SerializedNameAnnotation("strikethrough") var strikethrough: Boolean? = null,
            ) : Parcelable
        }
    }

    @Parcelize
    data class OrderDetailButtonModel(
        @SerializedNameAnnotation("text") val text: String? = null,
        @SerializedNameAnnotation("trailingIcon") val trailingIcon: String? = null,
        @SerializedNameAnnotation("action") val action: PopupDetail.Button.Action? = null,
    ) : Parcelable

    /**
     * Unlike the other sections, these fields have no defaults, so building this in code needs
     * every argument passed explicitly.
     */
    @Parcelize
    data class AppliedOngoingCouponSection(
        @SerializedNameAnnotation("backgroundColor") val backgroundColor: String?,
        @SerializedNameAnnotation("leadingImageUrl") val leadingImageUrl: String?,
        @SerializedNameAnnotation("title") val title: String?,
        @SerializedNameAnnotation("descriptionHtml") val descriptionHtml: String?,
        @SerializedNameAnnotation("deepLink") val deepLink: String?,
        @SerializedNameAnnotation("tracking") val tracking: Map<String?, Any?>?,
    ) : Parcelable

    @Parcelize
    data class RestaurantSection(
        @SerializedNameAnnotation("restaurantName") val restaurantName: String?,
    ) : Parcelable

    /**
     * orderIdTitle and orderId are separate so the label and the value can be styled apart; both
     * must be null-checked.
     */
    @Parcelize
    data class OrderIdSection(
        @SerializedNameAnnotation("orderIdTitle") val orderIdTitle: String?,
        @SerializedNameAnnotation("orderId") val orderId: String?,
    ) : Parcelable

    @Parcelize
    data class PickupRestaurantSectionModel(
        @SerializedNameAnnotation("title") val title: String? = null,
        @SerializedNameAnnotation("restaurantIcon") val restaurantIcon: String? = null,
        @SerializedNameAnnotation("restaurantName") val restaurantName: String? = null,
        @SerializedNameAnnotation("addressTitle") val addressTitle: String? = null,
        @SerializedNameAnnotation("button") val button: ButtonModel? = null,
    ) : Parcelable {
        /**
         * Same shape as CallRestaurantButtonModel without text; phones may likewise be null or
         * empty.
         */
        @Parcelize
        data class ButtonModel(
            @SerializedNameAnnotation("icon") val icon: String? = null,
            @SerializedNameAnnotation("action") val action: PopupDetail.Button.Action? = null,
            @SerializedNameAnnotation("phones") val phones: List<String>? = null,
        ) : Parcelable
    }
}
