/*
 * Renders a text row of the tracking graph with a connector line beside it. bind sets the text,
 * picks the text colour from highlighted and, when showLine is set, colours the line from active.
 * The two flags are independent, so highlighted text can sit beside a disabled-colour line.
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

public class PsIxGpText3 extends BaseViewHolder.BaseItemHolder<PsIxGpText3.TextState> {

    @BindView(R.id.line)
    protected View line;
    @BindView(R.id.txt)
    protected TextView txt;

    public PsIxGpText3 (LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater, viewGroup, R.layout.ps_ix_gp_text3);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind (int index, TextState item) {
        super.bind(index, item);

        txt.setText(item.text);

        if (item.highlighted) {
            // Highlighted text uses ps_tracking_line_sub, a different colour resource from the
            // ps_tracking_line used for an active line.
            txt.setTextColor(getContext().getColor(R.color.ps_tracking_line_sub));
        } else {
            txt.setTextColor(getContext().getColor(R.color.ps_tracking_line_disable));
        }

        if (item.showLine) {
            line.setVisibility(View.VISIBLE);

            if (item.active) {
                line.setBackgroundResource(R.color.ps_tracking_line);
            } else {
                line.setBackgroundResource(R.color.ps_tracking_line_disable);
            }
        } else {
            // INVISIBLE keeps the line's space, and active has no effect in this case.
            line.setVisibility(View.INVISIBLE);
        }
    }

    public static class TextState {

        private final String text;
        private final boolean showLine;
        private final boolean highlighted;
        private final boolean active;

        public TextState (String text, boolean showLine, boolean highlighted, boolean active) {
            this.text = text;
            this.showLine = showLine;
            this.highlighted = highlighted;
            this.active = active;
        }

    }
}
