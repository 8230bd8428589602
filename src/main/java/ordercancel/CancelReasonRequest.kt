package ordercancel

/** Body of the courier cancel-reason call. */
class CancelReasonRequest
