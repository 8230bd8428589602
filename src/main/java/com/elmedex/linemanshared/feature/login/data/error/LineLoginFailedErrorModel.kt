/*
 * Carries a failed login's Retrofit HttpException as an error model that can cross a Parcel.
 * writeToParcel stores the exception as a Serializable, and the CREATOR companion rebuilds the
 * model from it.
 */
package com.elmedex.linemanshared.feature.login.data.error

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.data.error.BaseErrorModel

import retrofit2.HttpException

class LineLoginFailedErrorModel(
     val httpException: HttpException
) : BaseErrorModel() {


    companion object CREATOR : Parcelable.Creator<LineLoginFailedErrorModel> {
        override fun createFromParcel(parcel: Parcel): LineLoginFailedErrorModel {
            // Reads back what writeToParcel wrote. A parcel holding anything other than an
            // HttpException fails this cast with a ClassCastException.
            return LineLoginFailedErrorModel(parcel.readSerializable() as HttpException)
        }

        override fun newArray(size: Int): Array<LineLoginFailedErrorModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The code and message travel; the response is transient and reads back as null.
        parcel.writeSerializable(httpException)
    }
}
