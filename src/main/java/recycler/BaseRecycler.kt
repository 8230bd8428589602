package recycler

/**
 * Base of a screen's Cycler list holder: the subclass keeps the callbacks its rows report to
 * (taps, actions) for the screen that shows the list.
 */
abstract class BaseRecycler
