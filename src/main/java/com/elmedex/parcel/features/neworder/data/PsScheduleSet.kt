/*
 * Maps a pickup schedule response from Gson into a response code plus pickups, each carrying
 * timeslots, and defines the request body used to fetch it. ScheduleFetcher sends a
 * ScheduleRequest through ParcelApi.pickupSchedule, keeps the parsed body and turns the outcome
 * into a numeric status code passed to its BaseModel parent. ScheduleItem is Parcelable, so one
 * timeslot can be passed between Android components.
 */
package com.elmedex.parcel.features.neworder.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.common.utils.model.BaseModel
import com.elmedex.parcel.common.api.ParcelApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class PsScheduleSet(
    @SerializedName("response_code")
    val responseCode: Int? = 0,
    @SerializedName("pickup_list")
    val pickupList: ArrayList<Pickup> = ArrayList()
) {

    class Pickup(
        @SerializedName("delivery_provider")
        private val deliveryProvider: String? = null,
        @SerializedName("timeslot_list")
        val timeslotList: ArrayList<ScheduleItem>? = ArrayList()
    )

    class ScheduleItem(
        @SerializedName("available")
        val available: Boolean = false,
        @SerializedName("timeslot_begin_timestamp")
        val timeslotBeginTimestamp: Long = 0,
        @SerializedName("timeslot_begin_text")
        val timeslotBeginText: String? = null,
        @SerializedName("timeslot_end_timestamp")
        val timeslotEndTimestamp: Long = 0,
        @SerializedName("timeslot_end_text")
        val timeslotEndText: String? = null,
        @SerializedName("group_text")
        val groupText: String? = null
    ) : Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side alone
         * shifts every later field. Availability comes back true only when the stored int is 1.
         */
        constructor(source: Parcel) : this(
                1 == source.readInt(),
                source.readLong(),
                source.readString(),
                source.readLong(),
                source.readString(),
                source.readString()
        )

        override fun writeToParcel(dest: Parcel, flag: Int) {
            dest.apply {
                writeInt((if (available) 1 else 0))
                writeLong(timeslotBeginTimestamp)
                writeString(timeslotBeginText)
                writeLong(timeslotEndTimestamp)
                writeString(timeslotEndText)
                writeString(groupText)
            }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents() = 0

        companion object {
            /**
             * Exposed as a static Java field because Android looks up CREATOR on Parcelable
             * classes when unparceling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ScheduleItem> = object : Parcelable.Creator<ScheduleItem> {
                override fun createFromParcel(source: Parcel): ScheduleItem = ScheduleItem(source)
                override fun newArray(size: Int): Array<ScheduleItem?> = arrayOfNulls(size)
            }
        }
    }

    class ScheduleRequest {
        @SerializedName("ref_id")
        var refId: String? = null
        @SerializedName("courier_id_list")
        var courierIdList: Array<String>? = null
        @SerializedName("pickup_lat")
        var pickupLat: String? = null
        @SerializedName("pickup_long")
        var pickupLong: String? = null
    }

    class ScheduleFetcher: BaseModel(){
        private var schedule: PsScheduleSet? = null

        fun getSchedule(): PsScheduleSet? = schedule

        private fun setSchedule(set: PsScheduleSet?) {
            this.schedule = set
        }

        private fun setStatusCode(statusCode: Int) = fetchStatusCode(statusCode)

        /**
         * Calls the inherited reset and returns at once; the outcome arrives later through the
         * callback, which sets a code from 0 to 4 after a response or 5 or 2 after a failure.
         */
        fun fetchSchedule(param: ScheduleRequest){
            reset()
            ParcelApi.pickupSchedule(param, object : Callback<PsScheduleSet>{
                override fun onFailure(call: Call<PsScheduleSet>, t: Throwable) {
                    // A timeout gives 5 and any other failure gives 2, the same code as a non-200
                    // response code; the stored schedule is left unchanged here.
                    if(t is SocketTimeoutException){
                        setStatusCode(5)
                    }else{
                        setStatusCode(2)
                    }
                }

                override fun onResponse(call: Call<PsScheduleSet>, response: Response<PsScheduleSet>) {
                    // The body is stored even when later judged unusable, so getSchedule may
                    // return a set whose status is 2, 3 or 4.
                    setSchedule(response.body())
                    val scheduleSet = getSchedule()

                    // 0 success, 1 no body, 2 error response, 3 no pickup, 4 no timeslot
                    val statusCode = when {
                        scheduleSet == null -> 1
                        scheduleSet.responseCode == null || scheduleSet.responseCode != 200 -> 2
                        scheduleSet.pickupList?.size == 0 -> 3
                        scheduleSet.pickupList?.get(0)?.timeslotList?.size == 0 -> 4
                        else -> 0
                    }

                    setStatusCode(statusCode)
                }

            })
        }
    }

    companion object

}
