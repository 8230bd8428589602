package com.elmedex.parcel

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.ParcelRoutes
import com.elmedex.parcel.features.common.data.CodOption
import com.elmedex.parcel.features.neworder.data.PsInit
import net.zalralia.elmedex.view.main.banners.BannerWebViewActivity
import net.zalralia.elmedex.view.postal.bankaccount.PsWebViewActivity
import net.zalralia.elmedex.view.postal.notice.PsNoticeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ButterKnifeClicks

@RunWith(RobolectricTestRunner::class)
class PsNoticeTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        ParcelTestSupport.start()
        // Reset because the rejected-account test asserts that nothing is stored; an account left
        // by the saving test would otherwise leak into it.
        ParcelRoutes.bankAccount = null
    }

    /** The parcel service's menu, as the new-order form gets it from the init call. */
    private fun home(): PsInit.Home {
        val fetcher = PsInit.PsInitFetcher()
        fetcher.fetchPsInit()
        // The fetch finishes asynchronously, so the result is read only once isSuccess is true; a
        // null anywhere in the config chain then fails the test at the !! rather than inside the
        // screen.
        ParcelTestSupport.waitFor { fetcher.isSuccess }
        return fetcher.getPsInit()!!.config!!.home!!
    }

    @Test
    fun noticePageListsTheServiceMenuAndOpensItsPages() {
        val activity = Robolectric.buildActivity(PsNoticeActivity::class.java,
            PsNoticeActivity.newIntent(RuntimeEnvironment.getApplication(), home())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.ps_my_menu_recyclerView)

        // Section headings and each row's title and description all appear, in screen order.
        assertEquals(listOf("Parcel news", "Bank account", "Add an account for COD payouts", "Seller bonus", "A coupon for every 5 orders",
            "Pickup hours", "Couriers pick up every day from 9:00 to 18:00."), ParcelTestSupport.texts(activity.window.decorView))

        list.getChildAt(0).findViewById<android.view.View>(R.id.ps_item_layout).performClick()
        val bank = shadowOf(activity).nextStartedActivity
        assertEquals(PsWebViewActivity::class.java.name, bank.component!!.className)
        assertEquals(BackendStandIn.url() + "ps/bank-account", bank.getStringExtra(PsWebViewActivity.INTENT_WEB_URL))

        // Enabled again, as in setUp, before the second tap.
        ButterKnifeClicks.enable()
        // Row 2 is the pickup-hours entry; it opens BannerWebViewActivity with its title in the
        // title_caption extra.
        list.getChildAt(2).findViewById<android.view.View>(R.id.ps_item_layout).performClick()
        val news = shadowOf(activity).nextStartedActivity
        assertEquals(BannerWebViewActivity::class.java.name, news.component!!.className)
        assertEquals("Pickup hours", news.getStringExtra("title_caption"))
    }

    private fun bankAccountPage(codOption: CodOption?): PsWebViewActivity {
        // The page is launched through its own start() and the recorded intent is replayed, so the
        // extras under test are exactly those start() builds.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PsWebViewActivity.start(host, BackendStandIn.url() + "ps/bank-account", "Bank account", true, codOption)
        return Robolectric.buildActivity(PsWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** The page's form, once filled in, goes to its callback address. */
    private fun submitForm(activity: PsWebViewActivity, account: String) {
        val webView = activity.findViewById<WebView>(R.id.wvMyBankAccount)
        val url = BackendStandIn.url() + "ps/app/api/v1/misc/bankaccount/callback?account_no=$account&cod_option=BOTH"
        // true means the client takes the callback itself instead of loading it; the page then
        // finishes once the backend has answered.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
        ParcelTestSupport.waitFor { activity.isFinishing }
    }

    @Test
    fun bankAccountPageSavesTheAccountAndAnswersTheCodOption() {
        val activity = bankAccountPage(CodOption.COD)
        assertEquals("Bank account", activity.findViewById<TextView>(R.id.tvHeaderActionBar).text.toString())
        assertEquals(BackendStandIn.url() + "ps/bank-account", shadowOf(activity.findViewById<WebView>(R.id.wvMyBankAccount)).lastLoadedUrl)

        submitForm(activity, "1234567890")

        assertEquals("1234567890", ParcelRoutes.bankAccount)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The page was opened with COD, yet the result carries BOTH: the option comes from the
        // callback URL, not the opening intent.
        assertEquals("BOTH", shadowOf(activity).resultIntent.getStringExtra(PsWebViewActivity.INTENT_COD_OPTION))
    }

    @Test
    fun aRejectedAccountClosesThePageWithTheSessionError() {
        val activity = bankAccountPage(null)
        // A two-digit account is rejected: nothing is stored, the page closes cancelled and toasts
        // the unexpected-session error.
        submitForm(activity, "12")

        assertEquals(null, ParcelRoutes.bankAccount)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.error_popup_session_unexpected), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
