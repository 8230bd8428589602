/*
 * Shows a cancellation dialog that lists reasons as radio buttons and reports the chosen one
 * through ReasonSelectionListener. CancellationReasonBuilder collects settings into a Bundle.
 * newInstance adds the layout resource to that Bundle and attaches it as fragment arguments, and
 * bindArguments then copies the values into the bound views. populateReasons turns the parcelable
 * reason list into radio buttons whose clicks store selectedReason and enable the positive button.
 * Either button passes the current selectedReason to the listener and then dismisses the dialog.
 */
package net.zalralia.elmedex.dialogs;

import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.base.utility.text.FontProvider;
import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonData;

import java.util.ArrayList;

public class DialogCancellationReason extends BaseDialog {

    /**
     * Both callbacks get the clicked view and the reason selected at click time; the reason is
     * null if no radio button was pressed.
     */
    public interface ReasonSelectionListener {
        void onPositiveClick(View v, CancellationReasonData reasonData);
        void onNegativeClick(View v, CancellationReasonData reasonData);
    }

    @BindView(R.id.cancelReasonDialog_reason_radioGroup)
    RadioGroup mReasonRadioGroup;

    @BindView(R.id.cancelReasonDialog_primary_imageView)
    ImageView mPrimaryImage;

    @BindView(R.id.cancelReasonDialog_primary_textview)
    TextView mPrimaryTextView;

    @BindView(R.id.cancelReasonDialog_secondary_textview)
    TextView mSecondaryTextView;

    @BindView(R.id.cancelReasonDialog_positive_button)
    Button mPositiveButton;

    @BindView(R.id.cancelReasonDialog_negative_button)
    Button mNegativeButton;

    /**
     * Divider between the two buttons; bindArguments drops its centring rule when the negative
     * button is hidden.
     */
    @BindView(R.id.cancelReasonDialog_center_vertical)
    View mCenterHorizontalLineView;

    @BindView(R.id.relativelayout_cancellation_reason_root)
    RelativeLayout mRootView;

    /**
     * Assigned only inside a radio button's click listener, so it stays null until the user taps a
     * reason and keeps the last tapped one afterwards.
     */
    private CancellationReasonData selectedReason;
    /**
     * Holds the list read from the "reasons" argument; it is assigned only in bindArguments.
     */
    private ArrayList<CancellationReasonData> reasons;

    /**
     * Kept only in this field and not in the arguments Bundle; while it is null, button clicks
     * just dismiss.
     */
    private ReasonSelectionListener listener;

    public void setListener(ReasonSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the layout resource id into the caller's Bundle itself, so the builder's own
     * arguments object is changed and then attached to the new fragment.
     */
    public static DialogCancellationReason newInstance(Bundle args) {
        DialogCancellationReason dialogReason = new DialogCancellationReason();
        args.putInt("custom_style_dialog_resource_layout", R.layout.dialog_cancellation_reason);
        dialogReason.setArguments(args);
        return dialogReason;
    }

    /**
     * Handles both buttons: the positive id goes to onPositiveClick and any other id to
     * onNegativeClick, and dismiss runs in every case, even when no listener is set.
     */
    @OnClick({R.id.cancelReasonDialog_positive_button, R.id.cancelReasonDialog_negative_button})
    public void onClick(View view) {
        if (listener != null) {
            if (view.getId() == R.id.cancelReasonDialog_positive_button) {
                listener.onPositiveClick(view, selectedReason);
            } else if (listener != null) {
                listener.onNegativeClick(view, selectedReason);
            }
        }
        dismiss();
    }

    @Override
    protected void bindArguments(Bundle args) {
        if (args.containsKey("primaryImage")) {
            mPrimaryImage.setImageResource(args.getInt("primaryImage"));
        }

        if (args.containsKey("primaryText")) {
            mPrimaryTextView.setText(args.getString("primaryText"));
        }

        if (args.containsKey("secondaryText")) {
            mSecondaryTextView.setText(args.getString("secondaryText"));
        } else {
            mSecondaryTextView.setVisibility(View.GONE);
        }

        // The positive button stays disabled until a reason is picked
        if (args.containsKey("positiveButtonText")) {
            // Without this key the button keeps the enabled state the layout gives it, so it can
            // be pressed before any reason is chosen and then reports a null selectedReason.
            mPositiveButton.setText(args.getString("positiveButtonText"));
            mPositiveButton.setEnabled(false);
        }

        String negativeButtonText = null;
        if (args.containsKey("negativeButtonText")) {
            negativeButtonText = args.getString("negativeButtonText");
        }

        // A null or zero-length text both take the else branch, so storing an empty string hides
        // the button just as omitting the key does.
        if (negativeButtonText != null && negativeButtonText.length() > 0) {
            mNegativeButton.setText(negativeButtonText);
            mNegativeButton.setVisibility(View.VISIBLE);
        } else {
            // Without a negative button the divider is no longer centred
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCenterHorizontalLineView.getLayoutParams();
            // removeRule exists from API 17; on older releases addRule with subject 0 clears the
            // CENTER_HORIZONTAL verb instead.
            if(Build.VERSION.SDK_INT>=17)
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            else
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            // Reassigning the params makes the view request a new layout so the removed rule takes
            // effect.
            mCenterHorizontalLineView.setLayoutParams(layoutParams);

            mNegativeButton.setVisibility(View.GONE);
        }

        if (args.containsKey("cancelable")) {
            setCancelable(args.getBoolean("cancelable"));
        }

        if (args.containsKey("width")) {
            // width and height are inherited fields and are only assigned here.
            width = args.getInt("width");
        }

        if (args.containsKey("height")) {
            height = args.getInt("height");
        }

        if (args.containsKey("reasons")) {
            // The list is kept in the reasons field and also passed to populateReasons.
            reasons = args.getParcelableArrayList("reasons");
            populateReasons(reasons);
        }
    }

    /**
     * Appends one radio button per reason to the radio group, in list order, without removing
     * children the group already has.
     */
    private void populateReasons(ArrayList<CancellationReasonData> reasons) {
        // A null list, or a fragment not attached to an activity, adds nothing, because inflation
        // needs getActivity().
        if (reasons == null || !isAdded()) {
            return;
        }
        for (int i = 0; i < reasons.size(); i++) {
            final CancellationReasonData reason = reasons.get(i);

            // Inflating against mRootView with attachToRoot false gives the button layout params
            // without attaching it; it is then added to the radio group.
            RadioButton reasonRadioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.view_cancelreason_radiobutton, mRootView, false);
            reasonRadioButton.setTypeface(FontProvider.getTypeface(Integer.valueOf(1)));
            reasonRadioButton.setText(reason.getDescription());
            // Each listener captures its own final reason, so tapping the third button stores
            // reasons.get(2) and enables the positive button.
            reasonRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedReason = reason;
                    mPositiveButton.setEnabled(true);
                }
            });
            mReasonRadioGroup.addView(reasonRadioButton);
        }
    }

    /**
     * Collects options into one Bundle and keeps the listener separately; each call to build or
     * show creates a new dialog from that same Bundle.
     */
    public static class CancellationReasonBuilder extends BaseDialogBuilder<CancellationReasonBuilder> {

        private final Bundle arguments = new Bundle();

        private DialogCancellationReason.ReasonSelectionListener listener;

        public CancellationReasonBuilder setTheme(int theme) {
            arguments.putInt("theme", theme);
            return this;
        }

        public CancellationReasonBuilder setPrimaryImage(int drawable) {
            // Negative ids are dropped, so setPrimaryImage(-1) leaves the key absent and the image
            // view keeps its layout drawable.
            if (drawable >= 0) arguments.putInt("primaryImage", drawable);
            return this;
        }

        public CancellationReasonBuilder setPrimaryText(String text) {
            arguments.putString("primaryText", text);
            return this;
        }

        public CancellationReasonBuilder setSecondaryText(String text) {
            arguments.putString("secondaryText", text);
            return this;
        }

        public CancellationReasonBuilder setPositiveButtonText(String text) {
            arguments.putString("positiveButtonText", text);
            return this;
        }

        /**
         * setCancelable2 only writes the flag into the arguments; bindArguments applies it through
         * setCancelable.
         */
        public CancellationReasonBuilder setCancelable2(boolean cancelable) {
            arguments.putBoolean("cancelable", cancelable);
            return this;
        }

        public CancellationReasonBuilder setWidth(int width) {
            arguments.putInt("width", width);
            return this;
        }

        public CancellationReasonBuilder setReasons(ArrayList<CancellationReasonData> reasons) {
            // putParcelableArrayList requires Parcelable elements, so CancellationReasonData must
            // be Parcelable; bindArguments reads the list back with getParcelableArrayList.
            arguments.putParcelableArrayList("reasons", reasons);
            return this;
        }

        public CancellationReasonBuilder setListener(DialogCancellationReason.ReasonSelectionListener listener) {
            this.listener = listener;
            return this;
        }


        /**
         * The listener is attached only when non-null, otherwise the dialog's field stays null.
         */
        public DialogCancellationReason build() {
            DialogCancellationReason dialogReason = newInstance(arguments);
            if (listener != null) {
                dialogReason.setListener(listener);
            }
            return dialogReason;
        }

        /**
         * Builds a fresh dialog, shows it under the given tag and returns it so the caller can
         * keep a reference.
         */
        public DialogCancellationReason show(FragmentManager manager, String tag) {
            DialogCancellationReason dialogReason = build();
            dialogReason.show(manager, tag);
            return dialogReason;
        }
    }
}
