package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService

/**
 * Each implementation holds one string per tracking service, and getValueByService returns the one
 * for the given service. Its when has no else branch, so a new TrackingService case will not
 * compile until a branch is added here.
 */
@Keep
interface TrackingValue : Parcelable {

  /** Return value based on given [trackingService]. */
  fun getValueByService(trackingService: TrackingService): Any? = when(trackingService) {
    is TrackingService.TS                -> ts
    is TrackingService.Jitsu             -> jitsu
    is TrackingService.Wongnai           -> wongnai
    is TrackingService.Firebase          -> firebase
    is TrackingService.Facebook          -> facebook
    is TrackingService.Leanplum          -> leanplum
    is TrackingService.ElmeDexPop        -> elmeDexPop
  }

  /**
   * Every service value falls back to default, so only the names that differ per service need
   * passing.
   */
  @Keep
  data class DesignType(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String = default,
    override val elmeDexPop: String = default,
  ) : TrackingValue {
    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in DesignTypeCreator. Swapping two lines silently
     * swaps service values after unparcelling.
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

    class DesignTypeCreator : Parcelable.Creator<DesignType> {
      override fun createFromParcel(parcel: Parcel): DesignType {
        // Each !! throws if the parcel holds null in that slot. writeToParcel never writes null,
        // since every field is non-null.
        return DesignType(
          default = parcel.readString()!!,
          ts = parcel.readString()!!,
          leanplum = parcel.readString()!!,
          firebase = parcel.readString()!!,
          facebook = parcel.readString()!!,
          jitsu = parcel.readString()!!,
          wongnai = parcel.readString()!!,
          elmeDexPop = parcel.readString()!!,
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<DesignType>(size)
    }

    companion object {
      @JvmField
      val CREATOR = DesignTypeCreator()

      @JvmField
      val SYSTEM_BANNER = CreateAction("SYSTEM_BANNER")
      @JvmField
      val SINGLE_BANNER = CreateAction("SINGLE_BANNER")
    }
  }

  @Keep
  data class Environment(
    override val default: String,
    override val ts: String = default,
    override val leanplum: String = default,
    override val firebase: String = default,
    override val facebook: String = default,
    override val jitsu: String = default,
    override val wongnai: String = default,
    override val elmeDexPop: String = default,
  ) : TrackingValue {

    override fun describeContents(): Int = 0

    /**
     * Order must match the reads in EnvironmentCreator.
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

    class EnvironmentCreator : Parcelable.Creator<Environment> {
      override fun createFromParcel(parcel: Parcel): Environment {
        return Environment(
          default = parcel.readString()!!,
          ts = parcel.readString()!!,
          leanplum = parcel.readString()!!,
          firebase = parcel.readString()!!,
          facebook = parcel.readString()!!,
          jitsu = parcel.readString()!!,
          wongnai = parcel.readString()!!,
          elmeDexPop = parcel.readString()!!,
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<Environment>(size)
    }

    companion object {
      @JvmField
      val CREATOR = EnvironmentCreator()

      @JvmField
      val Beta = Environment("beta", jitsu = "beta")
      @JvmField
      val RC = Environment("rc", jitsu = "rc")
      /**
       * Only Jitsu differs. getValueByService(Jitsu) gives "production", and every other service
       * gets "prod".
       */
      @JvmField
      val Prod = Environment("prod", jitsu = "production")

    }
  }
}
