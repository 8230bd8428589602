/*
 * Holds a list of payment options, each one of four concrete `PaymentInfo` kinds, and carries it
 * between Android components as a `Parcelable`. The `@SerializedName` keys give the field names
 * Gson uses. The outer model writes a count and then each entry with `writeParcelable`. Reading it
 * back picks each entry's subclass `CREATOR` and rebuilds the list. Every class writes its fields
 * in a fixed order that its `createFromParcel` must read in exactly the same order. Enums cross
 * the parcel as their `name` strings. Nested records cover Rlp registration, a payment-method
 * update and a payment result.
 */
package com.elmedex.linemanshared.feature.payment.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.payment.data.PaymentTypeDetailResponse
import java.util.Date

/**
 * Equality and hashing depend only on `availablePayment`, so two models are equal when their lists
 * hold equal entries in the same order.
 */
class PaymentDomainModel(
    val availablePayment: List<PaymentInfo>
) : Parcelable {

    /**
     * The constructor is private, so only the classes nested here can extend `PaymentInfo`, and
     * each of them fixes `paymentMethodType` to one constant.
     */
    abstract class PaymentInfo private constructor(
        @SerializedName("paymentId")
        open val paymentId: String?,
        @SerializedName("paymentMethodType")
        val paymentMethodType: PaymentMethodType,
        @SerializedName("registerAt")
        open val registerAt: Date?
    ) : Parcelable {
        /**
         * `isPrimary` is not written to the parcel and is not used in `equals`, `hashCode` or
         * `toString`. An unparcelled copy therefore starts at false, and two entries that differ
         * only in this flag compare equal.
         */
        open var isPrimary: Boolean = false

        /**
         * It passes null as `registerAt` to the base and does not override it, so `registerAt` is
         * always null for this kind. Its parcel layout is id string, provider string, then balance
         * double.
         */
        class MobileBanking(
            @SerializedName("paymentId")
            private val mobilePaymentId: String? = null,
            @SerializedName("provider")
            val provider: String? = null,
            @SerializedName("creditBalance")
            val creditBalance: Double = 0.0
        ) : PaymentInfo(mobilePaymentId, PaymentMethodType.MOBILE_BANKING, null) {

            /**
             * The getter returns the subclass's own constructor field. The base field was set from
             * the same argument, so both hold the same value.
             */
            override val paymentId: String?
                get() = mobilePaymentId

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The check uses `is MobileBanking`, so an entry of any other `PaymentInfo` kind is
             * never equal, even with the same id.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MobileBanking) return false

                if (paymentId != other.paymentId) return false
                if (provider != other.provider) return false
                // The balances are compared with `compareTo` rather than `==` on primitives. NaN
                // therefore equals NaN, while 0.0 and -0.0 differ, which matches `Double.hashCode`
                // below.
                if (creditBalance.compareTo(other.creditBalance) != 0) return false

                return true
            }

            override fun hashCode(): Int {
                // `hashCode` on a nullable value gives 0 for null. With a null id and a null
                // provider, the result is 31 * (31 * 0 + 0) plus the balance hash.
                var result = paymentId.hashCode()
                result = 31 * result + provider.hashCode()
                result = 31 * result + creditBalance.hashCode()
                return result
            }

            override fun toString(): String {
                return "MobileBanking(paymentId=$paymentId, provider=$provider, creditBalance=$creditBalance)"
            }

            /**
             * The order is id, provider, balance. `createFromParcel` reads in that order, so
             * reordering either side alone shifts every later field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(paymentId)
                parcel.writeString(provider)
                parcel.writeDouble(creditBalance)
            }

            /**
             * A companion object named `CREATOR` is exposed as the static `CREATOR` field that
             * Android looks up when it unparcels this class.
             */
            companion object CREATOR : Parcelable.Creator<MobileBanking> {
                override fun createFromParcel(parcel: Parcel): MobileBanking = parcel.run {
                    MobileBanking(
                        readString(),
                        readString(),
                        readDouble()
                    )
                }

                override fun newArray(size: Int): Array<MobileBanking?> = arrayOfNulls(size)
            }
        }

        /**
         * `registerAt` comes from the constructor here, unlike `MobileBanking`, and `cardBrand`
         * defaults to `UNKNOWN` when it is not given.
         */
        class CreditCard(
            @SerializedName("paymentId")
            private val creditCardPaymentId: String? = null,
            @SerializedName("registerAt")
            private val creditCardRegisterAt: Date? = null,
            @SerializedName("cardNumber")
            val cardNumber: String? = null,
            @SerializedName("expireAt")
            val expireAt: Date? = null,
            @SerializedName("nickName")
            val nickName: String? = null,
            @SerializedName("cardBrand")
            val cardBrand: CardBrand = CardBrand.UNKNOWN,
            @SerializedName("cardBrandDisplay")
            val cardBrandDisplay: String? = null
        ) : PaymentInfo(creditCardPaymentId, PaymentMethodType.ELMEDEX_CREDIT_CARD, creditCardRegisterAt) {

            override val paymentId: String?
                get() = creditCardPaymentId

            override val registerAt: Date?
                get() = creditCardRegisterAt

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CreditCard) return false

                if (paymentId != other.paymentId) return false
                if (registerAt != other.registerAt) return false
                if (cardNumber != other.cardNumber) return false
                if (expireAt != other.expireAt) return false
                if (nickName != other.nickName) return false
                if (cardBrand != other.cardBrand) return false
                if (cardBrandDisplay != other.cardBrandDisplay) return false

                return true
            }

            override fun hashCode(): Int {
                var result = paymentId.hashCode()
                result = 31 * result + registerAt.hashCode()
                result = 31 * result + cardNumber.hashCode()
                result = 31 * result + expireAt.hashCode()
                result = 31 * result + nickName.hashCode()
                result = 31 * result + cardBrand.hashCode()
                result = 31 * result + cardBrandDisplay.hashCode()
                return result
            }

            override fun toString(): String {
                return "CreditCard(paymentId=$paymentId, registerAt=$registerAt, cardNumber=$cardNumber, expireAt=$expireAt, nickName=$nickName, cardBrand=$cardBrand, cardBrandDisplay=$cardBrandDisplay)"
            }

            /**
             * The layout is id, `registerAt`, card number, `expireAt`, nickname, brand name, then
             * brand display text, seven values in all.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(creditCardPaymentId)
                // A `Date` goes through `writeSerializable`, and a null written here comes back as
                // null from `readSerializable`.
                parcel.writeSerializable(creditCardRegisterAt)
                parcel.writeString(cardNumber)
                parcel.writeSerializable(expireAt)
                parcel.writeString(nickName)
                // The brand travels as its enum name. On reading, `valueOf` throws if no constant
                // has that name, and `!!` throws if the string read is null.
                parcel.writeString(cardBrand.name)
                parcel.writeString(cardBrandDisplay)
            }

            companion object CREATOR : Parcelable.Creator<CreditCard> {
                /**
                 * This mirrors `writeToParcel` field by field. The two `readSerializable` results
                 * are cast back to `Date?`.
                 */
                override fun createFromParcel(parcel: Parcel): CreditCard = parcel.run {
                    CreditCard(
                        readString(),
                        readSerializable() as Date?,
                        readString(),
                        readSerializable() as Date?,
                        readString(),
                        CardBrand.valueOf(readString()!!),
                        readString()
                    )
                }

                override fun newArray(size: Int): Array<CreditCard?> = arrayOfNulls(size)
            }
        }

        /**
         * This is the smallest kind: only an id and a registration date, written as a string
         * followed by a serializable.
         */
        class Cash(
            @SerializedName("paymentId")
            private val cashPaymentId: String? = null,
            @SerializedName("registerAt")
            private val cashRegisterAt: Date? = null
        ) : PaymentInfo(cashPaymentId, PaymentMethodType.CASH, cashRegisterAt) {

            override val paymentId: String?
                get() = cashPaymentId

            override val registerAt: Date?
                get() = cashRegisterAt

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Cash) return false

                if (paymentId != other.paymentId) return false
                if (registerAt != other.registerAt) return false

                return true
            }

            /**
             * When both the id and the date are null, the result is 31 * 0 + 0 = 0.
             */
            override fun hashCode(): Int {
                var result = paymentId.hashCode()
                result = 31 * result + registerAt.hashCode()
                return result
            }

            override fun toString(): String {
                return "Cash(paymentId=$paymentId, registerAt=$registerAt)"
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cashPaymentId)
                parcel.writeSerializable(cashRegisterAt)
            }

            companion object CREATOR : Parcelable.Creator<Cash> {
                override fun createFromParcel(parcel: Parcel): Cash = parcel.run {
                    Cash(readString(), readSerializable() as Date?)
                }

                override fun newArray(size: Int): Array<Cash?> = arrayOfNulls(size)
            }
        }

        /**
         * `registered` has no default, so every constructor call must supply it, unlike the other
         * parameters.
         */
        class Rlp(
            @SerializedName("paymentId")
            private val rlpPaymentId: String? = null,
            @SerializedName("registerAt")
            private val rlpRegisterAt: Date? = null,
            @SerializedName("isRegistered")
            val registered: Boolean,
            @SerializedName("rlpPaymentType")
            val rlpPaymentType: RlpPaymentType = RlpPaymentType.UNKNOWN,
            @SerializedName("nickName")
            val nickName: String? = null,
            @SerializedName("cardBrand")
            val cardBrand: CardBrand = CardBrand.UNKNOWN,
            @SerializedName("cardBrandDisplay")
            val cardBrandDisplay: String? = null,
            @SerializedName("cardNumber")
            val cardNumber: String? = null
        ) : PaymentInfo(rlpPaymentId, PaymentMethodType.RLP, rlpRegisterAt) {

            override val paymentId: String?
                get() = rlpPaymentId

            override val registerAt: Date?
                get() = rlpRegisterAt

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Rlp) return false

                if (paymentId != other.paymentId) return false
                if (registerAt != other.registerAt) return false
                if (registered != other.registered) return false
                if (rlpPaymentType != other.rlpPaymentType) return false
                if (nickName != other.nickName) return false
                if (cardBrand != other.cardBrand) return false
                if (cardBrandDisplay != other.cardBrandDisplay) return false
                if (cardNumber != other.cardNumber) return false

                return true
            }

            override fun hashCode(): Int {
                var result = paymentId.hashCode()
                result = 31 * result + registerAt.hashCode()
                // The boolean adds 1 for true and 0 for false before the next step of multiplying
                // by 31.
                result = 31 * result + (if (registered) 1 else 0)
                result = 31 * result + rlpPaymentType.hashCode()
                result = 31 * result + nickName.hashCode()
                result = 31 * result + cardBrand.hashCode()
                result = 31 * result + cardBrandDisplay.hashCode()
                result = 31 * result + cardNumber.hashCode()
                return result
            }

            override fun toString(): String {
                return "Rlp(paymentId=$paymentId, registerAt=$registerAt, isRegistered=$registered, rlpPaymentType=$rlpPaymentType, nickName=$nickName, cardBrand=$cardBrand, cardBrandDisplay=$cardBrandDisplay, cardNumber=$cardNumber)"
            }

            /**
             * The layout is id, date, registered flag as an int, payment type name, nickname,
             * brand name, brand display, then card number.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(rlpPaymentId)
                parcel.writeSerializable(rlpRegisterAt)
                parcel.writeInt(if (registered) 1 else 0)
                parcel.writeString(rlpPaymentType.name)
                parcel.writeString(nickName)
                parcel.writeString(cardBrand.name)
                parcel.writeString(cardBrandDisplay)
                parcel.writeString(cardNumber)
            }

            companion object CREATOR : Parcelable.Creator<Rlp> {
                /**
                 * The int is read back as true for any non-zero value. Both enum names go through
                 * `valueOf`, which throws on an unknown name.
                 */
                override fun createFromParcel(parcel: Parcel): Rlp = parcel.run {
                    Rlp(
                        readString(),
                        readSerializable() as Date?,
                        readInt() != 0,
                        RlpPaymentType.valueOf(readString()!!),
                        readString(),
                        CardBrand.valueOf(readString()!!),
                        readString(),
                        readString()
                    )
                }

                override fun newArray(size: Int): Array<Rlp?> = arrayOfNulls(size)
            }
        }

        // A non-cash payment that has no payment id
        fun isFakeEPayment(): Boolean = this.paymentMethodType != PaymentMethodType.CASH && paymentId == null
    }

    /**
     * As a data class, its equality comes from the three constructor values. The parcel holds
     * `requireRegister` as a 1 or 0 int, followed by two nullable strings.
     */
    data class RlpPaymentRegistration(
        val requireRegister: Boolean,
        val redirectUri: String? = null,
        val transactionId: String? = null
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<RlpPaymentRegistration> {
            override fun createFromParcel(parcel: Parcel): RlpPaymentRegistration = parcel.run {
                RlpPaymentRegistration(
                    readInt() != 0,
                    readString(),
                    readString())
            }

            override fun newArray(size: Int): Array<RlpPaymentRegistration?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (requireRegister) 1 else 0)
            parcel.writeString(redirectUri)
            parcel.writeString(transactionId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Every parameter has a default, so an instance with no arguments carries
     * `PaymentType.UNKNOWN` and nulls.
     */
    data class UpdatePaymentMethod(
        val paymentType: PaymentType = PaymentType.UNKNOWN,
        val paymentTypeDetailResponse: PaymentTypeDetailResponse? = null,
        val couponCode: String? = null,
        val couponDescription: String? = null,
        val couponPaymentMethod: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<UpdatePaymentMethod> {
            /**
             * The nested response is read only when the preceding int flag is non-zero. Its
             * creator consumes its own fields from the same parcel before the three coupon strings
             * are read.
             */
            override fun createFromParcel(parcel: Parcel): UpdatePaymentMethod = parcel.run {
                UpdatePaymentMethod(
                    PaymentType.valueOf(readString()!!),
                    if (readInt() != 0) PaymentTypeDetailResponse.CREATOR.createFromParcel(parcel) else null,
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<UpdatePaymentMethod?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentType.name)
            // A 1 or 0 presence flag comes before the nested object, because the reader needs the
            // flag to know whether nested fields follow.
            if (paymentTypeDetailResponse != null) {
                parcel.writeInt(1)
                // The nested object is written inline with flags 0, whatever flags this call
                // received.
                paymentTypeDetailResponse.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(couponCode)
            parcel.writeString(couponDescription)
            parcel.writeString(couponPaymentMethod)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Only the status is parcelled, by its enum name.
     */
    data class MakePaymentResult(val status: PaymentResultStatus) : Parcelable {
        companion object CREATOR : Parcelable.Creator<MakePaymentResult> {
            override fun createFromParcel(parcel: Parcel): MakePaymentResult = parcel.run {
                MakePaymentResult(PaymentResultStatus.valueOf(readString()!!))
            }

            override fun newArray(size: Int): Array<MakePaymentResult?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The `message` property of the status constant is not written, so the receiving side
            // sees whatever message that constant holds in its own process.
            parcel.writeString(status.name)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    enum class PaymentState {
        NORMAL,
        ERROR,
        TOP_UP_REQUIRED,
        INVALID_CREDIT_CARD,
        UNKNOWN
    }

    /**
     * `UNKNOWN` is the default brand for both `CreditCard` and `Rlp`.
     */
    enum class CardBrand {
        VISA,
        MASTERCARD,
        JCB,
        THAI_PAYMENT,
        UNKNOWN
    }

    /**
     * `message` is a mutable property on an enum constant, and each constant is a single shared
     * instance. A value set through any holder is therefore seen by every holder of that constant.
     */
    enum class PaymentResultStatus(var message: String? = null) {
        SUCCESS,
        PARTIAL_SUCCESS,
        ERROR,
        INVALID
    }

    /**
     * `UNKNOWN` is the default `rlpPaymentType` of `Rlp`.
     */
    enum class RlpPaymentType {
        CREDIT_CARD,
        WALLET,
        UNKNOWN
    }

    /**
     * `UNKNOWN` is the default `paymentType` of `UpdatePaymentMethod`.
     */
    enum class PaymentType {
        CASH,
        RLP_CARD,
        RLP_WALLET,
        UNKNOWN
    }

    /**
     * The entry count is written first, so the reader knows how many entries follow. An empty list
     * writes only a 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availablePayment.size)
        if (availablePayment.isNotEmpty()) {
            availablePayment.forEach {
                // `writeParcelable` records each entry's concrete class name along with its
                // fields. This lets the reader choose the matching subclass `CREATOR`.
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentDomainModel> {

        /**
         * It reads the count, then that many entries. A count of 0 yields an empty list.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDomainModel =
            parcel.run {
                val list: MutableList<PaymentInfo?> = ArrayList()
                val size = readInt()
                if (size != 0) {
                    repeat(size, {
                        // This class's class loader is passed so that the nested subclass names
                        // stored in the parcel can be resolved.
                        val item: PaymentInfo? = readParcelable(PaymentDomainModel::class.java.classLoader)
                        list.add(item)
                    })
                }
                // The list is built as `MutableList<PaymentInfo?>` because `readParcelable`
                // returns a nullable type. This cast is not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                PaymentDomainModel(list as List<PaymentInfo>)
            }

        override fun newArray(size: Int): Array<PaymentDomainModel?> =
            arrayOfNulls(size)
    }

    /**
     * The comparison delegates to list equality, which calls each entry's own `equals` in order.
     * For example, [Cash, CreditCard] is not equal to [CreditCard, Cash].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDomainModel) return false

        if (availablePayment != other.availablePayment) return false

        return true
    }

    override fun hashCode(): Int {
        return availablePayment.hashCode()
    }

    override fun toString(): String {
        return "PaymentDomainModel(availablePayment=$availablePayment)"
    }
}
