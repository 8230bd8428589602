package tracking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/**
 * Click logs of a screen and its pages (shared through the activity): the pages post what was
 * tapped in their content ([contentLog]) or to move elsewhere ([navigationLog]); [addClickLog] sends one.
 */
class TrackingViewModel(private val sender: TsEventSender) : ViewModel() {

    val contentLog = MutableLiveData<Pair<TSScreen, TSClickTarget>?>()
    val navigationLog = MutableLiveData<Pair<TSScreen, TSClickTarget>?>()

    fun addClickLog(screen: TSScreen, target: TSClickTarget) {
        sender.send(
            TSEvent.CLICK,
            mapOf(
                TSParamKey.CLICK_TARGET to TsEventSender.value(target.default, target.ts, target.leanplum, target.firebase, target.wongnai, target.facebook),
                TSParamKey.SCREEN to TsEventSender.value(screen.default, screen.ts, screen.leanplum, screen.firebase, screen.wongnai, screen.facebook),
            ),
        )
    }
}
