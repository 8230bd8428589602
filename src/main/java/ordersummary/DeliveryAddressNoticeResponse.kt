package ordersummary

/** What the food summary tells the user about the delivery point (no caller reads it yet). */
class DeliveryAddressNoticeResponse
