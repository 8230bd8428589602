package net.zalralia.elmedex.view.postal.list.component.order

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmedex.linemanshared.common.view.CmmRvAdapter
import com.linecorp.linemanth.R

/** The last row of the tracking search once every page is shown. */
class PsTrackingFooterHolder(inflater: LayoutInflater, parent: ViewGroup) :
    CmmRvAdapter.ItemViewHolder<Any>(inflater.inflate(R.layout.ps_ix_tracking_footer, parent, false))
