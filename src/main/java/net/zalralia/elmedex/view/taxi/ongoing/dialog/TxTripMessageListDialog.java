/*
 * Shows a cancelable list of preset trip messages and reports the row the user taps to a listener.
 * onCreateDialog reads the message list from the fragment arguments under EXTRA_KEY. It builds an
 * adapter whose factory creates one view holder per row, and each holder shows its item's message
 * text. A row tap goes through the inner view holder, which reads the outer fragment's listener
 * and passes this dialog together with the row's item. The cancel button and a cancel of the
 * dialog both just dismiss it.
 */
package net.zalralia.elmedex.view.taxi.ongoing.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.view.BaseViewHolders;

import java.util.ArrayList;

import net.zalralia.elmedex.view.taxi.ongoing.data.TxTripMessageListData;

public class TxTripMessageListDialog extends DialogFragment {

    /**
     * Read by each row's click; while it is null, taps on rows do nothing.
     */
    private TxTripMessageListDialog.MessageSelectListener listener;
    private Unbinder unbinder;

    public interface MessageSelectListener {
        void onMessageSelected(TxTripMessageListDialog dialog, TxTripMessageListData.TxTripMessageResult messageSelect);
    }

    /**
     * Dismisses the fragment when the dialog is canceled.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            dismiss();
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TxDlgForCenter);

        builder.setCancelable(true);
        builder.setOnCancelListener(cancelListener);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.tx_dlg_message_list, null);

        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);

        // Init recycler view
        Bundle arguments = getArguments();
        // The arguments must exist and hold the list under EXTRA_KEY; a null list fails in the
        // loop in createAdapter.
        ArrayList<TxTripMessageListData.TxTripMessageResult> data = arguments.getParcelableArrayList(TxTripMessageListData.TxTripMessageResult.EXTRA_KEY);
        // The recycler view is looked up directly instead of through a bound field.
        RecyclerView messageRecyclerView = view.findViewById(R.id.tx_message_list_recycler_view);
        messageRecyclerView.setAdapter(createAdapter(data));

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Closes without notifying the listener.
     */
    @OnClick(R.id.tx_dlg_btn_cancel)
    protected void onBtnCancel() {
        dismiss();
    }

    /**
     * Wraps each item in the shared adapter, using the holder factory below; an empty list yields
     * an adapter with no rows.
     */
    public RecyclerView.Adapter createAdapter(ArrayList<TxTripMessageListData.TxTripMessageResult> data) {
        BaseViewHolders messageAdapter = new BaseViewHolders(viewHolderFactory);
        for (TxTripMessageListData.TxTripMessageResult result : data) {
            messageAdapter.addItem(0, result);
        }

        return messageAdapter;
    }

    /**
     * Ignores viewType, so every row uses the same holder and cell layout.
     */
    private BaseViewHolders.ViewHolderFactory viewHolderFactory = new BaseViewHolders.ViewHolderFactory() {
        @Override
        public BaseViewHolders.ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new TxTripMessageListDialog.TxTripMessageViewHolder(inflater, parent);
        }
    };

    /**
     * Non-static, so a row can reach the outer listener and pass TxTripMessageListDialog.this.
     */
    public class TxTripMessageViewHolder extends BaseViewHolders.ItemViewHolder<TxTripMessageListData.TxTripMessageResult> {
        @BindView(R.id.tx_tr_message)
        protected LmTextView message;

        public TxTripMessageViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
            super(inflater, parent, R.layout.tx_tr_message_cell);
            // itemView is the cell inflated by the base constructor from tx_tr_message_cell.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final int position, final TxTripMessageListData.TxTripMessageResult message) {
            super.bind(position, message);
            // Shows only the message text; displayOrder and the template id are not displayed.
            this.message.setText(message.getMessage());
        }

        @OnClick(R.id.tx_tr_message_layout)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tx_tr_message_layout:
                    // Both the listener and the row's item must be non-null; the dialog is not
                    // dismissed here, so it stays open unless the listener closes it.
                    if (StringUtils.isNotNull(listener) && StringUtils.isNotNull((Object) getItem())) {
                        listener.onMessageSelected(TxTripMessageListDialog.this, (TxTripMessageListData.TxTripMessageResult) getItem());
                    }
                    break;
            }
        }
    }

}
