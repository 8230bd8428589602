/*
 * Binds a goods row of InputMenuAdapter. It looks up the name field, the minus and plus buttons
 * and the count label, and routes both buttons to the holder's onClick. It also reads two colours
 * and a prompt string from the row's resources. unbind clears the view fields and detaches both
 * click listeners, so the views stop calling into the holder.
 */
package net.zalralia.elmedex.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class InputMenuAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
    private InputMenuAdapter.GoodsViewHolder target;

    private View minusView;
    private View plusView;

    public InputMenuAdapter$GoodsViewHolder_ViewBinding(final InputMenuAdapter.GoodsViewHolder target, View source) {
        this.target = target;

        View view;
        target.itemNameEdt = Utils.findRequiredViewAsType(source, R.id.menuItem_name_editText, "field 'itemNameEdt'", LmEditText.class);
        // The same view is stored in minusBtn and also gets the click listener; castView throws if
        // it is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.menuItem_minus_imgBtn, "field 'minusBtn' and method 'onClick'");
        target.minusBtn = Utils.castView(view, R.id.menuItem_minus_imgBtn, "field 'minusBtn'", ImageButton.class);
        minusView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so rapid taps on minus and plus do not both fire at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menuItem_plus_imgBtn, "field 'plusBtn' and method 'onClick'");
        target.plusBtn = Utils.castView(view, R.id.menuItem_plus_imgBtn, "field 'plusBtn'", ImageButton.class);
        plusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.menuItem_number_tv, "field 'numberTv'", LmTextView.class);

        // The colours and the string come from the row view's context, so they follow that
        // context's theme and locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.color14 = ContextCompat.getColor(context, R.color.color14);
        target.color16 = ContextCompat.getColor(context, R.color.color16);
        target.input_item_first = res.getString(R.string.input_item_first);
    }

    @Override
    public void unbind() {
        InputMenuAdapter.GoodsViewHolder target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemNameEdt = null;
        target.minusBtn = null;
        target.plusBtn = null;
        target.numberTv = null;

        // Removing the listeners drops the anonymous classes' references to the holder.
        minusView.setOnClickListener(null);
        minusView = null;
        plusView.setOnClickListener(null);
        plusView = null;
    }
}
