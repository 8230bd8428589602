/*
 * Shows the bad-weather notice with the data's icon type and message when a Handler runs it, using
 * the application context of the activity that BadWeatherCallback holds.
 */
package net.zalralia.elmedex.view.food.landing

import com.elmedex.linemanshared.data.model.api.BadWeatherData
import net.zalralia.elmedex.view.main.weather.MainRouter

internal class BadWeatherRunnable(private val weather: BadWeatherData, private val callback: BadWeatherCallback) : Runnable {

    override fun run() {
        MainRouter.showBadWeatherNotice(callback.activity.applicationContext,
                weather.iconType,
                weather.message)
    }
}
