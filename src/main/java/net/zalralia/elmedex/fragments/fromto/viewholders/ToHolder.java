/*
 * Drives one list row that shows an address and, once an address is present, reveals a second
 * section with address detail, name, phone and line fields. bind stores the form and its position,
 * fills the fields, switches between the empty prompt and the filled section, wires the pickers,
 * then recomputes which clear buttons show. The two text watchers keep the name and phone clear
 * buttons, and the contact picker section, in step with typing. A clear button writes a marker
 * into the stored form and usually posts an InputFormBus event on the default EventBus, so bind
 * must run before any clear click.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.realms.RecentAddressFeature;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.common.util.PhoneValidator;
import net.zalralia.elmedex.fragments.fromto.BaseFromToFragment;
import net.zalralia.elmedex.widgets.LmContactEditText;

/**
 * The constructor dereferences nameEditText right after super(itemView), so the annotated view
 * fields must already be bound when that call returns.
 */
public class ToHolder extends BaseFromToViewHolder {

    // Common
    @BindView(R.id.to_root_relativeLayout)
    public RelativeLayout rootRelativeLayout;
    @BindView(R.id.to_secondaryRoot_linearLayout)
    public LinearLayout secondaryRootRelativeLayout;

    // Primary section
    @BindView(R.id.to_address_textView)
    public LmTextView addrTextView;
    @BindView(R.id.to_empty_textView)
    public LmTextView emptyTextView;
    @BindView(R.id.to_emptyArrow_imageView)
    public ImageView emptyArrowImageView;

    // Secondary section
    @BindView(R.id.recent_hyper_link)
    LmTextView btnRecentAddress;

    @BindView(R.id.to_name_editText)
    public LmContactEditText nameEditText;
    @BindView(R.id.to_nameClear_imageButton)
    public ImageButton nameClearImageButton;
    @BindView(R.id.to_phone_editText)
    public LmEditText phoneEditText;
    @BindView(R.id.to_phoneClear_imageButton)
    public ImageButton phoneClearImageButton;
    @BindView(R.id.to_addressDetails_textView)
    public LmTextView addrDetailTextView;
    @BindView(R.id.to_addressDetailsClear_imageButton)
    public ImageButton addrDetailClearImageButton;
    @BindView(R.id.to_line_textView)
    public LmTextView lineIdTextView;
    @BindView(R.id.to_lineClear_imageButton)
    public ImageButton lineClearImageButton;
    @BindView(R.id.to_lineNotice_textView)
    public LmTextView lineNoticeTextView;

    @BindView(R.id.to_contactsRoot_linearLayout)
    public LinearLayout contactRootLinearLayout;

    @BindView(R.id.to_contacts_button)
    public LmButton contactButton;

    @BindView(R.id.to_contacts_line1)
    View mContactLineView1;

    @BindView(R.id.to_contacts_line2)
    View mContactLineView2;

    /**
     * Each text change re-runs updateNameVisibility, so typing a first character hides the contact
     * section and shows the clear button, and deleting back to empty reverses that.
     */
    TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNameVisibility();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Only toggles the phone clear button; the contact section depends on the name field alone.
     */
    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePhoneClearVisibility();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Snapshot from the latest bind, read by onClearButtonClicked and sent in the posted event; it
     * is replaced on every rebind, so a click always acts on the row's current form.
     */
    FormData formData;
    int position;

    public ToHolder(View itemView) {
        super(itemView);
        // Any exception from the removal calls is swallowed, so construction always reaches the
        // two add calls below.
        try {
            nameEditText.removeTextChangedListener(nameTextWatcher);
            phoneEditText.removeTextChangedListener(nameTextWatcher);
        } catch (Exception ignore) {

        }
        nameEditText.addTextChangedListener(nameTextWatcher);
        phoneEditText.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public void bind(BaseFromToFragment baseFromToFragment, FormData formData, int position) {
        this.formData = formData;
        this.position = position;

        // Address
        setFieldText(addrTextView, formData.getAddress());
        // A null or empty address, for example "", selects the empty state: the prompt and arrow
        // show, the second section hides and the enabled root acts as the tap target.
        if (formData.getAddress() == null || formData.getAddress().isEmpty()){
            addrDetailTextView.setVisibility(View.GONE);
            secondaryRootRelativeLayout.setVisibility(View.GONE);
            rootRelativeLayout.setEnabled(true);
            emptyTextView.setVisibility(View.VISIBLE);
            emptyArrowImageView.setVisibility(View.VISIBLE);
        } else {
            // With an address present, the prompt hides and the detail, name, phone and line
            // fields are filled before their pickers are wired.
            addrDetailTextView.setVisibility(View.VISIBLE);
            secondaryRootRelativeLayout.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            emptyArrowImageView.setVisibility(View.GONE);
            setFieldText(addrDetailTextView, formData.getAddressDetail());

            // User info
            setFieldText(nameEditText,  formData.getName());
            // Stored phone is passed through PhoneValidator.formatPhone for display, so the field may
            // not match the raw stored value.
            setFieldText(phoneEditText, PhoneValidator.formatPhone(formData.getPhone()));

            // LINE Info
            setFieldText(lineIdTextView, formData.getLineName());

            // Bind event
            setupEditText(nameEditText);
            setupEditText(phoneEditText);
            bindAddressPicker(baseFromToFragment, addrTextView, formData, position);
            bindContactPicker(baseFromToFragment, contactButton, position);
            bindTextInput(baseFromToFragment, addrDetailTextView, baseFromToFragment.getString(R.string.addressdetail_title), position);
            bindLinePicker(baseFromToFragment, lineIdTextView, position);
            // The root is disabled here, yet the address picker is still bound to it on the next
            // line in both branches.
            rootRelativeLayout.setEnabled(false);
        }
        bindAddressPicker(baseFromToFragment, rootRelativeLayout, formData, position);

        // Clear buttons
        updateAddressDetailClearVisibility();
        updateNameVisibility();
        updatePhoneClearVisibility();
        updateLineVisibility();

        nameEditText.setPosition(position);
        // INVISIBLE keeps the link's layout space when the feature is off, unlike GONE, so the row
        // does not shift; the listener receives this bind's form and position.
        if (RecentAddressFeature.isEnabled()) {
            btnRecentAddress.setVisibility(View.VISIBLE);
            btnRecentAddress.setOnClickListener(new RecentAddressClickListener(baseFromToFragment,
                    this.formData , this.position));
        } else {
            btnRecentAddress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Address detail and line clears always post the event. Name and phone clears also empty the
     * field and request focus, but they post only when the field was not focused before the click.
     */
    @OnClick({R.id.to_addressDetailsClear_imageButton, R.id.to_lineClear_imageButton, R.id.to_nameClear_imageButton, R.id.to_phoneClear_imageButton})
    public void onClearButtonClicked(View clickedView) {
        // "{*clear*}" marks a field as cleared in the form data
        switch (clickedView.getId()) {
            case R.id.to_addressDetailsClear_imageButton:
                formData.setAddressDetail("{*clear*}");
                break;
            case R.id.to_lineClear_imageButton:
                formData.setLineId("{*clear*}");
                formData.setLineName("{*clear*}");
                break;
            case R.id.to_nameClear_imageButton:
                formData.setName("{*clear*}");
                // Focus is read before requestFocus, which would otherwise make hasFocus true.
                // Emptying the text also fires the name watcher, which shows the contact section
                // again.
                boolean isFocused =  nameEditText.hasFocus();
                nameEditText.setText("");
                nameEditText.requestFocus();
                if (isFocused){
                    return;
                }
                break;
            case R.id.to_phoneClear_imageButton:
                formData.setPhone("{*clear*}");
                isFocused =  phoneEditText.hasFocus();
                phoneEditText.setText("");
                phoneEditText.requestFocus();
                if (isFocused){
                    return;
                }
                break;
            // Any other id posts the event with the form unchanged.
            default:

                break;
        }
        // The event carries the row position with the form so the receiver can tell which row
        // changed.
        EventBus.getDefault().post(new InputFormBus(formData, position));

    }

    /**
     * Shows the clear button only when the detail text is non-empty; with no watcher on this
     * field, it runs only from bind.
     */
    private void updateAddressDetailClearVisibility() {
        if (addrDetailTextView.getText().toString().isEmpty()) {
            addrDetailClearImageButton.setVisibility(View.GONE);
        } else {
            addrDetailClearImageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty name shows the contact section and its two divider lines and hides the clear button; a
     * non-empty name such as "A" does the reverse.
     */
    private void updateNameVisibility() {
        if (nameEditText.getText().toString().isEmpty()) {
            nameClearImageButton.setVisibility(View.GONE);
            contactRootLinearLayout.setVisibility(View.VISIBLE);
            mContactLineView1.setVisibility(View.VISIBLE);
            mContactLineView2.setVisibility(View.VISIBLE);
        } else {
            nameClearImageButton.setVisibility(View.VISIBLE);
            contactRootLinearLayout.setVisibility(View.GONE);
            mContactLineView1.setVisibility(View.GONE);
            mContactLineView2.setVisibility(View.GONE);
        }
    }

    private void updatePhoneClearVisibility() {
        if (phoneEditText.getText().toString().isEmpty()) {
            phoneClearImageButton.setVisibility(View.GONE);
        } else {
            phoneClearImageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The clear button and the notice always share one visibility, both shown only when the line
     * field has text.
     */
    private void updateLineVisibility() {
        if (lineIdTextView.getText().toString().isEmpty()) {
            lineClearImageButton.setVisibility(View.GONE);
            lineNoticeTextView.setVisibility(View.GONE);
        } else {
            lineClearImageButton.setVisibility(View.VISIBLE);
            lineNoticeTextView.setVisibility(View.VISIBLE);
        }
    }
}
