/*
 * Wires the package holder to its layout. Six fields are looked up as required views of the
 * expected types. Four tappable views (price popup, courier popup, package-count frame and courier
 * frame) get click listeners that call the matching holder methods. Those four views are kept here
 * rather than on the holder, so unbind can remove their listeners after clearing the holder's
 * fields.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsIxMoPackage_ViewBinding implements Unbinder {
  private PsIxMoPackage target;

  private View txtPricePopupView;
  private View txtCourierPopupView;
  private View frmPackageCountView;
  private View frmCourierView;

  public PsIxMoPackage_ViewBinding(final PsIxMoPackage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has a different type.
    target.txtPackageCount = Utils.findRequiredViewAsType(source, R.id.txtPackageCount, "field 'txtPackageCount'", LmTextView.class);
    target.imgArrowPackageCount = Utils.findRequiredViewAsType(source, R.id.imgArrowPackageCount, "field 'imgArrowPackageCount'", ImageView.class);
    target.txtPackageCountRequired = Utils.findRequiredViewAsType(source, R.id.txtPackageCountRequired, "field 'txtPackageCountRequired'", LmTextView.class);
    target.txtCourier = Utils.findRequiredViewAsType(source, R.id.txtCourier, "field 'txtCourier'", LmTextView.class);
    target.imgArrowCourier = Utils.findRequiredViewAsType(source, R.id.imgArrowCourier, "field 'imgArrowCourier'", ImageView.class);
    target.txtCourierRequired = Utils.findRequiredViewAsType(source, R.id.txtCourierRequired, "field 'txtCourierRequired'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.txtPricePopup, "method 'onTxtPrice'");
    txtPricePopupView = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a quick double
    // tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCourierPopup, "method 'onTxtCourier'");
    txtCourierPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtCourier();
      }
    });
    // The local view variable is reused for each lookup, and a field here keeps each reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.frmPackageCount, "method 'onFrmPackageCount'");
    frmPackageCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFrmPackageCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.frmCourier, "method 'onFrmCourier'");
    frmCourierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFrmCourier();
      }
    });
  }

  @Override
  public void unbind() {
    PsIxMoPackage target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPackageCount = null;
    target.imgArrowPackageCount = null;
    target.txtPackageCountRequired = null;
    target.txtCourier = null;
    target.imgArrowCourier = null;
    target.txtCourierRequired = null;

    // Clearing the listeners stops taps on the layout from calling into the unbound holder.
    txtPricePopupView.setOnClickListener(null);
    txtPricePopupView = null;
    txtCourierPopupView.setOnClickListener(null);
    txtCourierPopupView = null;
    frmPackageCountView.setOnClickListener(null);
    frmPackageCountView = null;
    frmCourierView.setOnClickListener(null);
    frmCourierView = null;
  }
}
