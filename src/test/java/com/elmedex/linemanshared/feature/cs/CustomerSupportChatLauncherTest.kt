package com.elmedex.linemanshared.feature.cs

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.elmedex.linemanshared.feature.cs.data.CustomerSupportRepository
import com.elmedex.linemanshared.feature.cs.di.customerSupportModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerSupportChatLauncherTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        loadKoinModules(customerSupportModule)
    }

    private val launcher get() = KoinJavaComponent.get<CustomerSupportChatLauncher>(CustomerSupportChatLauncher::class.java)

    @Test
    fun opensThePreChatPageOfTheOrderTheBackendGives() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        runBlocking { launcher.launch(activity, CustomerSupportChatLauncher.Destination.TaxiTripDetail("T-42")) }

        val request = BackendStandIn.received.last { it.path == "/mobile/data/prechat" }
        assertEquals("taxi", request.query["service"])
        assertEquals("T-42", request.query["id"])
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://support.example.test/chat/taxi?orderId=T-42", opened.dataString)
        val repository = KoinJavaComponent.get<CustomerSupportRepository>(CustomerSupportRepository::class.java)
        assertEquals("https://support.example.test/survey/taxi", repository.postChatUrl)
    }

    @Test
    fun opensNothingWhenTheServiceHasNoChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        backend.P3bRoutes.chatServices.remove("mart")
        try {
            runBlocking { launcher.launch(activity, CustomerSupportChatLauncher.Destination.MartHome.instance) }
        } finally {
            backend.P3bRoutes.chatServices.add("mart")
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
