package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService

// This file shows part of the TrackingValue interface: the resolver that picks the value for a
// tracking service, and the Wongnai component type and view section values.
// Members used here, declared in other parts:
//   val facebook: Any?
//   val firebase: Any?
//   val jitsu: Any?
//   val leanplum: Any?
//   val elmeDexPop: Any?
//   val ts: Any?
//   val wongnai: Any?
@Keep
interface TrackingValue : Parcelable {

  fun getValueByService(trackingService: TrackingService): Any?

  object ServiceValueResolver {

    fun resolveValue(
      value: TrackingValue,
      trackingService: TrackingService
    ): Any? {
      // This `when` has no else branch, so every TrackingService subtype must be matched here;
      // adding a service means adding a branch and a matching property.
      return when (trackingService) {
        is TrackingService.TS -> value.ts
        is TrackingService.Jitsu -> value.jitsu
        is TrackingService.Wongnai -> value.wongnai
        is TrackingService.Firebase -> value.firebase
        is TrackingService.Facebook -> value.facebook
        is TrackingService.Leanplum -> value.leanplum
        is TrackingService.ElmeDexPop -> value.elmeDexPop
      }
    }
  }

  /**
   * Every service except wongnai falls back to default unless given. For example, LISTING_ADS
   * gives wongnai "listingAds" and every other service the shared default.
   */
  @Keep
  data class WongnaiComponentType(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String,
    override val elmeDexPop: String = default
  ) : TrackingValue {

    /**
     * No file descriptors are written, so no content flags.
     */
    override fun describeContents(): Int = 0

    override fun getValueByService(
      trackingService: TrackingService
    ): Any? {
      return ServiceValueResolver.resolveValue(this, trackingService)
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.run {
      // Write order must stay default, ts, leanplum, firebase, facebook, jitsu, wongnai,
      // elmeDexPop to match createFromParcel.
      writeString(default)
      writeString(ts)
      writeString(leanplum)
      writeString(firebase)
      writeString(facebook)
      writeString(jitsu)
      writeString(wongnai)
      writeString(elmeDexPop)
    }

    companion object {

      @JvmField val CREATOR: Parcelable.Creator<WongnaiComponentType> = WongnaiComponentTypeCreator()

      // ─────── Component Types ───────
      @JvmField val LISTING_ADS = WongnaiComponentType(
          default = "",
          wongnai = "listingAds"
      )

      @JvmField val BUSINESS_ORGANIC = WongnaiComponentType(
          default = "",
          wongnai = "businessOrganic"
      )
    }

    class WongnaiComponentTypeCreator : Parcelable.Creator<WongnaiComponentType> {

      override fun createFromParcel(parcel: Parcel): WongnaiComponentType = with(parcel) {
        // Reads are positional and follow constructor order, so they must match the write order in
        // writeToParcel; reordering either side silently swaps service values.
        WongnaiComponentType(
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!
        )
      }

      override fun newArray(size: Int): Array<WongnaiComponentType?> = arrayOfNulls(size)
    }
  }

  @Keep
  data class WongnaiViewSection(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String,
    override val elmeDexPop: String = default
  ) : TrackingValue {

    override fun describeContents(): Int = 0

    override fun getValueByService(
      trackingService: TrackingService
    ): Any? {
      return ServiceValueResolver.resolveValue(this, trackingService)
    }

    /**
     * All fields are non-null Strings, so the non-null reads in createFromParcel hold for parcels
     * written here.
     */
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.run {
      writeString(default)
      writeString(ts)
      writeString(leanplum)
      writeString(firebase)
      writeString(facebook)
      writeString(jitsu)
      writeString(wongnai)
      writeString(elmeDexPop)
    }

    companion object {

      @JvmField val CREATOR: Parcelable.Creator<WongnaiViewSection> = WongnaiViewSectionCreator()

      // ─────── View Sections ───────
      @JvmField val WONGNAI_TAB = WongnaiViewSection(
          default = "",
          wongnai = "wongnai_tab"
      )

      @JvmField val EXPANSION = WongnaiViewSection(
          default = "",
          wongnai = "expansion"
      )

      @JvmField val DEFAULT = WongnaiViewSection(
          default = "",
          wongnai = "default"
      )
    }

    class WongnaiViewSectionCreator : Parcelable.Creator<WongnaiViewSection> {

      override fun createFromParcel(parcel: Parcel): WongnaiViewSection = with(parcel) {
        // Same positional contract as WongnaiComponentType: keep this in step with writeToParcel.
        WongnaiViewSection(
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!,
            readString()!!
        )
      }

      override fun newArray(size: Int): Array<WongnaiViewSection?> = arrayOfNulls(size)
    }
  }
}
