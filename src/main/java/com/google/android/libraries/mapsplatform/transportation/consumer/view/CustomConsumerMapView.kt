package com.google.android.libraries.mapsplatform.transportation.consumer.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.maps.GoogleMapOptions
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Custom [ConsumerMapView] wrapper that adds a slight functionality compared to [ConsumerMapView].
 *
 *  The suspending [getConsumerGoogleMapAsync] returns the [ConsumerGoogleMap] either from the
 *  [ConsumerGoogleMap.ConsumerMapReadyCallback] or from [ConsumerGoogleMap.setOnMapLoadedCallback],
 *  which is set as soon as a [ConsumerGoogleMap] can be found, whichever comes first.
 *
 *  The [getConsumerGoogleMapAsync] functions will store the [Fragment] or [FragmentActivity] into a
 *  [WeakReference] so that the map view's lifecycle observer can be removed in [onDestroy].
 *
 *
 *  @property fragmentWeakReference
 *  The [ConsumerMapView.getConsumerGoogleMapAsync] that has [Fragment] parameter, will store the
 *  [Fragment] into a [WeakReference] variable to prevent any potential leaks from the host.
 *
 *  @property fragmentActivityWeakReference
 *  The [ConsumerMapView.getConsumerGoogleMapAsync] that has [FragmentActivity] parameter, will
 *  store the [FragmentActivity] into a [WeakReference] variable to prevent any potential leaks
 *  from the host.
 *
 */
class CustomConsumerMapView : ConsumerMapView {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr,
  )

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
  ) : super(context, attrs, defStyleAttr, defStyleRes)

  private var fragmentActivityWeakReference: WeakReference<FragmentActivity>? = null
  private var fragmentWeakReference: WeakReference<Fragment>? = null

  /**
   *  Recursively search for the [ConsumerGoogleMap] from [ConsumerMapView] every 100 milliseconds
   *  After getting the [ConsumerGoogleMap] we will set the [ConsumerGoogleMap]'s
   *  OnMapLoadedCallback to the [onMapLoadedCallback].
   */
  private fun checkConsumerGoogleMapLoadedCallback(onMapLoadedCallback: (ConsumerGoogleMap) -> Unit) {
    // While the map is still null, this reschedules itself every 100 ms. For example, with the
    // first check at 100 ms, a map set at 350 ms is found on the fourth check, at 400 ms.
    getConsumerGoogleMap()
      ?.run { setOnMapLoadedCallback { onMapLoadedCallback(this) } }
      ?: postDelayed({ checkConsumerGoogleMapLoadedCallback(onMapLoadedCallback) }, 100L)
  }

  /**
   *  Clear the memory from our [WeakReference] variables
   */
  private fun clearWeakReference() {
    fragmentWeakReference?.clear()
    fragmentWeakReference = null
    fragmentActivityWeakReference?.clear()
    fragmentActivityWeakReference = null
  }

  /**
   *  Get the [ConsumerGoogleMap] object from [ConsumerMapView] using Reflection.
   */
  private fun getConsumerGoogleMap(): ConsumerGoogleMap? =
    ConsumerMapView::class.java.declaredFields.firstOrNull {
      // The field is matched by type, not name, and the first declared match is used; null means
      // none was found or it held no ConsumerGoogleMap, so the caller retries.
      it.type == zzby::class.java
    }
      ?.run {
        // Lets get() read the field even when it is not public.
        isAccessible = true
        get(this@CustomConsumerMapView) as? ConsumerGoogleMap
      }

  /**
   *  Get the map view object held by [ConsumerMapView] using Reflection.
   */
  @Throws(IllegalAccessException::class)
  private fun getMapView(): be.d? =
    ConsumerMapView::class.java.declaredFields.firstOrNull { it.type == be.d::class.java }?.run {
      isAccessible = true
      get(this@CustomConsumerMapView) as? be.d
    }

  /**
   *  Find, using Reflection, the [androidx.lifecycle.LifecycleObserver] registered on this
   *  [Lifecycle] whose key is a [zzcf], so that it can be removed later.
   */
  private fun Lifecycle.getMapViewLifecycleObserver(): androidx.lifecycle.LifecycleObserver? =
    (LifecycleRegistry::class.java.declaredFields.firstOrNull {
      // The observer map inside LifecycleRegistry is found by its field type, p.a; each entry's
      // key is a registered observer.
      it.type == p.a::class.java
    }
      ?.run {
        isAccessible = true

        (get(this@getMapViewLifecycleObserver) as? p.a<*, *>)
      }
      ?.firstOrNull { (key, _) -> key is zzcf }
      ?: return null)
      .run { (key as? androidx.lifecycle.LifecycleObserver) ?: return null }

  /**
   *  Remove the map view's [androidx.lifecycle.LifecycleObserver] from the lifecycle of the stored
   *  [Fragment], or else of the stored [FragmentActivity].
   */
  private fun removeMapViewLifecycleObserver() {
    (fragmentWeakReference?.get()?.lifecycle
      ?: fragmentActivityWeakReference?.run { get()?.lifecycle } ?: return)
      .run { removeObserver(this.getMapViewLifecycleObserver() ?: return) }
  }

  fun onCreate(savedInstanceState: Bundle?) {}

  fun onStart() {}

  fun onResume() {}

  fun onPause() {}

  fun onStop() {}

  fun onDestroy() {
    // The observer must be removed before the references are cleared, because removal reads them
    // to find the host lifecycle.
    removeMapViewLifecycleObserver()
    clearWeakReference()
  }

  /**
   *  [ConsumerMapView.getConsumerGoogleMapAsync] with a [FragmentActivity] parameter that returns
   *  [ConsumerGoogleMap] when it's ready. We create an extra [ConsumerGoogleMap.ConsumerMapReadyCallback]
   *  which will watch when the [ConsumerGoogleMap] is ready and also provides the [ConsumerGoogleMap].
   *  We also create a delayed [checkConsumerGoogleMapLoadedCallback]; whichever callback fires
   *  first resumes the continuation with the [ConsumerGoogleMap] object.
   */
  suspend fun getConsumerGoogleMapAsync(
    fragmentActivity: FragmentActivity,
    googleMapOptions: GoogleMapOptions?,
  ): ConsumerGoogleMap =
    suspendCoroutine { continuation ->
      var isCallbackInvoked = false
      getConsumerGoogleMapAsync(
        object : ConsumerGoogleMap.ConsumerMapReadyCallback() {
          override fun onConsumerMapReady(googleMap: ConsumerGoogleMap) {
            // A continuation may be resumed only once, so this flag makes the first of the two
            // callbacks win and the other a no-op; a second resume would throw
            // IllegalStateException.
            if (!isCallbackInvoked) {
              isCallbackInvoked = true
              continuation.resume(googleMap)
            }
          }
        },
        fragmentActivity,
        googleMapOptions,
      )
      postDelayed(
        {
          // The first poll starts 100 ms after the ready request, so either path may deliver the
          // map first.
          checkConsumerGoogleMapLoadedCallback { googleMap ->
            if (!isCallbackInvoked) {
              isCallbackInvoked = true
              (googleMap as? zzby)?.zze()
              continuation.resume(googleMap)
            }
          }
        },
        100L,
      )
    }

  @Deprecated(
    "Replace with CustomConsumerMapView.getConsumerGoogleMapAsync to avoid memory leaks.",
    ReplaceWith(
      "getConsumerGoogleMapAsync(consumerMapReadyCallback, fragmentActivity, googleMapOptions)"
    ),
  )
  override fun getConsumerGoogleMapAsync(
    callback: ConsumerGoogleMap.ConsumerMapReadyCallback,
    fragment: Fragment,
    options: GoogleMapOptions?,
  ) {
    super.getConsumerGoogleMapAsync(callback, fragment, options)
    // Stored after the super call and overwritten on each call, so only the latest host is kept;
    // the weak reference does not keep it alive.
    fragmentWeakReference = WeakReference(fragment)
  }

  @Deprecated(
    "Replace with CustomConsumerMapView.getConsumerGoogleMapAsync to avoid memory leaks.",
    ReplaceWith(
      "getConsumerGoogleMapAsync(consumerMapReadyCallback, fragmentActivity, googleMapOptions)"
    ),
  )
  override fun getConsumerGoogleMapAsync(
    callback: ConsumerGoogleMap.ConsumerMapReadyCallback,
    fragmentActivity: FragmentActivity,
    options: GoogleMapOptions?,
  ) {
    super.getConsumerGoogleMapAsync(callback, fragmentActivity, options)
    // Same rule as the Fragment overload: the latest activity replaces any earlier one.
    fragmentActivityWeakReference = WeakReference(fragmentActivity)
  }
}
