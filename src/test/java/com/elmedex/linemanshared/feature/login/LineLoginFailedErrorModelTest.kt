/*
 * Wraps a Retrofit HttpException with code 401 in LineLoginFailedErrorModel and writes it inside a
 * Bundle to a Parcel. After reading it back, the code must still be 401.
 */
package com.elmedex.linemanshared.feature.login

import android.os.Parcel
import androidx.core.os.bundleOf
import com.elmedex.linemanshared.feature.login.data.error.LineLoginFailedErrorModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** A login failure kept in a Bundle comes back with its HTTP code. */
@RunWith(RobolectricTestRunner::class)
class LineLoginFailedErrorModelTest {
    @Test
    fun failureSavedInABundle_readsBackWithItsCode() {
        val failure = LineLoginFailedErrorModel(HttpException(Response.error<Any>(401, "denied".toResponseBody())))
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundleOf("error" to failure))
        // Rewinds the parcel so the read starts at the bundle just written; without it the read
        // begins past the data.
        parcel.setDataPosition(0)
        // The class loader lets the Bundle rebuild LineLoginFailedErrorModel; the parcel is
        // recycled only after the value has been read out.
        val read = parcel.readBundle(javaClass.classLoader)!!.getParcelable<LineLoginFailedErrorModel>("error")!!
        parcel.recycle()

        assertEquals(401, read.httpException.code())
    }
}
