package com.elmedex.fmc.messenger.feature.summary.presentation

import androidx.lifecycle.ViewModel

/** The summary host's view model: the screens of messenger_summary_navigation share its scope. */
class MessengerSummaryViewModel : ViewModel()
