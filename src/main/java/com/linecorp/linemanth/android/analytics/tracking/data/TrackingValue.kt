package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService

@Keep
interface TrackingValue : Parcelable {

  /**
   * Each service value falls back to this one unless a constructor argument overrides it.
   */
  val default: Any

  val ts: Any
  val leanplum: Any
  val firebase: Any
  val facebook: Any
  val jitsu: Any
  val wongnai: Any
  val elmeDexPop: Any

  // Picks the value that belongs to the given tracking service.
  fun getValueByService(trackingService: TrackingService): Any {
    // With no else branch, this when compiles only while every TrackingService subtype has a
    // branch.
    return when (trackingService) {
      is TrackingService.TS -> ts
      is TrackingService.Jitsu -> jitsu
      is TrackingService.Wongnai -> wongnai
      is TrackingService.Firebase -> firebase
      is TrackingService.Facebook -> facebook
      is TrackingService.Leanplum -> leanplum
      is TrackingService.ElmeDexPop -> elmeDexPop
    }
  }

  @Keep
  data class BusinessModelType(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String = default,
    override val elmeDexPop: String = default
  ): TrackingValue {

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<BusinessModelType> = BusinessModelCreator()

      @JvmField val GP = BusinessModelType("GP")
      @JvmField val NONE = BusinessModelType("NONE")
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and the creator reads them back by position, so the
     * two orders must change together or values land on the wrong service.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(default)
      out.writeString(ts)
      out.writeString(leanplum)
      out.writeString(firebase)
      out.writeString(facebook)
      out.writeString(jitsu)
      out.writeString(wongnai)
      out.writeString(elmeDexPop)
    }

    class BusinessModelCreator : Parcelable.Creator<BusinessModelType> {
      override fun createFromParcel(parcel: Parcel): BusinessModelType {
        // The !! throws on a null read; writeToParcel never writes null, so this only fails on a
        // parcel not produced by writeToParcel.
        return BusinessModelType(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<BusinessModelType?> = Array(size) { null }

    }
  }

  @Keep
  data class ClickTarget(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String = default,
    override val elmeDexPop: String = default
  ): TrackingValue {

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<ClickTarget> = ClickTargetCreator()

      /**
       * Only Firebase gets "res"; every other service, including ts, reports "restaurant" through
       * the constructor defaults.
       */
      @JvmField val RESTAURANT = ClickTarget("restaurant", firebase = "res")
      @JvmField val USER_FAVORITE_RESTAURANT = ClickTarget("user_favorite_restaurant", firebase = "userFavRes")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(default)
      out.writeString(ts)
      out.writeString(leanplum)
      out.writeString(firebase)
      out.writeString(facebook)
      out.writeString(jitsu)
      out.writeString(wongnai)
      out.writeString(elmeDexPop)
    }

    class ClickTargetCreator : Parcelable.Creator<ClickTarget> {
      override fun createFromParcel(parcel: Parcel): ClickTarget {
        return ClickTarget(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<ClickTarget?> = Array(size) { null }

    }
  }
}
