/*
 * Renders one connector segment of a tracking graph inside a list row. The constructor inflates
 * ps_ix_gp_line and binds the line view through ButterKnife, and bind then applies a LineState to
 * it. The highlighted flag only picks the colour when visible is true; otherwise it is ignored.
 */
package net.zalralia.elmedex.view.postal.detail.component.graph;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;

public class PsIxGpLine extends BaseViewHolder.BaseItemHolder<PsIxGpLine.LineState> {

    @BindView(R.id.line)
    protected View line;

    public PsIxGpLine (LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater, viewGroup, R.layout.ps_ix_gp_line);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind (int index, LineState item) {
        super.bind(index, item);

        if (item.visible) {
            line.setVisibility(View.VISIBLE);

            if (item.highlighted) {
                line.setBackgroundResource(R.color.ps_tracking_line);
            } else {
                line.setBackgroundResource(R.color.ps_tracking_line_disable);
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the segment's space in the layout, so the row keeps
            // its size when the line is hidden.
            line.setVisibility(View.INVISIBLE);
        }
    }

    public static class LineState {

        private final boolean visible;
        private final boolean highlighted;

        public LineState (boolean visible, boolean highlighted) {
            this.visible = visible;
            this.highlighted = highlighted;
        }

    }
}
