/*
 * Shows one line of text in a list row: the holder inflates ps_ix_ci_section and binds textView
 * once, and each bindData call writes the pair's second element into it, leaving the first element
 * unread.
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

import net.zalralia.elmedex.view.postal.courierinfo.CourierInfoItem;

public class PsIxCiSection extends BaseViewHolder.BaseItemHolder<Pair<CourierInfoItem, String>> {

    @BindView(R.id.textView)
    LmTextView textView;

    public PsIxCiSection(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_ci_section);

        // Must follow the super call so itemView exists; bindData relies on textView having been
        // bound here.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int index, Pair<CourierInfoItem, String> item) {
        textView.setText(item.second);
    }

}
