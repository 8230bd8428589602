/*
 * Holds the Gson-mapped data for an ongoing food order's information area, as one top-level model
 * that bundles optional sections such as rider, address, payment, coupon and pickup menu. Each
 * property maps the JSON key in its SerializedName annotation, and every property is nullable, so
 * a key the payload leaves out stays null. Each nested model is Parcelable through the parcelize
 * plugin, so the whole tree can be written to and restored from a Parcel as one value.
 */
package com.linecorp.linemanth.android.feature.ongoing.food.v2.model

import android.os.Parcelable
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent.FontStyle
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent.Overflow
import com.linecorp.linemanth.android.base.data.model.instant_package.InstantPackageModel
import com.linecorp.linemanth.android.base.data.model.order.ongoing.PopupDetail
import com.linecorp.linemanth.android.base.data.model.promptpay.InfoBubble
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
/**
 * Any section may be null, so callers must null-check each one. The JSON key "menuSection" maps to
 * the property pickupMenuSection. Renaming the property is safe, but changing the annotation
 * string stops that list from parsing.
 */
@Parcelize
data class FoodOngoingOrderInformationSectionModel(
    @SerializedName("riderSection") val riderSection: RiderSectionModel? = null,
    @SerializedName("findRiderSection") val findRiderSection: FindRiderSectionModel? = null,
    @SerializedName("addressSection") val addressSection: AddressSectionModel? = null,
    @SerializedName("paymentSection") val paymentSection: PaymentSectionModel? = null,
    @SerializedName("instantPackageSection") val instantPackageSection: InstantPackageModel? = null,
    @SerializedName("orderDetailButton") val orderDetailButton: OrderDetailButtonModel? = null,
    @SerializedName("appliedOngoingCouponSection") val appliedOngoingCouponSection: AppliedOngoingCouponSection? = null,
    @SerializedName("restaurantSection") val restaurantSection: RestaurantSection? = null,
    @SerializedName("orderIdSection") val orderIdSection: OrderIdSection? = null,
    @SerializedName("pickupRestaurantSection") val pickupRestaurantSection: PickupRestaurantSectionModel? = null,
    @SerializedName("menuSection") val pickupMenuSection: List<PickupMenuSectionModel>? = null,
) : Parcelable {
    /**
     * chatIconButton and phoneIconButton share IconModel, so a field one button does not use is
     * simply left null for it.
     */
    @Parcelize
    data class RiderSectionModel(
        @SerializedName("profileIcon") val profileIcon: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("chatIconButton") val chatIconButton: IconModel? = null,
        @SerializedName("chatMessage") val chatMessage: String? = null,
        @SerializedName("phoneIconButton") val phoneIconButton: IconModel? = null,
        @SerializedName("driverId") val driverId: String? = null,
        @SerializedName("infoBubble") val infoBubble: InfoBubble? = null,
    ) : Parcelable {
        @Parcelize
        data class IconModel(
            @SerializedName("icon") val icon: String? = null,
            @SerializedName("action") val action: PopupDetail.Button.Action? = null,
            @SerializedName("phone") val phone: String? = null,
        ) : Parcelable
    }

    /**
     * type is a plain String rather than an enum, so a value the app does not know still parses
     * instead of failing deserialization.
     */
    @Parcelize
    data class FindRiderSectionModel(
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("text") val text: String? = null,
    ) : Parcelable

    /**
     * addressHTML is kept as the raw string from the payload; nothing here parses or cleans the
     * markup.
     */
    @Parcelize
    data class AddressSectionModel(
        @SerializedName("restaurantIcon") val restaurantIcon: String? = null,
        @SerializedName("restaurantName") val restaurantName: String? = null,
        @SerializedName("addressIcon") val addressIcon: String? = null,
        @SerializedName("addressTitle") val addressTitle: String? = null,
        @SerializedName("deliveryInstruction") val deliveryInstruction: String? = null,
        @SerializedName("addressNote") val addressNote: String? = null,
        @SerializedName("addressHTML") val addressHTML: String? = null,
        @SerializedName("username") val username: String? = null,
        @SerializedName("callRestaurantButton") val callRestaurantButton: CallRestaurantButtonModel? = null,
    ) : Parcelable {
        /**
         * phones may be null or empty; this model does not check that at least one number is
         * present.
         */
        @Parcelize
        data class CallRestaurantButtonModel(
            @SerializedName("icon") val icon: String? = null,
            @SerializedName("action") val action: PopupDetail.Button.Action? = null,
            @SerializedName("text") val text: String? = null,
            @SerializedName("phones") val phones: List<String>? = null,
        ) : Parcelable
    }

    /**
     * Prices arrive as preformatted text such as fullPriceText and totalPriceText, so this model
     * does no arithmetic or currency formatting.
     */
    @Parcelize
    data class PaymentSectionModel(
        @SerializedName("paymentMethodTitle") val paymentMethodTitle: String? = null,
        @SerializedName("paymentMethodLeadingIcon") val paymentMethodLeadingIcon: String? = null,
        @SerializedName("paymentMethodText") val paymentMethodText: String? = null,
        @SerializedName("paymentMethodTrailingIcon") val paymentMethodTrailingIcon: String? = null,
        @SerializedName("fullPriceText") val fullPriceText: String? = null,
        @SerializedName("totalPriceTitle") val totalPriceTitle: String? = null,
        @SerializedName("totalPriceText") val totalPriceText: String? = null,
        @SerializedName("paymentStatusIcon") val paymentStatusIcon: StatusIconModel? = null,
    ) : Parcelable {
        /**
         * textColor and backgroundColor stay as strings here; turning them into colors is left to
         * whoever reads them.
         */
        @Parcelize
        data class StatusIconModel(
            @SerializedName("leadingIcon") val leadingIcon: String? = null,
            @SerializedName("text") val text: String? = null,
            @SerializedName("textColor") val textColor: String? = null,
            @SerializedName("backgroundColor") val backgroundColor: String? = null,
        ) : Parcelable
    }

    /**
     * JSON "id" and "price" map to menuId and menuPrice. menuPrice is the only numeric field in
     * the file and may be null.
     */
    @Parcelize
    data class PickupMenuSectionModel(
        @SerializedName("id") val menuId: String? = null,
        @SerializedName("price") val menuPrice: Double? = null,
        @SerializedName("title") val title: TextComponent? = null,
        @SerializedName("amount") val amount: TextComponent? = null,
        @SerializedName("description") val description: List<TextComponent>? = null,
        @SerializedName("note") val note: TextComponent? = null,
    ) : Parcelable {
        /**
         * This nested TextComponent is a separate type from the imported bff TextComponent, though
         * its Attributes reuse that type's FontStyle and Overflow. Its properties are var, so they
         * can change after parsing, and the data-class equals and hashCode follow the current
         * values.
         */
        @Parcelize
        data class TextComponent(
            @SerializedName("text") var text: String? = null,
            @SerializedName("attributes") var attributes: Attributes? = null,
        ) : Parcelable {
            /**
             * JSON "maxLines" maps to textMaxLines and "fontSize" maps to textSize. A null
             * attribute means the payload did not set it.
             */
            @Parcelize
            data class Attributes(
                @SerializedName("color") var color: String? = null,
                @SerializedName("maxLines") var textMaxLines: Int? = null,
                @SerializedName("fontSize") var textSize: Int? = null,
                @SerializedName("fontStyle") var fontStyle: FontStyle? = null,
                @SerializedName("overflow") var overflow: Overflow? = null,
                @SerializedName("backgroundColor") var backgroundColor: String? = null,
                @SerializedName("underline") var underline: Boolean? = null,
                @SerializedName("strikethrough") var strikethrough: Boolean? = null,
            ) : Parcelable
        }
    }

    @Parcelize
    data class OrderDetailButtonModel(
        @SerializedName("text") val text: String? = null,
        @SerializedName("trailingIcon") val trailingIcon: String? = null,
        @SerializedName("action") val action: PopupDetail.Button.Action? = null,
    ) : Parcelable

    /**
     * Unlike most sections here, its parameters have no defaults, so Kotlin code must pass every
     * value explicitly, null included. The tracking values are typed Any?, so readers must check
     * each value's type before using it.
     */
    @Parcelize
    data class AppliedOngoingCouponSection(
        @SerializedName("backgroundColor") val backgroundColor: String?,
        @SerializedName("leadingImageUrl") val leadingImageUrl: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("descriptionHtml") val descriptionHtml: String?,
        @SerializedName("deepLink") val deepLink: String?,
        @SerializedName("tracking") val tracking: Map<String?, Any?>?,
    ) : Parcelable

    /**
     * This section has no defaults either, so restaurantName must be passed explicitly when built
     * in code.
     */
    @Parcelize
    data class RestaurantSection(
        @SerializedName("restaurantName") val restaurantName: String?,
    ) : Parcelable

    /**
     * orderIdTitle and orderId are separate fields, so the label and the value can each be missing
     * on their own.
     */
    @Parcelize
    data class OrderIdSection(
        @SerializedName("orderIdTitle") val orderIdTitle: String?,
        @SerializedName("orderId") val orderId: String?,
    ) : Parcelable

    @Parcelize
    data class PickupRestaurantSectionModel(
        @SerializedName("title") val title: String? = null,
        @SerializedName("restaurantIcon") val restaurantIcon: String? = null,
        @SerializedName("restaurantName") val restaurantName: String? = null,
        @SerializedName("addressTitle") val addressTitle: String? = null,
        @SerializedName("button") val button: ButtonModel? = null,
    ) : Parcelable {
        /**
         * Unlike CallRestaurantButtonModel, this button has no text field, only an icon, an action
         * and an optional list of phones.
         */
        @Parcelize
        data class ButtonModel(
            @SerializedName("icon") val icon: String? = null,
            @SerializedName("action") val action: PopupDetail.Button.Action? = null,
            @SerializedName("phones") val phones: List<String>? = null,
        ) : Parcelable
    }
}
