/*
 * Forwards a host's lifecycle events to a CustomConsumerMapView and records each event in a shared
 * Compose MutableState. The recorded event decides whether ON_CREATE creates the map again.
 * ON_DESTROY forwards nothing.
 */
package com.linecorp.linemanth.android.functional.mobility.compose.consumer

import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.libraries.mapsplatform.transportation.consumer.view.CustomConsumerMapView

internal class ConsumerMapLifecycleObserver(
    private val eventState: MutableState<Lifecycle.Event>,
    private val mapView: CustomConsumerMapView
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Fails for ON_ANY, which has no target state
        event.targetState
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Skipped when the previous event was ON_STOP. At this point eventState still
                // holds the previous event because it is written only after the when.
                if (eventState.value != Lifecycle.Event.ON_STOP) {
                    mapView.onCreate(Bundle())
                }
            }

            Lifecycle.Event.ON_START -> {
                mapView.onStart()
            }

            Lifecycle.Event.ON_RESUME -> {
                mapView.onResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                mapView.onPause()
            }

            Lifecycle.Event.ON_STOP -> {
                mapView.onStop()
            }

            Lifecycle.Event.ON_DESTROY -> {
            }

            else -> throw IllegalStateException()
        }
        // Written after dispatch, so the next event sees this one as the previous event.
        eventState.value = event
    }
}
