/*
 * Opens the dialer with a single number, trimmed into a tel: URI; a null or blank number opens
 * nothing. Both multi-number forms pass the first entry to the single-number form, and an empty
 * list dials nothing.
 */
package phone

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elmedex.linemanshared.utils.PhoneDialFeature

/** Opens the phone's dialer with a number filled in (the first of several). */
class PhoneDialDelegate : PhoneDialFeature {
    override fun startPhoneDialWithSinglePhoneNumber(context: Context, phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())))
    }

    override fun startPhoneDialWithMultiplePhoneNumber(context: Context, phoneNumbers: List<String>) =
        startPhoneDialWithSinglePhoneNumber(context, phoneNumbers.firstOrNull())

    /**
     * Blank pieces are dropped before the first one is taken. For example, " , 0812" split on ","
     * keeps " 0812", which dials as "0812".
     */
    override fun startPhoneDialWithMultiplePhoneNumber(context: Context, phoneNumbers: String?, separator: String) =
        startPhoneDialWithMultiplePhoneNumber(context, phoneNumbers.orEmpty().split(separator).filter { it.isNotBlank() })
}
