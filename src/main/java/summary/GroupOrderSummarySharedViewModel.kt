package summary

import androidx.lifecycle.ViewModel

/** The group order summary screen's activity-wide view model; the screen creates it with its host. */
class GroupOrderSummarySharedViewModel : ViewModel()
