/*
 * Looks up the toolbar title view in the given view tree, stores it in the activity's mTitleTv
 * field, and clears that field again on unbind.
 */
package net.zalralia.elmedex.activities.lan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class LanBoardBaseActivity_ViewBinding implements Unbinder {
    private LanBoardBaseActivity target;

    public LanBoardBaseActivity_ViewBinding(LanBoardBaseActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view found is not an LmTextView.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_textView, "field 'mTitleTv'", LmTextView.class);
    }

    @Override
    public void unbind() {
        LanBoardBaseActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
    }
}
