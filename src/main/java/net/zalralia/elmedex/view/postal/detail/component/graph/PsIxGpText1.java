/*
 * Draws one step of a tracking timeline: a title and description from a TrackingInfo, a status
 * icon chosen through StateViewHelper, and optional connector lines above and below. The
 * constructor binds the views and registers one icon view per state before any bind call, since
 * bind only selects among those registered states. The active flag drives the text colour, the
 * icon and the upper line, while completed drives the icon and the lower line.
 */
package net.zalralia.elmedex.view.postal.detail.component.graph;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.common.view.StateViewHelper;
import com.elmedex.parcel.features.detail.data.PsOrderDetail;

public class PsIxGpText1 extends BaseViewHolder.BaseItemHolder<PsIxGpText1.TrackingState> {

    @BindView(R.id.txtTitle)
    protected TextView txtTitle;
    @BindView(R.id.txtDescription)
    protected TextView txtDescription;
    @BindView(R.id.lineUp)
    protected View lineUp;
    @BindView(R.id.lineDn)
    protected View lineDn;

    private StateViewHelper statusIcons;

    public PsIxGpText1 (LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater, viewGroup, R.layout.ps_ix_gp_text1);
        ButterKnife.bind(this, itemView);

        // state 1 = completed, 2 = current, 3 = not yet reached
        statusIcons = new StateViewHelper(itemView);
        statusIcons.addStateView(1, R.id.imgCompleted);
        statusIcons.addStateView(2, R.id.imgCurrent);
        statusIcons.addStateView(3, R.id.imgNotYet);
    }

    @Override
    public void bind (int index, TrackingState item) {
        super.bind(index, item);

        txtTitle.setText(item.trackingInfo.getTitle());
        txtDescription.setText(item.trackingInfo.getSubTitle());

        if (item.active) {
            txtTitle.setTextColor(getContext().getColor(R.color.ps_tracking_line));
            txtDescription.setTextColor(getContext().getColor(R.color.ps_tracking_line));
        } else {
            txtTitle.setTextColor(getContext().getColor(R.color.ps_tracking_line_disable));
            txtDescription.setTextColor(getContext().getColor(R.color.ps_tracking_line_disable));
        }

        // active is tested before completed, so an inactive step shows state 3 even when completed
        // is true. Example: active=true and completed=false give state 2; both true give state 1.
        if (!item.active) {
            statusIcons.setState(3);
        } else if (!item.completed) {
            statusIcons.setState(2);
        } else {
            statusIcons.setState(1);
        }

        // The upper line follows active but the lower line follows completed. For active=true,
        // completed=false with both lines shown, lineUp gets ps_tracking_line and lineDn gets
        // ps_tracking_line_disable.
        if (item.showUpLine) {
            lineUp.setVisibility(View.VISIBLE);

            if (item.active) {
                lineUp.setBackgroundResource(R.color.ps_tracking_line);
            } else {
                lineUp.setBackgroundResource(R.color.ps_tracking_line_disable);
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the line's space in the layout.
            lineUp.setVisibility(View.INVISIBLE);
        }

        if (item.showDownLine) {
            lineDn.setVisibility(View.VISIBLE);

            if (item.completed) {
                lineDn.setBackgroundResource(R.color.ps_tracking_line);
            } else {
                lineDn.setBackgroundResource(R.color.ps_tracking_line_disable);
            }
        } else {
            lineDn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Immutable input for one step; trackingInfo must not be null, because bind reads its title
     * and subtitle without a check.
     */
    public static class TrackingState {

        private final PsOrderDetail.TrackingInfo trackingInfo;
        private final boolean showUpLine;
        private final boolean showDownLine;
        private final boolean active;
        private final boolean completed;

        public TrackingState (PsOrderDetail.TrackingInfo trackingInfo, boolean showUpLine, boolean showDownLine, boolean active, boolean completed) {
            this.trackingInfo = trackingInfo;
            this.showUpLine = showUpLine;
            this.showDownLine = showDownLine;
            this.active = active;
            this.completed = completed;
        }

    }
}
