/*
 * Assigns TipsActivity's four view fields from the source view and sends close-button clicks to
 * onCloseClicked through a debouncing listener. unbind reverses this. It throws if called a second
 * time.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TipsActivity_ViewBinding implements Unbinder {
    private TipsActivity target;

    private View closeButtonView;

    public TipsActivity_ViewBinding(final TipsActivity target, View source) {
        this.target = target;

        View view;
        target.mTipsImage = Utils.findRequiredViewAsType(source, R.id.tips_image_imageView, "field 'mTipsImage'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tips_title_textView, "field 'mTitleTextView'", LmTextView.class);
        target.mDescTextView = Utils.findRequiredViewAsType(source, R.id.tips_desc_textView, "field 'mDescTextView'", LmTextView.class);
        target.mExtraNoticeRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.tips_extraNoticeRoot_linearLayout, "field 'mExtraNoticeRootLinearLayout'", LinearLayout.class);
        // The close button has no field in the activity; the reference is kept only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.tips_close_imageButton, "method 'onCloseClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClicked();
            }
        });
    }

    /**
     * Nulls the target before clearing the fields and the listener, so a repeated call fails at
     * the check above.
     */
    @Override
    public void unbind() {
        TipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsImage = null;
        target.mTitleTextView = null;
        target.mDescTextView = null;
        target.mExtraNoticeRootLinearLayout = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
