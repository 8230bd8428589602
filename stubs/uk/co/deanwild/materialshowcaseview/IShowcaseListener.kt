/*
 * Stand-in for MaterialShowcaseView's IShowcaseListener (the library is not served): told when a
 * showcase is shown and when it is dismissed.
 */
package uk.co.deanwild.materialshowcaseview

interface IShowcaseListener {
    fun onShowcaseDisplayed(showcaseView: MaterialShowcaseView)
    fun onShowcaseDismissed(showcaseView: MaterialShowcaseView)
}
