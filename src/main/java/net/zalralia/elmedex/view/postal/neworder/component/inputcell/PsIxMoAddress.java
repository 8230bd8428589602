/*
 * Shows one order's address cell: a placeholder until an address exists, then the address line
 * with detail, name and phone fields. bindData copies the AddressInput from getItem().getOrder()
 * into the views and, when item.isValidationEnabled() is true, shows required markers and calls
 * markInvalid. The text watchers copy edits back into that same AddressInput, so the model and the
 * views share one object. An address arrives either from the map screen started by
 * onClickSearchAddress or from the recent-address dialog, whose listener writes the choice through
 * selectAddress.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.common.view.StateViewHelper;
import com.elmedex.linemanshared.data.model.api.GeoAddress;
import com.elmedex.linemanshared.data.model.realms.RecentAddrRealm;
import com.elmedex.linemanshared.data.model.realms.RecentAddressFeature;
import com.elmedex.parcel.features.common.data.AddressInput;

import net.zalralia.elmedex.common.util.PhoneValidator;
import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.dialogs.AddressDialog;
import net.zalralia.elmedex.view.postal.neworder.NewOrderView;
import net.zalralia.elmedex.view.postal.neworder.PsMapActivity;

/**
 * Form cell for one order's address, name and phone. It reads and writes the AddressInput from
 * getItem() and reports failed checks through item.markInvalid.
 */
public class PsIxMoAddress extends BaseViewHolder.BaseItemHolder<NewOrderView> {

    @BindView(R.id.frmSelectAddress)
    protected View frmSelectAddress;

    @BindView(R.id.frmRecentAddress)
    protected View frmRecentAddress;

    @BindView(R.id.txtSelectAddressRequired)
    protected View txtSelectAddressRequired;

    @BindView(R.id.frmInputAddress)
    protected View frmInputAddress;

    @BindView(R.id.txtInputAddress)
    protected TextView txtInputAddress;

    @BindView(R.id.editAddressDetail)
    protected EditText editAddressDetail;

    @BindView(R.id.editName)
    protected EditText editName;

    @BindView(R.id.txtEditNameRequired)
    protected TextView txtEditNameRequired;

    @BindView(R.id.editPhone)
    protected EditText editPhone;

    @BindView(R.id.txtEditPhoneRequired)
    protected TextView txtEditPhoneRequired;

    @BindView(R.id.txtEditPhoneInvalid)
    protected TextView txtEditPhoneInvalid;

    /**
     * Tick icons shown beside a filled name and a valid phone; package-private, unlike the other
     * bound views, and assigned by the binding class in the same package.
     */
    @BindView(R.id.ivNameCorrect)
    ImageView ivNameCorrect;

    @BindView(R.id.ivPhoneCorrect)
    ImageView ivPhoneCorrect;

    /**
     * Switches between the select-address placeholder and the input form; configured in the
     * constructor and toggled in bindData.
     */
    private StateViewHelper viewSwitcher;

    /**
     * One listener serves every dialog this cell opens; each callback dismisses the dialog itself
     * before acting.
     */
    private AddressDialog.AddressDialogListener dialogListener = new AddressDialog.AddressDialogListener() {
        @Override
        public void onRecentAddressSelected(AddressDialog dialog, RecentAddrRealm address) {
            dialog.dismiss();
            // Copies the chosen recent address, memo, coordinates, place id and name into the item
            // in a single call.
            getItem().selectAddress(
                    address.getAddress(),
                    address.getAddressMemo(),
                    address.getLat(),
                    address.getLng(),
                    address.getPlaceId(),
                    address.getName());
        }

        @Override
        public void onClearAddress(AddressDialog dialog) {
            dialog.dismiss();
            // Passing all nulls leaves getAddress() null, so once the cell is rebound bindData
            // shows the placeholder again and, with validation on, the address-required message.
            getItem().selectAddress(null, null, null, null, null,null);
        }

        @Override
        public void onDismissed(AddressDialog dialog) {
            dialog.dismiss();
        }
    };

    public PsIxMoAddress(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.ps_ix_mo_address);
        // Binding must come before the StateViewHelper setup and bindListeners, which rely on
        // itemView's children and the bound EditText fields.
        ButterKnife.bind(this, itemView);

        viewSwitcher = new StateViewHelper(itemView);
        viewSwitcher.setPlaceholder(R.id.frmSelectAddress);
        viewSwitcher.setContent(R.id.frmInput);
        bindListeners();
    }

    private void bindListeners(){
        // These checks run on focus loss rather than on every keystroke, so the tick icons update
        // when the user leaves a field.
        editName.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));
        editPhone.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
    }

    private void onNameFocusChanged(View v, boolean hasFocus){
        if (!hasFocus){
            String name = editName.getText().toString();
            validateName(name,ivNameCorrect);
        }
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus){
        if (!hasFocus){
            String phone = editPhone.getText().toString();
            validatePhone(phone,ivPhoneCorrect);
        }
    }

    /**
     * Any non-empty name counts as valid; only the icon changes, and no message is shown here.
     */
    private void validateName(String text , ImageView view){
        if (StringUtils.isNotEmpty(text)){
            setValidIconVisible(view,true);
        }else {
            setValidIconVisible(view,false);
        }
    }

    /**
     * Three outcomes: a valid phone shows the tick and hides the error, a non-empty invalid phone
     * hides the tick and shows the error, and an empty phone hides both, leaving the empty case to
     * the required message set in bindData.
     */
    private void validatePhone(String phone,ImageView view) {

        if (StringUtils.isNotEmpty(phone)) {
            if (PhoneValidator.isValid(phone)) {
                setValidIconVisible(view,true);
                txtEditPhoneInvalid.setVisibility(View.GONE);
            } else {
                setValidIconVisible(view,false);
                txtEditPhoneInvalid.setVisibility(View.VISIBLE);
            }
        } else {
            setValidIconVisible(view,false);
            txtEditPhoneInvalid.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout, so the fields do not shift
     * when the tick appears.
     */
    private void setValidIconVisible(View view, Boolean isShow){
        if (isShow){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindData(int pos, NewOrderView item) {

        // addrInput is the live model object that onEditName, onEditPhone and onEditAddressDetail
        // write to, so the setText calls below pass back through those watchers.
        AddressInput addrInput = getItem().getOrder();

        if (addrInput.getAddress() == null) {
            viewSwitcher.showPlaceholder();
        } else {
            viewSwitcher.showContent();
            // A different address means a new place was picked, so the address line is updated.
            // Both branches restore the stored detail. Both edits fire onEditAddressDetail, which
            // writes the field back to the model.
            if (!TextUtils.equals(txtInputAddress.getText().toString(), addrInput.getAddress())) {
                txtInputAddress.setText(addrInput.getAddress());
                editAddressDetail.setText(addrInput.getAddressDetail());
            } else {
                editAddressDetail.setText(addrInput.getAddressDetail());
            }
            // Setting text fires onEditName and onEditPhone; their isChanged check keeps a value
            // equal to the stored one from calling notifyChanged again.
            editName.setText(addrInput.getName());
            editPhone.setText(addrInput.getPhone());
        }

        // Each failing check calls markInvalid with the same pos, so a cell missing its address,
        // name and phone calls it three times in one bind.
        if (item.isValidationEnabled() && addrInput.getAddress() == null) {
            txtSelectAddressRequired.setVisibility(View.VISIBLE);
            item.markInvalid(pos);
        } else {
            txtSelectAddressRequired.setVisibility(View.INVISIBLE);
        }

        // The required check reads the model, while the else branch's tick check reads the
        // EditText; with no address the EditTexts are not refreshed above, so they still hold
        // whatever text they last had.
        if (item.isValidationEnabled() && StringUtils.isEmpty(addrInput.getName())) {
            txtEditNameRequired.setVisibility(View.VISIBLE);
            item.markInvalid(pos);
            setValidIconVisible(ivNameCorrect,false);
        } else {
            txtEditNameRequired.setVisibility(View.INVISIBLE);
            validateName(editName.getText().toString(),ivNameCorrect);
        }

        // Same pattern as the name: an empty stored phone shows the required text and hides the
        // tick; otherwise validatePhone decides the tick and the invalid message from the
        // EditText's text.
        if (item.isValidationEnabled() && StringUtils.isEmpty(addrInput.getPhone())) {
            txtEditPhoneRequired.setVisibility(View.VISIBLE);
            item.markInvalid(pos);
            setValidIconVisible(ivPhoneCorrect,false);
        } else {
            txtEditPhoneRequired.setVisibility(View.INVISIBLE);
            validatePhone(editPhone.getText().toString(),ivPhoneCorrect);
        }

        // The click listener is reassigned on every bind, replacing the previous one, and is set
        // only while the feature is enabled.
        if (RecentAddressFeature.isEnabled()) {
            frmRecentAddress.setVisibility(View.VISIBLE);
            frmRecentAddress.setOnClickListener(v -> showRecentAddressDialog(v));
        } else {
            frmRecentAddress.setVisibility(View.GONE);
        }
    }

    private void showRecentAddressDialog(View v) {
        // Shown through the activity's support fragment manager with a null tag; the dialog
        // reports back through dialogListener.
        AddressDialog.Creator.create(dialogListener).show(getActivity().getSupportFragmentManager(), null);
    }

    @OnTextChanged(value = R.id.editAddressDetail, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEditAddressDetail(Editable s) {
        // Concatenating with an empty string turns the Editable into a String.
        String text = s + "";
        // Writes only on a real change; unlike name and phone, a detail edit does not call
        // notifyChanged.
        if (StringUtils.isChanged(text, getItem().getOrder().getAddressDetail())) {
            getItem().getOrder().setAddressDetail(text);
        }
    }

    @OnTextChanged(value = R.id.editName, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEditName(Editable s) {
        String text = s + "";
        if (StringUtils.isChanged(text, getItem().getOrder().getName())) {
            getItem().getOrder().setName(text);
            getItem().notifyChanged(1);
        }
        // The required message is hidden as soon as text appears, but only bindData shows it
        // again.
        if (StringUtils.isNotEmpty(text)) {
            txtEditNameRequired.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(value = R.id.editPhone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEditPhone(Editable s) {
        String text = s + "";
        if (StringUtils.isChanged(text, getItem().getOrder().getPhone())) {
            getItem().getOrder().setPhone(text);
            getItem().notifyChanged(2);
        }
        if (StringUtils.isNotEmpty(text)) {
            txtEditPhoneRequired.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.frmSelectAddress, R.id.frmInputAddress })
    public void onClickSearchAddress() {
        // Both the placeholder and the filled address line open the map screen, passing this
        // cell's ref id.
        Intent intent = new Intent(getContext(), PsMapActivity.class);
        intent.putExtra("intent_order_type", 0);
        intent.putExtra("intent_ref_id", getItem().getRefId());
        // When an address is ready its current location is passed so the map starts from it;
        // latitude and longitude are stored as strings and must parse as doubles here, or
        // parseDouble throws NumberFormatException.
        if (getItem().isAddressReady()) {
            GeoAddress geoAddress = new GeoAddress();
            geoAddress.setAddress(getItem().getOrder().getAddress());
            geoAddress.setLatitude(Double.parseDouble(getItem().getOrder().getLatitude()));
            geoAddress.setLongitude(Double.parseDouble(getItem().getOrder().getLongitude()));
            geoAddress.setPlaceId(getItem().getOrder().getPlaceId());
            intent.putExtra("intent_from_to_data", geoAddress);
        }
        // startActivity returns no result to this holder; this class does not read the chosen
        // address back from the map screen.
        getContext().startActivity(intent);
    }
}
