package paymentmodel

import com.google.gson.annotations.SerializedName

/** Bodies and answers of the lm-payment platform calls (PaymentRemoteDataSource). */
data class RegisterPaymentRequest(@SerializedName("providerName") val providerName: String)

data class RegisterPaymentResponse(@SerializedName("redirectUrl") val redirectUrl: String?)

data class DeregisterRequest(@SerializedName("paymentId") val paymentId: String)

data class ConfirmRegisterRlpRequest(@SerializedName("registrationCode") val registrationCode: String)

data class PaymentTopUpRedirectUrlRequest(@SerializedName("amount") val amount: Double)

data class PaymentTopUpRedirectUrlResponse(@SerializedName("redirectUrl") val redirectUrl: String?)

/** Makes the payment [paymentId] the user's default. */
data class SetPrimaryPaymentRequest(@SerializedName("paymentId") val paymentId: String)
