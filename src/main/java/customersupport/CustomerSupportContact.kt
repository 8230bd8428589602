package customersupport

/** The customer-support contact an order screen hands on with a chat destination. */
class CustomerSupportContact
