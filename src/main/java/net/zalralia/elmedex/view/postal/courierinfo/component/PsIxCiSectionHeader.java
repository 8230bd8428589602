/*
 * Renders a section header row: the holder inflates ps_ix_ci_section_header and binds its text
 * view once at construction, and bindData shows the title of the pair's CourierInfo.SectionHeader;
 * the CourierInfoItem half of the pair is not read.
 */
package net.zalralia.elmedex.view.postal.courierinfo.component;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.courier.data.CourierInfo;

import net.zalralia.elmedex.view.postal.courierinfo.CourierInfoItem;

public class PsIxCiSectionHeader extends BaseViewHolder.BaseItemHolder<Pair<CourierInfoItem, CourierInfo.SectionHeader>> {

    @BindView(R.id.textView)
    LmTextView textView;

    public PsIxCiSectionHeader(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_ci_section_header);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int index, Pair<CourierInfoItem, CourierInfo.SectionHeader> item) {
        // The pair's second element must be non-null, since getTitle is called on it directly.
        textView.setText(item.second.getTitle());
    }

}
