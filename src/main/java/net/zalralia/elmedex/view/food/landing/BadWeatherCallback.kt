/*
 * Handles the bad-weather reply for the food home. When the body carries result code 0 and
 * non-null data, it schedules a BadWeatherRunnable 700 ms later on a Handler bound to the thread
 * that delivers the reply.
 */
package net.zalralia.elmedex.view.food.landing

import android.os.Handler

import com.elmedex.linemanshared.common.utils.StringUtils
import com.elmedex.linemanshared.data.model.api.BadWeatherData
import com.elmedex.linemanshared.data.model.api.LmResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is internal so that BadWeatherRunnable can reach its application context when it
 * fires.
 */
class BadWeatherCallback(internal val activity: FoodMainActivity) : Callback<LmResult<BadWeatherData>> {

    override fun onResponse(call: Call<LmResult<BadWeatherData>>, result: Response<LmResult<BadWeatherData>>) {
        if (StringUtils.isNull(result) || StringUtils.isNull(result.body()))
            return

        // A null response, a null body or any other result code returns without showing a notice.
        if (result.body()?.resultCode == 0) {
            val data = result.body()?.resultData
            data?.let {
                val handler = Handler()
                handler.postDelayed(BadWeatherRunnable(it, this)
                    , 700)
            }
            return
        }
    }

    override fun onFailure(call: Call<LmResult<BadWeatherData>>, t: Throwable) {
    }
}
