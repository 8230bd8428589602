/*
 * Connects TxCouponActivity's views to its fields and handlers: the constructor looks up each
 * required view in the given root, stores it on the activity, and routes text changes to onEdit
 * and clicks on apply, reset and close to onClick. It keeps its own references to those views and
 * listeners so that unbind can detach them and null the activity's fields. unbind may be called
 * once per binding.
 */
package net.zalralia.elmedex.view.taxi.summary.subview.coupon;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;

public class TxCouponActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private TxCouponActivity target;

    private View editTextView;
    private TextWatcher editTextWatcher;
    private View applyView;
    private View resetView;
    private View closeView;

    public TxCouponActivity_ViewBinding(final TxCouponActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.tx_coupon_edit_text, "field 'editText' and method 'onEdit'");
        target.editText = Utils.castView(view, R.id.tx_coupon_edit_text, "field 'editText'", LmEditText.class);
        editTextView = view;
        // Only afterTextChanged does work, passing the edited text to onEdit; the other two
        // callbacks are empty.
        editTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onEdit(editable);
            }
        };
        ((TextView) view).addTextChangedListener(editTextWatcher);
        view = Utils.findRequiredView(source, R.id.tx_coupon_apply, "field 'apply' and method 'onClick'");
        target.apply = Utils.castView(view, R.id.tx_coupon_apply, "field 'apply'", LinearLayout.class);
        applyView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTxCouponReset, "field 'ivTxCouponReset' and method 'onClick'");
        target.ivTxCouponReset = Utils.castView(view, R.id.ivTxCouponReset, "field 'ivTxCouponReset'", ImageView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close icon has no field on the activity; only its click is wired.
        view = Utils.findRequiredView(source, R.id.tx_close_icon, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TxCouponActivity target = this.target;
        // A second unbind throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.apply = null;
        target.ivTxCouponReset = null;

        ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
        editTextWatcher = null;
        editTextView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
