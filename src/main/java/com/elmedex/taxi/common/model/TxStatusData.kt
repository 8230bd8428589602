/*
 * Holds the rider's current status from the server (call-centre number, two polling intervals,
 * user status and ban type, an optional notice, the active trip and the most recent completed
 * trip) and passes it between components as a Parcelable. Its nested TxNotice is a small
 * Parcelable of its own. Both classes write fields in a fixed order that their creators read back
 * in the same order, and each optional nested object is preceded by an Int flag, 0 for absent and
 * 1 for present. equals, hashCode and toString cover every constructor field, comparing the notice
 * and trips through their own equals.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TxStatusData(
  @SerializedName("callCenterPhoneNo") var callCenterPhoneNo: String,
  @SerializedName("matchingPollingInterval") var matchingPollingInterval: Long,
  @SerializedName("tripPollingInterval") var tripPollingInterval: Long,
  @SerializedName("userStatus") var userStatus: String,
  @SerializedName("userBanType") var userBanType: String?,
  @SerializedName("notice") var notice: TxNotice?,
  @SerializedName("trip") var trip: TxTripData?,
  @SerializedName("recentCompletedTrip") var lastCompletedTrip: TxTripData?
) : Parcelable {
  /**
   * No-argument form with empty strings, zero intervals and no notice or trips, which Gson can
   * build instances through.
   */
  constructor() : this("", 0L, 0L, "", null, null, null, null)

  /**
   * Resets the user status to INIT.
   */
  fun resetUserStatus() {
    // Overwrites whatever status the server sent; every other field, the trip included, keeps its
    // value.
    this.userStatus = "INIT"
  }

  /**
   * Tx notice
   */
  class TxNotice(
    @SerializedName("content") var content: String,
    @SerializedName("externalLink") var externalLink: String,
    @SerializedName("iconUrl") var iconUrl: String,
    @SerializedName("id") var id: String
  ) : Parcelable {
    /**
     * Empty notice with all four strings set to "", for code that fills it in afterwards.
     */
    constructor(): this("", "", "", "")

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(content)
      dest.writeString(externalLink)
      dest.writeString(iconUrl)
      dest.writeString(id)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TxNotice) return false

      if (content != other.content) return false
      if (externalLink != other.externalLink) return false
      if (iconUrl != other.iconUrl) return false
      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int {
      var result = content.hashCode()
      result = 31 * result + externalLink.hashCode()
      result = 31 * result + iconUrl.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }

    override fun toString(): String {
      return "TxNotice(content=$content, externalLink=$externalLink, iconUrl=$iconUrl, id=$id)"
    }

    /**
     * The companion is named companion, so its members are reached as TxNotice.CREATOR or
     * TxNotice.companion. Inside TxNotice's methods a bare content means the instance field, so
     * the extra name must be reached through the companion.
     */
    companion object companion {
      @JvmField
      val CREATOR: Parcelable.Creator<TxNotice> = TxNoticeCreator()

      /** The intent extra a notice travels under to the taxi request screen. */
      val content: String = "extra.TAXI.NOTICE"
    }

    /**
     * TxNotice creator
     */
    class TxNoticeCreator : Parcelable.Creator<TxNotice> {
      /**
       * Each readString is forced non-null to fit the non-null fields; writeToParcel writes only
       * non-null strings here, so a parcel it produced reads back whole.
       */
      override fun createFromParcel(parcel: Parcel): TxNotice {
        return TxNotice(
          content = parcel.readString()!!,
          externalLink = parcel.readString()!!,
          iconUrl = parcel.readString()!!,
          id = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<TxNotice?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * This order is the contract with TxStatusDataCreator: a string, two longs, two strings, then
   * three flagged objects.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(callCenterPhoneNo)
    dest.writeLong(matchingPollingInterval)
    dest.writeLong(tripPollingInterval)
    dest.writeString(userStatus)
    dest.writeString(userBanType)

    // The flag goes first, then the notice's own four strings, so the reader knows whether to call
    // TxNotice's creator.
    if (notice == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      notice!!.writeToParcel(dest, flags)
    }
    if (trip == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The trip writes itself through TxTripData.writeToParcel, and TxTripData.CREATOR must read
      // exactly that much for the lastCompletedTrip flag after it to line up.
      trip!!.writeToParcel(dest, flags)
    }
    if (lastCompletedTrip == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      lastCompletedTrip!!.writeToParcel(dest, flags)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TxStatusData) return false

    if (callCenterPhoneNo != other.callCenterPhoneNo) return false
    if (matchingPollingInterval != other.matchingPollingInterval) return false
    if (tripPollingInterval != other.tripPollingInterval) return false
    if (userStatus != other.userStatus) return false
    if (userBanType != other.userBanType) return false
    if (notice != other.notice) return false
    if (trip != other.trip) return false
    if (lastCompletedTrip != other.lastCompletedTrip) return false

    return true
  }

  override fun hashCode(): Int {
    var result = callCenterPhoneNo.hashCode()
    result = 31 * result + matchingPollingInterval.hashCode()
    result = 31 * result + tripPollingInterval.hashCode()
    result = 31 * result + userStatus.hashCode()
    result = 31 * result + (userBanType?.hashCode() ?: 0)
    result = 31 * result + (notice?.hashCode() ?: 0)
    result = 31 * result + (trip?.hashCode() ?: 0)
    result = 31 * result + (lastCompletedTrip?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TxStatusData(callCenterPhoneNo=$callCenterPhoneNo, matchingPollingInterval=$matchingPollingInterval, " +
      "tripPollingInterval=$tripPollingInterval, userStatus=$userStatus, userBanType=$userBanType, " +
      "notice=$notice, trip=$trip, lastCompletedTrip=$lastCompletedTrip)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TxStatusData> = TxStatusDataCreator()
  }

  /**
   * TxStatusData creator
   */
  class TxStatusDataCreator : Parcelable.Creator<TxStatusData> {
    /**
     * For a status with no notice, an active trip and no last trip, the reads after userBanType
     * are 0, then 1 followed by the trip's fields, then 0.
     */
    override fun createFromParcel(parcel: Parcel): TxStatusData {
      return TxStatusData(
        callCenterPhoneNo = parcel.readString()!!,
        matchingPollingInterval = parcel.readLong(),
        tripPollingInterval = parcel.readLong(),
        userStatus = parcel.readString()!!,
        userBanType = parcel.readString(),
        notice = if (parcel.readInt() == 0) null else TxNotice.CREATOR.createFromParcel(parcel),
        trip = if (parcel.readInt() == 0) null else TxTripData.CREATOR.createFromParcel(parcel),
        lastCompletedTrip = if (parcel.readInt() == 0) null else TxTripData.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<TxStatusData?> {
      return arrayOfNulls(size)
    }
  }
}
