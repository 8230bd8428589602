/*
 * Attaches the memo holder's views and detaches them again. The constructor looks up each view by
 * id and stores it in the holder, and unbind drops the holder reference before nulling the same
 * fields.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class DeliveryMemoHolder_ViewBinding implements Unbinder {
    private DeliveryMemoHolder holder;

    public DeliveryMemoHolder_ViewBinding(DeliveryMemoHolder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType throws if the id is missing or the view has another class, and
        // the quoted text names the field in that error.
        holder.memoTextView = Utils.findRequiredViewAsType(source, R.id.memo_detail_textView, "field 'memoTextView'", LmTextView.class);
        holder.memoHintTextView = Utils.findRequiredViewAsType(source, R.id.memo_detailHint_textView, "field 'memoHintTextView'", LmTextView.class);

        holder.mMemoRootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.memo_root_relativeLayout, "field 'mMemoRootRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DeliveryMemoHolder holder = this.holder;
        // A second unbind finds the reference already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.memoTextView = null;
        holder.memoHintTextView = null;

        holder.mMemoRootRelativeLayout = null;
    }
}
