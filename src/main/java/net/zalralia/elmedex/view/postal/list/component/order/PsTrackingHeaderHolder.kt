/*
 * Fills one search result row: the holder inflates the result layout, and bind writes the wrapped
 * parcel's fields into three text views.
 */
package net.zalralia.elmedex.view.postal.list.component.order

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.elmedex.linemanshared.common.view.CmmRvAdapter
import com.elmedex.parcel.features.common.data.PsSearchedParcel
import com.linecorp.linemanth.R

/** One found parcel of the tracking search: its tracking id, recipient and package. */
class PsTrackingHeaderHolder(inflater: LayoutInflater, parent: ViewGroup) :
    CmmRvAdapter.ItemViewHolder<PsTrackingHeaderHolder.PsTrackingResultItem>(inflater.inflate(R.layout.ps_ix_tracking_result, parent, false)) {

    /**
     * The wrapper the adapter hands to bind; it carries only the parcel.
     */
    class PsTrackingResultItem(val parcel: PsSearchedParcel)

    override fun bind(position: Int, data: PsTrackingResultItem) {
        /**
         * The display tracking id wins. The courier tracking id shows only when the display id is
         * null, so an empty display id leaves the title empty.
         */
        itemView.findViewById<TextView>(R.id.txtTitle).text = data.parcel.display_tracking_id ?: data.parcel.courier_tracking_id
        itemView.findViewById<TextView>(R.id.txt1_1).text = data.parcel.recipient_name
        itemView.findViewById<TextView>(R.id.txt2).text = data.parcel.package_info_text
    }
}
