package com.elmedex.linemanshared.common.view.bottomsheet.featuredetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The details of a restaurant feature (a badge, a service) the user tapped, or why they can't be shown. */
class FeatureDetailsViewModel : ViewModel() {
    internal val mutableFeatureDetails = MutableLiveData<String?>()
    val featureDetails: LiveData<String?> get() = mutableFeatureDetails
    internal val mutableFeatureDetailsError = MutableLiveData<String?>()
    val featureDetailsError: LiveData<String?> get() = mutableFeatureDetailsError
}
