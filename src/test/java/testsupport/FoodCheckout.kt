package testsupport

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elmedex.linemanshared.common.view.linemandls.ElmedexCartButton
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.linecorp.linemanth.R
import net.zalralia.elmedex.activities.FromToActivity
import net.zalralia.elmedex.view.food.cart.FdCartActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The cart screen the food order form hands over to (delivery type 2), once its restaurant has loaded. */
fun openFoodCart(): FdCartActivity {
    val form = Robolectric.buildActivity(FromToActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), FromToActivity::class.java).putExtra("delivery_type", 2)).setup().get()
    val intent = generateSequence { shadowOf(form).nextStartedActivity }.first { it.component?.className == FdCartActivity::class.java.name }
    val activity = Robolectric.buildActivity(FdCartActivity::class.java, intent).setup().get()
    waitFor { (activity.findViewById<RecyclerView>(R.id.fd_cart_recyclerView).adapter?.itemCount ?: 0) > 0 }
    ShadowLooper.idleMainLooper()
    return activity
}

/** The checkout the cart's button opens (the cart must hold something). */
fun cartCheckout(): Intent {
    ButterKnifeClicks.enable()
    val cart = openFoodCart()
    cart.findViewById<ElmedexCartButton>(R.id.cartbutton_cart).button.performClick()
    return await { shadowOf(cart).nextStartedActivity }
}

/** On a quoted summary: the order button asks for an address, [address] is picked from the book, then the order button is tapped again. */
fun placeOrderTo(summary: Activity, address: AddressBookData = AddressBookData("12 Silom Road", 13.7646, 100.5393, null, null, null, null, null, "Home", null, null)) {
    summary.findViewById<View>(R.id.cart_button_confirm_order).performClick()
    val addressBook = await { shadowOf(summary).nextStartedActivity }
    shadowOf(summary).receiveResult(addressBook, Activity.RESULT_OK, Intent().putExtra("extraAddressBookData", address))
    waitForRunningClock { summary.findViewById<View>(R.id.cart_button_confirm_order).isEnabled && address.address in texts(summary.window.decorView).joinToString() }
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the button takes one tap in 600 ms
    summary.findViewById<View>(R.id.cart_button_confirm_order).performClick()
}
