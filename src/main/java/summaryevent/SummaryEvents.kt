package summaryevent

/** Posted (EventBus) when the coupon of the cart was changed elsewhere; [message] says how. */
class CouponChangedEvent(val message: String?)

/** Posted (EventBus) when the user came back from a government campaign's link. */
class GovernmentCampaignDeepLinkEvent
