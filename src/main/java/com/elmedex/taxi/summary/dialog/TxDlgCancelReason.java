/*
 * Shows a non-cancelable dialog listing cancel reasons as radio rows and hands the reason the user
 * picks to a listener when submit is pressed. onCreateDialog loads the static reason list from the
 * arguments, builds the view and sets the submitButton and reasonList fields. ReasonAdapter fills
 * rows from that static list, and each ReasonViewHolder points back to its dialog so that a row
 * click can change selectedIndex, refresh the rows and enable submit. Because of this,
 * onCreateDialog must run before any row is bound or clicked. showDialog packs the reasons into
 * arguments and adapts a CancelReasonListener into the dialog's Listener.
 */
package com.elmedex.taxi.summary.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.taxi.common.model.TxCancelReasonList;
import com.elmedex.taxi.databinding.TxDlgCancelReasonBinding;
import com.elmedex.taxi.databinding.TxDlgCellCancleReasonBinding;

import java.util.ArrayList;

public class TxDlgCancelReason extends DialogFragment {
    // region Field

    public LmButton submitButton;
    public RecyclerView reasonList;

    public Listener listener;

    /**
     * Index into reasons of the checked row; -1 means nothing is picked yet, and the submit
     * handler ignores clicks while it stays negative.
     */
    public int selectedIndex = -1;

    /**
     * This list is static, so every instance shares it. An instance created with arguments that
     * hold a list replaces it with that list.
     */
    public static ArrayList<TxCancelReasonList.TxCancelReason> reasons;

    // endregion

    // region Init
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // get the reason list
        if(reasons == null || (getArguments() != null
                && getArguments().containsKey("com.elmedex.taxi.common.model.TxCancelReasonList"))) {
            // The list is replaced when nothing is loaded yet or when the arguments carry one;
            // otherwise the list left by an earlier instance is kept, so an instance made without
            // arguments shows the last reasons loaded.
            reasons = getArguments().getParcelableArrayList("com.elmedex.taxi.common.model.TxCancelReasonList");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TxDlgForCenter);
        // Stops the dialog from being dismissed by a tap outside it; keys go to the listener set
        // at the end of this method.
        builder.setCancelable(false);

        TxDlgCancelReasonBinding binding = TxDlgCancelReasonBinding.inflate(getLayoutInflater());

        submitButton = binding.positiveButton;
        reasonList = binding.cancelReasonRecyclerView;

        builder.setView(binding.getRoot());

        // create the adapter for the list
        ReasonAdapter reasonAdapter = new ReasonAdapter();
        reasonList.setAdapter(reasonAdapter);

        // Stays disabled until ReasonViewHolder.onClick enables it, so a reason must be tapped
        // before submit can fire.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> {
            // With no listener or no selection the click does nothing; this handler never
            // dismisses the dialog itself, and it passes the dialog as sender.
            if((listener != null) && (selectedIndex >= 0)) {
                listener.onBtnSubmit(TxDlgCancelReason.this, reasons.get(selectedIndex));
            }
        });

        builder.setOnKeyListener(new dialoghelper.DialogEventListener());
        return builder.create();
    }

    // endregion

    // region Inner classes

    public final class ReasonAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            TxDlgCellCancleReasonBinding binding = TxDlgCellCancleReasonBinding.bind(inflater.inflate(R.layout.tx_dlg_cell_cancle_reason, parent, false));
            ReasonViewHolder holder = new ReasonViewHolder(binding.getRoot());

            holder.radioButton = binding.radio;
            holder.reasonText = binding.reasonText;

            // The radio button and the text both route to the same selection logic, so tapping
            // either picks the row.
            holder.radioButton.setOnClickListener( v -> {
                ReasonViewHolder.onClick(holder);
            });

            holder.reasonText.setOnClickListener( v -> {
                ReasonViewHolder.onClick(holder);
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ReasonViewHolder holder = (ReasonViewHolder) viewHolder;
            // The checked state comes from selectedIndex rather than from the view, so a recycled
            // row shows the right state for its new position.
            boolean isSelected = selectedIndex == position;

            // Set on every bind because holders are reused; the static onClick reads these to know
            // which dialog and row were tapped.
            holder.owner = TxDlgCancelReason.this;
            holder.position = position;

            TxCancelReasonList.TxCancelReason reason = TxDlgCancelReason.reasons.get(position);

            holder.reasonText.setText(reason.getCancelReasonText());
            holder.radioButton.setChecked(isSelected);
        }

        @Override
        public int getItemCount() {
            // The row count follows the shared static list, so it matches whatever list was loaded
            // last.
            return TxDlgCancelReason.reasons.size();
        }
    }

    public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        // region Constants

        public static final int viewType = 0;

        // endregion

        // region Field

        public TxDlgCancelReason owner;
        public int position;
        public AppCompatRadioButton radioButton;
        public LmTextView reasonText;

        // endregion

        // region Util

        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * For example, with row 1 selected, a tap on row 3 sets selectedIndex to 3 and rebinds
         * rows 1 and 3, so row 1 unchecks and row 3 checks; submit is then enabled.
         */
        private static void onClick(ReasonViewHolder holder) {
            int lastIndex = holder.owner.selectedIndex;

            holder.owner.selectedIndex = holder.position;
            holder.owner.reasonList.getAdapter().notifyItemChanged(lastIndex);
            holder.owner.reasonList.getAdapter().notifyItemChanged(holder.position);

            holder.owner.submitButton.setEnabled(true);
        }

        // endregion
    }

    /** Hears the reason picked in a dialog opened with showDialog. */
    public interface CancelReasonListener {
        void onReasonSelected(TxDlgCancelReason dialog, TxCancelReasonList.TxCancelReason reason);
    }

    /** Opens the dialog on the given reasons; the picked one goes to the listener. */
    public static void showDialog(androidx.fragment.app.FragmentManager fragmentManager, TxCancelReasonList reasonList,
                                  CancelReasonListener cancelReasonListener) {
        TxDlgCancelReason dialog = new TxDlgCancelReason();
        Bundle args = new Bundle();
        // The key matches the one onCreateDialog looks up, which is how the list reaches the
        // static field.
        args.putParcelableArrayList("com.elmedex.taxi.common.model.TxCancelReasonList", reasonList.getCancelReasonList());
        dialog.setArguments(args);
        // The method reference adapts onReasonSelected to Listener.onBtnSubmit; both take the
        // dialog and the reason in the same order.
        dialog.listener = cancelReasonListener::onReasonSelected;
        dialog.show(fragmentManager, "TxDlgCancelReason");
    }

    public interface Listener {
        void onBtnSubmit(TxDlgCancelReason sender, TxCancelReasonList.TxCancelReason reason);
    }

    // endregion
}
