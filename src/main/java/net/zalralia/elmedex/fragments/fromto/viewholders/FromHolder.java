/*
 * Binds the from-address block of the form and turns its clear buttons into form updates. bind
 * copies the address, detail, name, phone and LINE values from FormData into the views, wires the
 * pickers and saves the FormData and position. onClearButtonClicked later marks the tapped field
 * in that saved FormData and posts an InputFormBus event on the default EventBus. Two text
 * watchers keep the name and phone clear buttons in step with typing, while the detail and LINE
 * clear buttons refresh only when bind runs.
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

public class FromHolder extends BaseFromToViewHolder {
    @BindView(R.id.from_address_textView)                public LmTextView addrTextView;
    @BindView(R.id.from_addressDetails_textView)         public LmTextView addrDetailTextView;
    @BindView(R.id.from_name_editText)                   public LmContactEditText nameEditText;
    @BindView(R.id.from_phone_editText)                  public LmEditText phoneEditText;
    @BindView(R.id.from_line_textView)                   public LmTextView lineIdTextView;
    @BindView(R.id.from_lineNotice_textView)             public LmTextView lineNoticeTextView;
    @BindView(R.id.from_empty_textView)                  public LmTextView emptyTextView;
    @BindView(R.id.from_emptyArrow_imageView)            public ImageView emptyArrowImageView;
    @BindView(R.id.from_root_relativeLayout)             public RelativeLayout rootRelativeLayout;
    @BindView(R.id.from_secondaryRoot_linearLayout)      public LinearLayout secondaryRootRelativeLayout;
    @BindView(R.id.from_contactsRoot_linearLayout)       public LinearLayout contactRootLinearLayout;
    @BindView(R.id.from_contacts_button)                 public LmButton contactButton;
    @BindView(R.id.from_contacts_line1)                  View mContactLineView1;
    @BindView(R.id.from_contacts_line2)                  View mContactLineView2;
    @BindView(R.id.from_addressDetailsClear_imageButton) public ImageButton addrDetailClearImageButton;
    @BindView(R.id.from_nameClear_imageButton)           public ImageButton nameClearImageButton;
    @BindView(R.id.from_phoneClear_imageButton)          public ImageButton phoneClearImageButton;
    @BindView(R.id.from_lineClear_imageButton)           public ImageButton lineClearImageButton;
    @BindView(R.id.recent_hyper_link)          LmTextView btnRecentAddress;

    /**
     * bind saves these and onClearButtonClicked reads them, so bind must run before any clear
     * button is tapped.
     */
    FormData formData;
    int      position;

    public FromHolder(View itemView) {
        super(itemView);

        // nameEditText and phoneEditText must already be bound when super returns, since they are
        // used straight away here. Any exception from removing a listener is ignored.
        try {
            nameEditText.removeTextChangedListener(nameWatcher);
            phoneEditText.removeTextChangedListener(nameWatcher);
        }
        catch (Exception e) {
        }
        // The watchers are attached once per holder rather than on each bind, so a recycled row
        // does not gather duplicate listeners.
        nameEditText.addTextChangedListener(nameWatcher);
        phoneEditText.addTextChangedListener(phoneWatcher);
        setupEditText(nameEditText);
        setupEditText(phoneEditText);
    }

    @Override
    public void bind(BaseFromToFragment fragment, FormData data, int position) {
        // Save information.
        formData = data;
        this.position = position;

        setFieldText(addrTextView, data.getAddress());
        // A null address is handled like an empty one. Details are hidden, the empty prompt and
        // arrow show, and the root is enabled so it takes the address tap.
        if (data.getAddress() == null || data.getAddress().isEmpty()) {
            addrDetailTextView.setVisibility(View.GONE);
            secondaryRootRelativeLayout.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            emptyArrowImageView.setVisibility(View.VISIBLE);
            rootRelativeLayout.setEnabled(true);
            resetText(addrTextView);
        }
        else {
            addrDetailTextView.setVisibility(View.VISIBLE);
            secondaryRootRelativeLayout.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            emptyArrowImageView.setVisibility(View.GONE);
            setFieldText(addrDetailTextView, data.getAddressDetail());

            // The name, phone and LINE fields are filled only when an address exists; otherwise
            // the views keep their earlier text inside the hidden block.
            setFieldText(nameEditText, data.getName());
            setFieldText(phoneEditText, PhoneValidator.formatPhone(data.getPhone()));
            setFieldText(lineIdTextView, data.getLineName());

            bindAddressPicker(fragment, addrTextView, data, position);
            bindContactPicker(fragment, contactButton, position);

            // Set hint
            bindTextInput(fragment, addrDetailTextView, fragment.getString(R.string.addressdetail_title), position);

            // Line
            bindLinePicker(fragment, lineIdTextView, position);

            // A disabled view does not fire its click listener, so once an address is set the root
            // stops opening the picker and the address text view bound above takes over.
            rootRelativeLayout.setEnabled(false);
        }

        // The root is bound in both branches, but with the enabled flag above it responds only
        // when the address is empty.
        bindAddressPicker(fragment, rootRelativeLayout, data, position);

        // These run after every field is filled, so the clear buttons match the bound text. The
        // name check also swaps the contact row in or out.
        updateAddressDetailClear();
        updateNameClear();
        updatePhoneClear();
        updateLineClear();

        nameEditText.setPosition(position);

        // Recent address
        if (RecentAddressFeature.isEnabled()) {
            btnRecentAddress.setVisibility(View.VISIBLE);
            btnRecentAddress.setOnClickListener(new RecentAddressClickListener(fragment, formData, this.position));
        } else {
            btnRecentAddress.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick ({R.id.from_addressDetailsClear_imageButton,
               R.id.from_nameClear_imageButton,
               R.id.from_phoneClear_imageButton,
               R.id.from_lineClear_imageButton})
    public void onClearButtonClicked(View v) {
        // When elseSend is true, no event is posted. Only the name and phone buttons can set it,
        // and only when that field already had focus.
        boolean elseSend = false;

        switch (v.getId()) {
            case R.id.from_addressDetailsClear_imageButton: {
                // The marker string "{*clear*}" is stored in place of the value, and every clear
                // button uses the same marker.
                formData.setAddressDetail("{*clear*}");
                break;
            }
            case R.id.from_nameClear_imageButton: {
                formData.setName("{*clear*}");
                // This is read before requestFocus below, so it shows the focus from before the
                // click. For example, clearing the name while typing in it posts nothing, but
                // clearing it from another field posts an event.
                elseSend = nameEditText.hasFocus();

                // Clear value and focus
                nameEditText.setText("");
                nameEditText.requestFocus();
                break;
            }
            case R.id.from_phoneClear_imageButton: {
                formData.setPhone("{*clear*}");
                elseSend = phoneEditText.hasFocus();

                // Clear value and focus
                phoneEditText.setText("");
                phoneEditText.requestFocus();
                break;
            }
            case R.id.from_lineClear_imageButton: {
                // Both the LINE id and the LINE name get the marker.
                formData.setLineId("{*clear*}");
                formData.setLineName("{*clear*}");
                break;
            }
        }

        // Address detail and LINE clears always post, because elseSend stays false for them.
        if (!elseSend) {
            EventBus.getDefault().post(new InputFormBus(formData, position));
        }
    }

    /**
     * Shows the clear button only when the address detail has text.
     */
    private void updateAddressDetailClear() {
        if (addrDetailTextView.getText().toString().isEmpty()) {
            addrDetailClearImageButton.setVisibility(View.GONE);
        }
        else {
            addrDetailClearImageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty name shows the contact row and its two divider lines and hides the clear button;
     * any text reverses all four.
     */
    private void updateNameClear() {
        if (nameEditText.getText().toString().isEmpty()) {
            nameClearImageButton.setVisibility(View.GONE);
            contactRootLinearLayout.setVisibility(View.VISIBLE);
            mContactLineView1.setVisibility(View.VISIBLE);
            mContactLineView2.setVisibility(View.VISIBLE);
        }
        else {
            nameClearImageButton.setVisibility(View.VISIBLE);
            contactRootLinearLayout.setVisibility(View.GONE);
            mContactLineView1.setVisibility(View.GONE);
            mContactLineView2.setVisibility(View.GONE);
        }
    }

    private void updatePhoneClear() {
        if (phoneEditText.getText().toString().isEmpty()) {
            phoneClearImageButton.setVisibility(View.GONE);
        }
        else {
            phoneClearImageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The LINE notice always has the same visibility as the LINE clear button.
     */
    private void updateLineClear() {
        if (lineIdTextView.getText().toString().isEmpty()) {
            lineClearImageButton.setVisibility(View.GONE);
            lineNoticeTextView.setVisibility(View.GONE);
        }
        else {
            lineClearImageButton.setVisibility(View.VISIBLE);
            lineNoticeTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every edit to the name, so the clear button and contact row switch as soon as the
     * text becomes empty or non-empty.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNameClear();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Does the same for the phone field and its clear button.
     */
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePhoneClear();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
