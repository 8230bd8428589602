/*
 * Drives one address row of a from/to form: bindView fills it from a FormData item and switches
 * between an empty prompt and a filled layout with address detail, name and phone fields. Taps on
 * the clear buttons report edits to the rest of the program through the default EventBus. The
 * formData and position stored by bindView are shared with the click handler and the
 * recent-address listener, so bindView has to run before any clear button is tapped. Two text
 * watchers attached in the constructor keep the name and phone clear buttons, and the contact
 * picker row, in step with what the user types.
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

public class MyLocHolder extends BaseFromToViewHolder {
    FormData formData;
    /**
     * Row index from the latest bindView; it travels with the posted InputFormBus and the
     * recent-address listener so receivers can tell which row changed.
     */
    int position;
    @BindView(R.id.myLoc_root_relativeLayout)
    public RelativeLayout rootRelativeLayout;
    @BindView(R.id.myLoc_secondaryRoot_linearLayout)
    public LinearLayout secondaryRootRelativeLayout;
    @BindView(R.id.myLoc_address_textView)
    public LmTextView addrTextView;
    @BindView(R.id.myLoc_name_editText)
    public LmContactEditText nameEditText;
    @BindView(R.id.myLoc_phone_editText)
    public LmEditText phoneEditText;
    @BindView(R.id.myLoc_addressDetails_textView)
    public LmTextView addrDetailTextView;
    @BindView(R.id.myLoc_contactsRoot_linearLayout)
    public LinearLayout contactRootLinearLayout;
    @BindView(R.id.myLoc_contacts_button)
    public LmButton contactButton;
    @BindView(R.id.myLoc_emptyRoot_linearLayout)
    public LinearLayout emptyRootLinearLayout;
    @BindView(R.id.myLoc_contacts_line1)
    View mContactLineView1;
    @BindView(R.id.myLoc_contacts_line2)
    View mContactLineView2;
    @BindView(R.id.myLoc_arrowHint_imageView)
    ImageView mArrowHintImageView;
    @BindView(R.id.myLoc_addressDetailsClear_imageButton)
    public ImageButton addrDetailClearImageButton;
    @BindView(R.id.myLoc_nameClear_imageButton)
    public ImageButton nameClearImageButton;
    @BindView(R.id.myLoc_phoneClear_imageButton)
    public ImageButton phoneClearImageButton;
    @BindView(R.id.recent_hyper_link)
    LmTextView btnRecentAddress;

    /**
     * Re-evaluates the name clear button on every text change, which also shows or hides the
     * contact picker row, since that row is offered only while the name is empty.
     */
    TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNameClearVisibility();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Keeps the phone clear button visible only while the phone field holds text; unlike the name
     * watcher it changes nothing else.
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
     * Watchers are attached once per holder instance rather than in bindView, so rebinding a
     * recycled holder does not stack extra listeners on the same fields.
     */
    public MyLocHolder(View rootView) {
        super(rootView);
        try {
            nameEditText.removeTextChangedListener(nameTextWatcher);
            phoneEditText.removeTextChangedListener(nameTextWatcher);
        } catch (Exception e) {
        }

        nameEditText.addTextChangedListener(nameTextWatcher);
        phoneEditText.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public void bindView(final BaseFromToFragment fragment, FormData formData, int position) {
        this.formData = formData;
        this.position = position;

        setFieldText(addrTextView, formData.getAddress());

        // A null or empty address chooses the empty layout. For example, an item with address ""
        // shows only the prompt and arrow hint, while any non-empty address reveals the detail,
        // name and phone fields and wires their pickers.
        if (formData.getAddress() != null && !formData.getAddress().isEmpty()) {
            addrDetailTextView.setVisibility(View.VISIBLE);
            secondaryRootRelativeLayout.setVisibility(View.VISIBLE);
            emptyRootLinearLayout.setVisibility(View.GONE);
            mArrowHintImageView.setVisibility(View.GONE);

            setFieldText(addrDetailTextView, formData.getAddressDetail());
            setFieldText(nameEditText, formData.getName());
            setFieldText(phoneEditText, PhoneValidator.formatPhone(formData.getPhone()));

            setupEditText(nameEditText);
            setupEditText(phoneEditText);

            bindAddressPicker(fragment, addrTextView, formData, position);
            bindContactPicker(fragment, contactButton, position);
            bindTextInput(fragment, addrDetailTextView, fragment.getString(R.string
                            .addressdetail_title),
                    position);
            // Disabling the root in the filled state and enabling it in the empty state decides
            // whether the whole row responds to taps; the address picker is attached to the root
            // below in both cases.
            rootRelativeLayout.setEnabled(false);
        } else {
            addrDetailTextView.setVisibility(View.GONE);
            secondaryRootRelativeLayout.setVisibility(View.GONE);
            emptyRootLinearLayout.setVisibility(View.VISIBLE);
            mArrowHintImageView.setVisibility(View.VISIBLE);
            rootRelativeLayout.setEnabled(true);
        }

        bindAddressPicker(fragment, rootRelativeLayout, formData, position);

        // Clear buttons are refreshed after the texts above are set, so each reflects the newly
        // bound item; the address detail clear button has no watcher and is updated only here and
        // nowhere else.
        updateAddrDetailClearVisibility();
        updateNameClearVisibility();
        updatePhoneClearVisibility();

        nameEditText.setPosition(position);

        // INVISIBLE rather than GONE keeps the link's space in the layout when the feature is off,
        // so the row's height stays the same either way.
        if (RecentAddressFeature.isEnabled()) {
            btnRecentAddress.setVisibility(View.VISIBLE);
            btnRecentAddress.setOnClickListener(new RecentAddressClickListener(fragment,
                    this.formData, this.position));
        } else {
            btnRecentAddress.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.myLoc_addressDetailsClear_imageButton, R.id.myLoc_nameClear_imageButton, R.id
            .myLoc_phoneClear_imageButton})
    public void onClearButtonClicked(View view) {
        // Stays false for the address detail button, so clearing the detail always posts the
        // update.
        boolean clearInEditTextCase = false;
        switch (view.getId()) {
            case R.id.myLoc_addressDetailsClear_imageButton:
                // Each case writes the "{*clear*}" marker into the matching FormData field rather
                // than an empty string.
                formData.setAddressDetail("{*clear*}");
                break;
            case R.id.myLoc_nameClear_imageButton:
                formData.setName("{*clear*}");
                // Focus is read before setText and requestFocus, since requestFocus would make it
                // true afterwards. For example, tapping the name clear while typing in the phone
                // field gives false, so the update is posted.
                clearInEditTextCase = nameEditText.hasFocus();
                nameEditText.setText("");
                nameEditText.requestFocus();
                break;
            case R.id.myLoc_phoneClear_imageButton:
                formData.setPhone("{*clear*}");
                clearInEditTextCase = phoneEditText.hasFocus();
                phoneEditText.setText("");
                phoneEditText.requestFocus();
                break;
        }

        // Post the update only when the cleared field did not already have focus.
        if (!clearInEditTextCase)
            EventBus.getDefault().post(new InputFormBus(formData, position));
    }

    private void updateAddrDetailClearVisibility() {
        if (addrDetailTextView.getText().toString().isEmpty()) {
            addrDetailClearImageButton.setVisibility(View.GONE);
        } else {
            addrDetailClearImageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The clear button and the contact picker row with its two divider lines are shown in opposite
     * cases: an empty name offers the contact picker, a non-empty name offers clearing instead.
     */
    private void updateNameClearVisibility() {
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
}
