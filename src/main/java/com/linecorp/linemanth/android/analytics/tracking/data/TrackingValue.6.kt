package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService

@Keep
interface TrackingValue : Parcelable {

    /**
     * In the String-typed classes this is the constructor fallback for every service value, not a
     * value any service selects.
     */
    val default: Any?
    val ts: Any?
    val leanplum: Any?
    val firebase: Any?
    val facebook: Any?
    val jitsu: Any?
    val wongnai: Any?
    val elmeDexPop: Any?

    fun getValueByService(trackingService: TrackingService): Any?

    // Picks the value that belongs to the given tracking service.
    object ServiceValueResolver {
        fun resolveValue(value: TrackingValue, trackingService: TrackingService): Any? {
            // A `when` expression with no else branch only compiles while every TrackingService
            // subtype is listed. Adding a service therefore fails here until it is mapped. The
            // default field is never returned by this resolver.
            return when (trackingService) {
                is TrackingService.TS -> value.ts
                is TrackingService.Leanplum -> value.leanplum
                is TrackingService.Firebase -> value.firebase
                is TrackingService.Facebook -> value.facebook
                is TrackingService.Jitsu -> value.jitsu
                is TrackingService.Wongnai -> value.wongnai
                is TrackingService.ElmeDexPop -> value.elmeDexPop
            }
        }
    }

    @Keep
    data class EventSource(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {

        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in a fixed order that createFromParcel reads back by position.
         * Reordering, adding or removing a write without the same change in the creator shifts
         * every later field. All fields are non-null Strings, so the reader's !! never meets a
         * null written here.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.default)
            out.writeString(this.ts)
            out.writeString(this.leanplum)
            out.writeString(this.firebase)
            out.writeString(this.facebook)
            out.writeString(this.jitsu)
            out.writeString(this.wongnai)
            out.writeString(this.elmeDexPop)
        }

        companion object EventSourceCompanion {

            @JvmField
            val CREATOR = EventSourceCreator()

            @JvmField
            val PUSH = EventSource(
                "push",
                elmeDexPop = "elmedex.push"
            )

            class EventSourceCreator : Parcelable.Creator<EventSource> {
                override fun createFromParcel(parcel: Parcel): EventSource {
                    // These positional arguments follow the writeToParcel order: default, ts,
                    // leanplum, firebase, facebook, jitsu, wongnai, elmeDexPop. Overridden values
                    // survive the round trip because each field is written explicitly rather than
                    // re-derived from default.
                    return EventSource(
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

                // The platform fills the returned slots, so the array starts with all nulls.
                override fun newArray(size: Int): Array<EventSource?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }

    /**
     * Unlike the String-typed classes, every value here is nullable and defaults to null, so
     * getValueByService can return null.
     */
    @Keep
    data class TsSP(
        override val default: Any? = null,
        override val ts: Any? = null,
        override val leanplum: Any? = null,
        override val firebase: Any? = null,
        override val facebook: Any? = null,
        override val jitsu: Any? = null,
        override val wongnai: Any? = null,
        override val elmeDexPop: Any? = null
    ) : TrackingValue {

        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {

        }

        companion object TsSPCompanion {
            @JvmField
            val CREATOR: Parcelable.Creator<TsSP> = object : Parcelable.Creator<TsSP> {
                override fun createFromParcel(parcel: Parcel): TsSP? {
                    return TsSP()
                }

                override fun newArray(size: Int): Array<TsSP?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    @Keep
    data class EventName(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {

        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order must match EventNameCreator's reads exactly, as in EventSource.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.default)
            out.writeString(this.ts)
            out.writeString(this.leanplum)
            out.writeString(this.firebase)
            out.writeString(this.facebook)
            out.writeString(this.jitsu)
            out.writeString(this.wongnai)
            out.writeString(this.elmeDexPop)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<EventName> = EventNameCreator()

            @JvmField
            val SET_USER_LOCATION = EventName(
                "set_user_location",
                firebase = "setUsrLoc"
            )
            @JvmField
            val SEARCHED_KEYWORD_RESULT = EventName(
                "searched_keyword_result",
                firebase = "fd_srchList_impl_srchKyWrdRst"
            )
            @JvmField
            val ADD_MENU_TO_CART_SUCCESS = EventName(
                "add_menu_to_cart_success",
                firebase = "atcScc"
            )
            @JvmField
            val FOOD_DELIVERY_CREATE_ORDER = EventName(
                "food_delivery_create_order",
                firebase = "crtOrd"
            )

            class EventNameCreator : Parcelable.Creator<EventName> {
                // The arguments are positional in writeToParcel order. A null read throws at !!.
                override fun createFromParcel(parcel: Parcel): EventName {
                    return EventName(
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

                override fun newArray(size: Int): Array<EventName?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }

    @Keep
    data class EventType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {

        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order must match EventTypeCreator's reads exactly, as in EventSource.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.default)
            out.writeString(this.ts)
            out.writeString(this.leanplum)
            out.writeString(this.firebase)
            out.writeString(this.facebook)
            out.writeString(this.jitsu)
            out.writeString(this.wongnai)
            out.writeString(this.elmeDexPop)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<EventType> = EventTypeCreator()

            /**
             * Here jitsu is set to the same string as default, so the override does not change its
             * value.
             */
            @JvmField
            val CLICK = EventType(
                "click",
                ts = "elmedex.click",
                firebase = "clk",
                jitsu = "click",
                elmeDexPop = "elmedex.click"
            )
            @JvmField
            val IMPL = EventType(
                "impl",
                ts = "elmedex.impl",
                firebase = "impl",
                jitsu = "custom",
                elmeDexPop = "elmedex.impl"
            )

            @JvmField
            val VIEW = EventType(
                "view",
                ts = "elmedex.view",
                firebase = "",
                jitsu = "pageview",
                elmeDexPop = "elmedex.view"
            )
            /**
             * With no firebase override, Firebase receives the default "impression".
             */
            @JvmField
            val IMPRESSION = EventType(
                "impression",
                ts = "elmedex.impression",
                jitsu = "impression",
                wongnai = "impress",
                elmeDexPop = "elmedex.impression"
            )

            class EventTypeCreator : Parcelable.Creator<EventType> {
                // The arguments are positional in writeToParcel order. A null read throws at !!.
                override fun createFromParcel(parcel: Parcel): EventType {
                    return EventType(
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

                override fun newArray(size: Int): Array<EventType?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }

}
