/*
 * Fills the fragment's view fields from its inflated layout and wires the retry and how-to views
 * to its click methods; unbind undoes both and may run only once.
 */
package net.zalralia.elmedex.view.postal.compareprice;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsPriceMeasureFragment_ViewBinding implements Unbinder {
  private PsPriceMeasureFragment target;

  private View viewTxtRetry;

  private View viewTxtHow;

  @UiThread
  public PsPriceMeasureFragment_ViewBinding(final PsPriceMeasureFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view has
    // another type, so a layout mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.seekSize = Utils.findRequiredViewAsType(source, R.id.seekSize, "field 'seekSize'", SeekBar.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
    target.seekWeight = Utils.findRequiredViewAsType(source, R.id.seekWeight, "field 'seekWeight'", SeekBar.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txtWeight, "field 'txtWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtRetry, "method 'onClickRetry'");
    viewTxtRetry = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, so a quick
    // double tap on retry triggers onClickRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtHow, "method 'onTxtHow'");
    viewTxtHow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtHow();
      }
    });
  }

  @Override
  public void unbind() {
    PsPriceMeasureFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.seekSize = null;
    target.txtSize = null;
    target.seekWeight = null;
    target.txtWeight = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    viewTxtRetry.setOnClickListener(null);
    viewTxtRetry = null;
    viewTxtHow.setOnClickListener(null);
    viewTxtHow = null;
  }
}
