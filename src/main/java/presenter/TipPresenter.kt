package presenter

/** What drives a tip view: the screen's tip state (the rating screen drives it through its TipViewModel). */
class TipPresenter
