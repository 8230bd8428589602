package ordersummary

/** Asks what the food summary should tell the user about the delivery point (no caller fills it yet). */
class DeliveryAddressNoticeRequest
