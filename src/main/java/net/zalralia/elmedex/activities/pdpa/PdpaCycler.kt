/*
 * View model that holds a consent screen's state and a listener. The listener receives link taps
 * on the right-to-withdraw section and on items, and checkbox changes for each item.
 */
package net.zalralia.elmedex.activities.pdpa

import base.BaseViewModel
import consent.PdpaConsent
import cycler.CyclerData

public class PdpaCycler(
    public val listener: Listener
): BaseViewModel() {

    /**
     * Starts as null until a caller assigns the cycler data.
     */
    public var state: CyclerData<PdpaConsent.Content>? = null

    public interface Listener {
        public fun onClickRightToWithDrawConsentLink(
            rightToWithdraw: PdpaConsent.RightToWithdraw,
            link: PdpaConsent.Link
        )

        public fun onClickItemLink(
            item: PdpaConsent.Item,
            link: PdpaConsent.Link
        )

        public fun onPdpaChange(
            isChecked: Boolean,
            item: PdpaConsent.Item
        )
    }
}
