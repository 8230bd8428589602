/*
 * Binds the order memo row. A non-empty memo shows the memo text and hides the hint; otherwise the
 * hint shows. Whichever view is visible goes to bindTextInput with the memo title and row
 * position.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.FormData;

import net.zalralia.elmedex.fragments.fromto.BaseFromToFragment;

public class DeliveryMemoHolder extends BaseFromToViewHolder {
    @BindView(R.id.memo_detail_textView)                 public LmTextView memoTextView;
    @BindView(R.id.memo_detailHint_textView)             public LmTextView memoHintTextView;

    @BindView(R.id.memo_root_relativeLayout)             RelativeLayout mMemoRootRelativeLayout;

    public DeliveryMemoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(BaseFromToFragment fragment, FormData data, int position) {
        // A null memo is handled like an empty one and takes the hint branch.
        if (data.getOrderMemo() != null && !data.getOrderMemo().isEmpty()) {
            memoHintTextView.setVisibility(View.GONE);
            memoTextView.setVisibility(View.VISIBLE);

            bindTextInput(fragment, memoTextView, fragment.getString(R.string.quick_deliverymemo), position);
        }
        else {
            memoHintTextView.setVisibility(View.VISIBLE);
            memoTextView.setVisibility(View.GONE);

            bindTextInput(fragment, memoHintTextView, fragment.getString(R.string.quick_deliverymemo), position);
        }
        // This runs in both branches, so an empty memo also clears text left in the hidden memo
        // view by an earlier bind of this recycled row.
        memoTextView.setText(data.getOrderMemo());
    }
}
