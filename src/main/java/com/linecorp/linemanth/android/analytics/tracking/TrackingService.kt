/*
 * Defines a closed set of tracking targets as singleton objects that can be parceled. Each object
 * writes one marker int and its CREATOR reads that int back and returns the same singleton. Which
 * object comes back is not decided by the int, since all seven write the same value. When an
 * object is written with writeParcelable, the class name recorded ahead of the int picks the
 * CREATOR. A round trip therefore gives back the identical instance, so == and when checks on the
 * result keep working.
 */
package com.linecorp.linemanth.android.analytics.tracking

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming because Android finds each object's CREATOR field by class name
 * when reading a parcel.
 */
@Keep
sealed interface TrackingService : Parcelable {
    companion object
    /**
     * Singleton target; its parcel form is a class name from writeParcelable followed by one int.
     */
    @Keep
    object Wongnai : TrackingService, Parcelable {

        /**
         * No file descriptors are written, so the flags are 0.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Marker only, carrying no data; its reader must consume exactly this one int.
            out.writeInt(1)
        }

        /**
         * Exposed as a static field because Parcelable lookup reads a static field named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Wongnai> = object : Parcelable.Creator<Wongnai> {
            override fun createFromParcel(parcel: Parcel): Wongnai {
                // The value is ignored, but reading it keeps the parcel position in step with
                // writeToParcel, so later fields in the same parcel are not shifted.
                parcel.readInt()
                // Returns the existing singleton instead of constructing an object, so identity
                // survives parceling.
                return Wongnai
            }

            override fun newArray(size: Int): Array<Wongnai?> {
                // Arrays start filled with nulls for the framework to populate.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int layout as Wongnai, and its reader must stay matched to it.
     */
    @Keep
    object Facebook : TrackingService, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Written through writeParcelable, the class name before this int tells the reader
            // that the object is Facebook.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Facebook> = object : Parcelable.Creator<Facebook> {
            override fun createFromParcel(parcel: Parcel): Facebook {
                parcel.readInt()
                return Facebook
            }

            override fun newArray(size: Int): Array<Facebook?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcels the same way as the other objects, as one marker int behind its class name.
     */
    @Keep
    object TS : TrackingService, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TS> = object : Parcelable.Creator<TS> {
            override fun createFromParcel(parcel: Parcel): TS {
                parcel.readInt()
                return TS
            }

            override fun newArray(size: Int): Array<TS?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its writer and createFromParcel must change together, or every field after it in an
     * enclosing parcel is misread.
     */
    @Keep
    object ElmeDexPop : TrackingService, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ElmeDexPop> = object : Parcelable.Creator<ElmeDexPop> {
            override fun createFromParcel(parcel: Parcel): ElmeDexPop {
                parcel.readInt()
                return ElmeDexPop
            }

            override fun newArray(size: Int): Array<ElmeDexPop?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same marker layout as its sibling objects.
     */
    @Keep
    object Jitsu : TrackingService, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Jitsu> = object : Parcelable.Creator<Jitsu> {
            override fun createFromParcel(parcel: Parcel): Jitsu {
                parcel.readInt()
                return Jitsu
            }

            override fun newArray(size: Int): Array<Jitsu?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the single instance after consuming its marker int.
     */
    @Keep
    object Firebase : TrackingService, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Firebase> = object : Parcelable.Creator<Firebase> {
            override fun createFromParcel(parcel: Parcel): Firebase {
                parcel.readInt()
                return Firebase
            }

            override fun newArray(size: Int): Array<Firebase?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The last of the seven objects, with the same one-int parcel form.
     */
    @Keep
    object Leanplum : TrackingService, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Leanplum> = object : Parcelable.Creator<Leanplum> {
            override fun createFromParcel(parcel: Parcel): Leanplum {
                parcel.readInt()
                return Leanplum
            }

            override fun newArray(size: Int): Array<Leanplum?> {
                return arrayOfNulls(size)
            }
        }
    }
}
