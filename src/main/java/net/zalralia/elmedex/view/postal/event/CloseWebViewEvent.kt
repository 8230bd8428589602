package net.zalralia.elmedex.view.postal.event

import com.elmedex.parcel.features.common.data.CodOption

/** Posted on the EventBus when the bank-account web view closes: the new-order form reloads its init data, taking the COD option when one is given. */
class CloseWebViewEvent(val codOption: CodOption? = null)
