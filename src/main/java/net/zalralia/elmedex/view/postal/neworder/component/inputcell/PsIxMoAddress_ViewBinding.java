/*
 * Wires PsIxMoAddress's annotated fields and handlers to views found in the inflated source view,
 * and undoes that wiring in unbind. The constructor looks up each required view and stores it on
 * the target. For views that get handlers, it also keeps its own reference plus the listener, so
 * unbind can detach exactly what it attached. Clicks go through DebouncingOnClickListener, and
 * text changes through TextWatchers that forward only afterTextChanged; unbind may run once, and a
 * second call throws.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxMoAddress_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is what marks the bindings as released.
   */
  private PsIxMoAddress target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it detaches
   * listeners from these views.
   */
  private View frmSelectAddressView;

  private View frmInputAddressView;

  private View editAddressDetailView;

  private TextWatcher editAddressDetailWatcher;

  private View editNameView;

  private TextWatcher editNameWatcher;

  private View editPhoneView;

  private TextWatcher editPhoneWatcher;

  public PsIxMoAddress_ViewBinding(final PsIxMoAddress target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout; the description string only
    // feeds that error message.
    target.frmRecentAddress = Utils.findRequiredView(source, R.id.frmRecentAddress, "field 'frmRecentAddress'");
    View view;
    // Both address frames route to the same onClickSearchAddress handler.
    view = Utils.findRequiredView(source, R.id.frmSelectAddress, "field 'frmSelectAddress' and method 'onClickSearchAddress'");
    target.frmSelectAddress = view;
    frmSelectAddressView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not open the map screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchAddress();
      }
    });
    target.txtSelectAddressRequired = Utils.findRequiredView(source, R.id.txtSelectAddressRequired, "field 'txtSelectAddressRequired'");
    view = Utils.findRequiredView(source, R.id.frmInputAddress, "field 'frmInputAddress' and method 'onClickSearchAddress'");
    target.frmInputAddress = view;
    frmInputAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchAddress();
      }
    });
    target.txtInputAddress = Utils.findRequiredViewAsType(source, R.id.txtInputAddress, "field 'txtInputAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editAddressDetail, "field 'editAddressDetail' and method 'onEditAddressDetail'");
    // castView checks the found view against EditText and fails, naming the field, if it is
    // another type.
    target.editAddressDetail = Utils.castView(view, R.id.editAddressDetail, "field 'editAddressDetail'", EditText.class);
    editAddressDetailView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
    // onEditAddressDetail; the other two methods exist only because the interface requires them.
    editAddressDetailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onEditAddressDetail(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editAddressDetailWatcher);
    view = Utils.findRequiredView(source, R.id.editName, "field 'editName' and method 'onEditName'");
    target.editName = Utils.castView(view, R.id.editName, "field 'editName'", EditText.class);
    editNameView = view;
    editNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onEditName(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editNameWatcher);
    target.txtEditNameRequired = Utils.findRequiredViewAsType(source, R.id.txtEditNameRequired, "field 'txtEditNameRequired'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editPhone, "field 'editPhone' and method 'onEditPhone'");
    target.editPhone = Utils.castView(view, R.id.editPhone, "field 'editPhone'", EditText.class);
    editPhoneView = view;
    editPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onEditPhone(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editPhoneWatcher);
    target.txtEditPhoneRequired = Utils.findRequiredViewAsType(source, R.id.txtEditPhoneRequired, "field 'txtEditPhoneRequired'", TextView.class);
    target.txtEditPhoneInvalid = Utils.findRequiredViewAsType(source, R.id.txtEditPhoneInvalid, "field 'txtEditPhoneInvalid'", TextView.class);
    // The tick icons have no handlers, so only the fields are set and nothing needs detaching
    // later.
    target.ivNameCorrect = Utils.findRequiredViewAsType(source, R.id.ivNameCorrect, "field 'ivNameCorrect'", ImageView.class);
    target.ivPhoneCorrect = Utils.findRequiredViewAsType(source, R.id.ivPhoneCorrect, "field 'ivPhoneCorrect'", ImageView.class);
  }

  @Override
  public void unbind() {
    PsIxMoAddress target = this.target;
    // Guards against a second unbind; target is copied to a local first so its fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.frmRecentAddress = null;
    target.frmSelectAddress = null;
    target.txtSelectAddressRequired = null;
    target.frmInputAddress = null;
    target.txtInputAddress = null;
    target.editAddressDetail = null;
    target.editName = null;
    target.txtEditNameRequired = null;
    target.editPhone = null;
    target.txtEditPhoneRequired = null;
    target.txtEditPhoneInvalid = null;
    target.ivNameCorrect = null;
    target.ivPhoneCorrect = null;

    // Listeners are removed from the views themselves, which may outlive this binding, before the
    // stored references are released.
    frmSelectAddressView.setOnClickListener(null);
    frmSelectAddressView = null;
    frmInputAddressView.setOnClickListener(null);
    frmInputAddressView = null;
    ((TextView) editAddressDetailView).removeTextChangedListener(editAddressDetailWatcher);
    editAddressDetailWatcher = null;
    editAddressDetailView = null;
    ((TextView) editNameView).removeTextChangedListener(editNameWatcher);
    editNameWatcher = null;
    editNameView = null;
    ((TextView) editPhoneView).removeTextChangedListener(editPhoneWatcher);
    editPhoneWatcher = null;
    editPhoneView = null;
  }
}
