/*
 * A form screen for a general customer-support inquiry: the user picks an inquiry type from a
 * single-choice dialog, enters a detail, an email and a phone number, then submits. onViewCreated
 * binds the views and starts a layout listener that hides the submit button while the keyboard is
 * up. It also loads the type list and attaches text watchers that show or hide the clear buttons.
 * A submit click runs validateInputs(); if that passes, collectTicketFields() fills the tickets
 * field, which submitTicket() sends through ApiClient. The result is reported in a dialog, and a
 * success also empties the four inputs.
 */
package net.zalralia.elmedex.fragments.cs;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseFragment;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.constants.CustomerSupportConstants;
import com.elmedex.linemanshared.data.model.api.cs.CustomerSupportTickets;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import net.zalralia.elmedex.common.util.PhoneValidator;
import net.zalralia.elmedex.utils.DialogHelper;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class OthersFragment extends BaseFragment {

    @BindView(R.id.customerSupportOther_type_textView)
    LmTextView mTypeTextView;

    @BindView(R.id.customerSupportOther_detail_editText)
    LmEditText mDetailEditText;

    @BindView(R.id.customerSupportOther_email_editText)
    LmEditText mEmailEditText;

    @BindView(R.id.customerSupportOther_phoneNumber_editText)
    LmEditText mPhoneNumberEditText;

    @BindView(R.id.customerSupportOther_submit_button)
    LmButton mSubmitButton;

    @BindView(R.id.customerSupportOther_root_relativeLayout)
    RelativeLayout mFragmentRootView;

    @BindView(R.id.customerSupportOther_clearEmail_button)
    ImageButton mClearEmailButton;

    @BindView(R.id.customerSupportOther_clearPhone_button)
    ImageButton mClearPhoneButton;

    private Unbinder unbinder;
    /**
     * Kept so onDestroyView can remove the same listener instance that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Index into inquiryTypes; it starts at 0, so the type dialog first opens with the first item
     * checked even though mTypeTextView is still empty and validation still rejects the form.
     */
    private int selectedTypeIndex;
    /**
     * Loaded in onViewCreated and read by the type dialog, so the dialog can only work once the
     * view has been created.
     */
    private CharSequence[] inquiryTypes;
    /**
     * Rebuilt from scratch by collectTicketFields() on each valid submit and not cleared after
     * sending.
     */
    private CustomerSupportTickets tickets;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_others, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first, because observeKeyboardVisibility() and both watcher setups
        // read the bound fields.
        unbinder = ButterKnife.bind(this, view);

        observeKeyboardVisibility();

        inquiryTypes = getResources().getStringArray(R.array.cs_inquiries);

        setupEmailWatcher();
        setupPhoneWatcher();
    }

    // Hides the submit button while the soft keyboard takes up part of the window.
    private void observeKeyboardVisibility() {
        mFragmentRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible display frame is the part of the window not covered by system
                // windows such as the soft keyboard. Its height shrinks when the keyboard opens,
                // while the root view height does not.
                Rect rect = new Rect();
                mFragmentRootView.getWindowVisibleDisplayFrame(rect);

                int rootViewHeight = mFragmentRootView.getRootView().getHeight();
                int windowVisibleDisplayFrameHeight = rect.bottom - rect.top;
                // Example: root height 1920 px and visible frame 1100 px gives 820, which at
                // density 2 is above 600, so the button is hidden. The threshold is 300dp in pixels.
                int keyboardHeight = rootViewHeight - windowVisibleDisplayFrameHeight;

                if (keyboardHeight > 300 * getResources().getDisplayMetrics().density) {
                    mSubmitButton.setVisibility(View.GONE);

                }
                else {
                    mSubmitButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.customerSupportOther_clearEmail_button, R.id.customerSupportOther_clearPhone_button, R.id.customerSupportOther_submit_button, R.id.customerSupportOther_type_RelativeLayout})
    public void onClick(View view) {
        // Each case is an id listed in @OnClick; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.customerSupportOther_clearEmail_button: {
                // Setting empty text also fires the email watcher's onTextChanged with length 0,
                // which hides the same button.
                mEmailEditText.setText("");
                mClearEmailButton.setVisibility(View.GONE);
                break;
            }
            case R.id.customerSupportOther_clearPhone_button: {
                mPhoneNumberEditText.setText("");
                mClearPhoneButton.setVisibility(View.GONE);
                break;
            }
            case R.id.customerSupportOther_submit_button: {
                // A fresh ticket is built into tickets only after validation passes, and that
                // field is what gets sent.
                if (validateInputs()) {
                    collectTicketFields();
                    submitTicket(tickets);
                }

                break;
            }
            case R.id.customerSupportOther_type_RelativeLayout: {
                showTypeDialog();
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The layout listener reads mFragmentRootView and mSubmitButton, which unbind() sets to
        // null, so the listener is taken off the decor view's observer before unbinding.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        unbinder.unbind();
    }

    @Override
    public String getScreenName() {
        return "OthersFragment";
    }

    private void showTypeDialog() {
        // These are resource ids, not sizes; they are turned into pixels after the dialog is
        // shown.
        final int DIALOG_WIDTH_ID = R.dimen.prickChecking_width;
        final int DIALOG_HEIGHT_ID = R.dimen.prickChecking_height;

        AlertDialog.Builder customerSupportInquiryBuilder = new AlertDialog.Builder(getActivity());

        // The checked item comes from selectedTypeIndex, so reopening the dialog shows the last
        // pick. Choosing an item stores its index, shows its label and closes the dialog at once,
        // with no confirm button.
        customerSupportInquiryBuilder.setSingleChoiceItems(inquiryTypes, selectedTypeIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedTypeIndex = which;

                mTypeTextView.setText(inquiryTypes[which]);

                dialog.dismiss();
            }
        });

        AlertDialog dialog = customerSupportInquiryBuilder.create();
        dialog.show();

        // The size is applied after show(), so this explicit pixel width and height replace the
        // layout the dialog window gets when shown.
        int width = getResources().getDimensionPixelSize(DIALOG_WIDTH_ID);
        int height = getResources().getDimensionPixelSize(DIALOG_HEIGHT_ID);
        dialog.getWindow().setLayout(width, height);
    }

    private void collectTicketFields() {
        tickets = new CustomerSupportTickets();
        // These values are fixed for this screen: bound INBOUND, and empty supplier and order ids.
        tickets.setBound("INBOUND");
        tickets.setSupplierId("");
        tickets.setOrderId("");
        tickets.setUserId(RealmHelper.getUserId());

        // The type is derived from the index, not the displayed label; for example, picking the
        // second entry sends CustomerSupportConstants.getType(1). The text fields are sent as
        // typed, without trimming.
        tickets.setType(CustomerSupportConstants.getType(selectedTypeIndex));
        tickets.setDetail(mDetailEditText.getText().toString());
        tickets.setEmail(mEmailEditText.getText().toString());
        tickets.setPhone(mPhoneNumberEditText.getText().toString());
    }

    private void submitTicket(CustomerSupportTickets ticketFields) {
        // A callback may run after the fragment has left its activity, so each one checks
        // isAdded() before touching views, getActivity() or getString(). When the fragment is not
        // added, the result is dropped silently.
        ApiClient.getInstance().submitCustomerSupportTicket(ticketFields, new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(Call<JsonObject> call, Response<JsonObject> response) {
                if (isAdded()) {
                    // Clearing email and phone also hides their clear buttons through the
                    // watchers. selectedTypeIndex is kept, so the next dialog opens on the
                    // previous choice while the type label stays empty until a new pick.
                    mTypeTextView.setText("");
                    mDetailEditText.setText("");
                    mEmailEditText.setText("");
                    mPhoneNumberEditText.setText("");

                    // The button listener does nothing; the dialog only informs the user.
                    DialogHelper.showDialog(getActivity(), getString(R.string.cs_title), getString(R.string.tmp_submit_customer_support_success),
                            getString(R.string.btn_ok), null, null, new DialogHelper.ButtonClickListener() {
                        @Override
                        public void onButtonClicked(int btnId, Bundle bundle) {
                        }
                    });
                }
            }

            @Override
            public void onError(Call<JsonObject> call, Response<JsonObject> response, String errorCode, String message) {
                if (isAdded()) {
                    DialogHelper.showDialog(getActivity(), getString(R.string.cs_title), getString(R.string.tmp_submit_customer_support_fail),
                            getString(R.string.btn_ok), null, null, new DialogHelper.ButtonClickListener() {
                        @Override
                        public void onButtonClicked(int btnId, Bundle bundle) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (isAdded()) {
                    DialogHelper.showDialog(getActivity(), getString(R.string.cs_title), getString(R.string.tmp_submit_customer_support_fail),
                            getString(R.string.btn_ok), null, null, new DialogHelper.ButtonClickListener() {
                        @Override
                        public void onButtonClicked(int actionId, Bundle bundle) {
                        }
                    });
                }
            }
        });
    }

    private boolean validateInputs() {
        // Checks run in order and stop at the first failure with a single message: any empty
        // field, then email format, then phone format. For example, with all four filled but an
        // email PhoneValidator rejects, only the invalid-email message shows and the phone is
        // never checked. The type check tests the label text, so a type counts only after a pick
        // in the dialog.
        if (mTypeTextView.getText().toString().isEmpty() || mDetailEditText.getText().toString().isEmpty() ||
                mEmailEditText.getText().toString().isEmpty() || mPhoneNumberEditText.getText().toString().isEmpty()) {
            DialogHelper.showMessageDialog(getActivity(), getString(R.string.popup_cs_fill_field));
            return false;
        }

        if (!PhoneValidator.isValidEmail(mEmailEditText.getText().toString())) {
            DialogHelper.showMessageDialog(getActivity(), getString(R.string.popup_cs_invalid_email));
            return false;
        }

        if (!PhoneValidator.isValidPhone(mPhoneNumberEditText.getText().toString())) {
            DialogHelper.showMessageDialog(getActivity(), getString(R.string.popup_cs_invalid_phone));
            return false;
        }

        return true;
    }

    private void setupEmailWatcher() {
        mEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, including setText from code, so after any change the clear
                // button's visibility follows whether the field has text.
                if (charSequence.length() == 0) {
                    mClearEmailButton.setVisibility(View.GONE);
                }
                else {
                    mClearEmailButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setupPhoneWatcher() {
        mPhoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the email watcher, applied to the phone field and its clear button.
                if (charSequence.length() == 0) {
                    mClearPhoneButton.setVisibility(View.GONE);
                }
                else {
                    mClearPhoneButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

}
