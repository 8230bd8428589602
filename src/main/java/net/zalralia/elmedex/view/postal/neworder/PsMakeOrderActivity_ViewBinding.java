/*
 * Looks up the views of a PsMakeOrderActivity layout inside the given source view, stores them in
 * the activity's fields and attaches debouncing click listeners that forward to the activity's
 * handler methods. The constructor does every lookup at once, so each referenced id must exist in
 * the layout; a missing one makes the lookup throw. The View fields keep the clickable views so
 * unbind can detach their listeners, and unbind may run only once per binding.
 */
package net.zalralia.elmedex.view.postal.neworder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsMakeOrderActivity_ViewBinding implements Unbinder {
  private PsMakeOrderActivity target;

  private View imgBadgeView;
  private View imgNewsView;
  private View btnConfirmTryView;
  private View btnConfirmView;
  private View btnCloseView;


  public PsMakeOrderActivity_ViewBinding(PsMakeOrderActivity target, View source) {
    this.target = target;

    target.frmBody = Utils.findRequiredView(source, R.id.frmBody, "field 'frmBody'");

    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
            RecyclerView.class);

    target.frmConfirm = Utils.findRequiredView(source, R.id.frmConfirm, "field 'frmConfirm'");

    // imgBadge and imgNews are each stored as an ImageView field and also wired to a click
    // handler, so one lookup serves both, and its description names the field and the method
    // together for the error message.
    View view;
    view = Utils.findRequiredView(source, R.id.imgBadge, "field 'statusBadge' and method 'onimgBadge'");
    target.statusBadge = Utils.castView(view, R.id.imgBadge, "field 'statusBadge'", ImageView.class);
    imgBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onimgBadge();
      }
    });

    view = Utils.findRequiredView(source, R.id.imgNews,
        "field 'noticeBtn' and method 'onimgNews'");
    target.noticeBtn =
        Utils.castView(view, R.id.imgNews, "field 'noticeBtn'", ImageView.class);
    imgNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onimgNews();
      }
    });

    // The three buttons below are not kept on the activity; only their listeners are wired, and
    // the view is held here just so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.btnConfirmTry, "method 'onBtnConfirmTry'");
    btnConfirmTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmTry();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onBtnConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirm();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onBtnClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before nulling the field, so a second unbind call sees null
    // and fails with IllegalStateException instead of silently doing nothing.
    PsMakeOrderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.frmBody = null;
    target.recyclerView = null;
    target.frmConfirm = null;
    target.statusBadge = null;
    target.noticeBtn = null;

    // Removing each listener drops the anonymous class's reference to the target activity, which
    // every listener captured in the constructor.
    imgBadgeView.setOnClickListener(null);
    imgBadgeView = null;
    imgNewsView.setOnClickListener(null);
    imgNewsView = null;
    btnConfirmTryView.setOnClickListener(null);
    btnConfirmTryView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
