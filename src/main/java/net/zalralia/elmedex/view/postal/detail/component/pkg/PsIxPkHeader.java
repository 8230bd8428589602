/*
 * Shows a collapsible section header. bind fills two texts from string resources and picks the
 * arrow image from the expanded flag. A tap on frmBody flips that flag and reports the header's
 * stored position to a DetailToggleListener. The HeaderState object is changed in place, so any
 * code holding the same instance sees the new expanded value.
 */
package net.zalralia.elmedex.view.postal.detail.component.pkg;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;

import net.zalralia.elmedex.view.postal.detail.DetailToggleListener;

public class PsIxPkHeader extends BaseViewHolder.BaseItemHolder<PsIxPkHeader.HeaderState> {

    @BindView(R.id.txt1)
    protected LmTextView txt1;
    @BindView(R.id.txt2)
    protected LmTextView txt2;
    @BindView(R.id.imgArrow)
    protected ImageView imgArrow;

    public PsIxPkHeader (LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater, viewGroup, R.layout.ps_ix_pk_header);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.frmBody)
    protected void onFrmBody () {
        // The flag is flipped before onToggle, so anything that reads this state during the
        // callback already sees the new value. The arrow image is not changed here; only a later
        // bind redraws it.
        getItem().expanded = !getItem().expanded;
        getItem().detailListener.onToggle(getItem().position);
    }

    @Override
    public void bind (int index, HeaderState item) {
        super.bind(index, item);

        // formatResId is formatted with formatArg as its only argument, so that string resource is
        // expected to take one placeholder.
        txt1.setText(getString(item.formatResId, new Object[]{item.formatArg}));
        txt2.setText(getString(item.valueResId));

        if (item.expanded) {
            imgArrow.setImageResource(R.drawable.ps_arrow_status2);
        } else {
            imgArrow.setImageResource(R.drawable.ps_arrow_status);
        }
    }

    public static class HeaderState {

        private boolean expanded;
        private String formatArg;
        private int formatResId;
        private int valueResId;
        private DetailToggleListener detailListener;
        private int position;

        public HeaderState (boolean expanded, String formatArg, int formatResId, int valueResId, DetailToggleListener detailListener, int position) {
            this.expanded = expanded;
            this.formatArg = formatArg;
            this.formatResId = formatResId;
            this.valueResId = valueResId;
            this.detailListener = detailListener;
            this.position = position;
        }

    }
}
