package confirmbooking

/** What the user typed for the two stops of a courier booking. */
data class ConfirmBookingFormData(val sender: FormItem, val recipient: FormItem) {
    /** One stop's contact name, phone, note to the driver and item type. */
    data class FormItem(val name: String?, val phone: String?, val noteToDriver: String?, val itemType: String?)
}
