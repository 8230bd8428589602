/*
 * Lets the user pick one cancellation reason from a fixed list and returns its code and label to a
 * CancelReasonListener. onCreateDialog fills the shared label array from string resources on first
 * use, binds the views and attaches a RecyclerView adapter with one row per label. A row tap sets
 * selectedIndex, redraws every row so only that radio is checked, and enables the submit button.
 * Submit then looks up the code and label at that index, so labels and codes are paired by
 * position.
 */
package net.zalralia.elmedex.view.postal.detail.component.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;

public class PsDlgCancelReason extends DialogFragment {

    private CancelReasonListener listener;

    public interface CancelReasonListener{
        void onSubmit(PsDlgCancelReason dialog, String reasonCode, String reasonLabel);
    }

    @BindView(R.id.btnSubmit)
    protected Button btnSubmit;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * -1 means nothing is chosen yet; the submit button stays disabled until setSelectedIndex
     * stores a real row index.
     */
    private int selectedIndex = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The labels are static, so they are loaded once per process and reused by later dialogs.
        if(reasonLabels == null){
            reasonLabels = new String[]{
                    getString(R.string.ps_tracking_cancel_reason_popup_reason_1),
                    getString(R.string.ps_tracking_cancel_reason_popup_reason_2),
                    getString(R.string.ps_tracking_cancel_reason_popup_reason_3),
                    getString(R.string.ps_tracking_cancel_reason_popup_reason_4),
                    getString(R.string.ps_tracking_cancel_reason_popup_reason_5),
                    getString(R.string.ps_tracking_cancel_reason_popup_reason_other)
            };
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);
        builder.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.ps_dlg_cancel_reason, null);
        unbinder = ButterKnife.bind(this,contentView);
        builder.setView(contentView);

        ReasonAdapter adapter = new ReasonAdapter();
        recyclerView.setAdapter(adapter);

        btnSubmit.setEnabled(false);

        return builder.create();
    }

    /**
     * Redrawing all rows is what unchecks the previously chosen radio, because each row's checked
     * state comes from comparing its position with selectedIndex in onBindViewHolder.
     */
    private void setSelectedIndex(int index){
        selectedIndex = index;
        recyclerView.getAdapter().notifyDataSetChanged();
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private class ReasonAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View convertView = inflater.inflate(R.layout.ps_dlg_cancel_reason_item, viewGroup, false);
            return new MyViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Passing the position lets the holder report which row was tapped. For example, a tap
            // on row 2 sets selectedIndex to 2, and after the redraw only that row is bound with
            // isChecked true.
            holder.bind(PsDlgCancelReason.this,i, reasonLabels[i], (selectedIndex == i));
        }

        @Override
        public int getItemCount() {
            return reasonLabels.length;
        }
    }

    protected static class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(com.leanplum.fcm.R.id.radio)
        protected RadioButton radio;

        @BindView(R.id.txt)
        protected TextView txt;

        private PsDlgCancelReason owner;
        private int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        public void bind(PsDlgCancelReason owner,int index, String label, boolean isChecked){
            this.owner = owner;
            this.position = index;
            txt.setText(label);
            radio.setChecked(isChecked);
        }

        /**
         * owner is null until bind runs, so a click before the first bind is ignored.
         */
        @OnClick({com.leanplum.fcm.R.id.radio, R.id.frmBody})
        protected void onFrmBody(){
            if(owner != null){
                owner.setSelectedIndex(position);
            }
        }
    }
    private Unbinder unbinder;

    /**
     * The listener is a plain field, held only by this instance, and the dialog is shown before
     * this method returns.
     */
    public static PsDlgCancelReason newInstance(FragmentManager fragmentManager, CancelReasonListener listener){
        PsDlgCancelReason dlg = new PsDlgCancelReason();
        dlg.listener = listener;
        dlg.show(fragmentManager,(String) null);
        return dlg;
    }

    @OnClick(R.id.btnSubmit)
    protected void onBtnSubmit() {
        // Index i selects both reasonCodes[i] and reasonLabels[i]; picking the last row, the
        // "other" label at index 5, sends LM_CANCEL_6.
        this.listener.onSubmit(this, reasonCodes[selectedIndex], reasonLabels[selectedIndex]);
    }

    private static String[] reasonLabels = null;
    /**
     * Must keep the same order and length as the labels, six entries, because both arrays are read
     * with one index.
     */
    private static final String[] reasonCodes = {
            "LM_CANCEL_1",
            "LM_CANCEL_2",
            "LM_CANCEL_3",
            "LM_CANCEL_4",
            "LM_CANCEL_5",
            "LM_CANCEL_6"
    };
}
