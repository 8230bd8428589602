/*
 * Shows a dialog listing six customer-service categories and reports the one the user taps. The
 * static show method creates the fragment, stores the caller's listener in a field and shows it.
 * onCreateDialog builds an AlertDialog around a custom layout, binds the positive button and fills
 * a RecyclerView. Each row is a CsServiceViewHolder; tapping one calls the listener with the
 * category, then dismisses. The positive button dismisses without a callback.
 */
package net.zalralia.elmedex.fragments.cs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.data.model.api.cs.CsCategoryType;

public class CsServiceSelectDialog extends DialogFragment {

    // ---------------------------------------------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------------------------------------------

    private Unbinder unbinder;
    /**
     * Set only by show. It is kept in a field rather than the arguments, so it is null on an
     * instance created any other way.
     */
    private MessageClickListener listener;

    // ---------------------------------------------------------------------------------------------------
    // Methods : cancel event listener
    // ---------------------------------------------------------------------------------------------------

    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        // Closes the fragment when its dialog reports a cancel.
        @Override
        public void onCancel(DialogInterface dialog) {
            CsServiceSelectDialog.this.dismiss();
        }
    };

    /**
     * Creates the fragment, attaches the listener and shows it with an empty tag. The instance is
     * returned so the caller can dismiss it later.
     */
    public static DialogFragment show(
            FragmentManager fragmentManager,
            MessageClickListener listener
    ) {
        CsServiceSelectDialog instance = new CsServiceSelectDialog();

        Bundle arguments = instance.getArguments();
        // An empty Bundle is set when no arguments exist, so the fragment always has a non-null
        // arguments bundle.
        if (arguments == null)
            arguments = new Bundle();
        instance.setArguments(arguments);

        instance.listener = listener;

        instance.show(fragmentManager, "");

        return instance;
    }

    // ---------------------------------------------------------------------------------------------------
    // View holder factory
    // ---------------------------------------------------------------------------------------------------

    private BaseViewHolder.ViewHolderFactory viewHolderFactory = new BaseViewHolder.ViewHolderFactory() {
        // Every row uses the same holder type; the position argument is not used.
        @Override
        public BaseViewHolder.BaseItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
            return new CsServiceSelectDialog.CsServiceViewHolder(inflater, parent);
        }
    };

    // ---------------------------------------------------------------------------------------------------
    // Methods : Implements Dialog
    // ---------------------------------------------------------------------------------------------------

    @Override
    public Dialog onCreateDialog(Bundle b) {
        // The dialog uses the PsDlgForCenter theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);

        // Both the builder and the fragment are marked non-cancelable. The back key does not close
        // the dialog; it closes through the positive button or a row tap.
        builder.setCancelable(false);   // Disable back button.
        setCancelable(false);

        builder.setOnCancelListener(cancelListener);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The parent is null because the AlertDialog supplies the container through setView.
        View rootView = inflater.inflate(R.layout.cs_dlg_service_list, null);

        // Binding here assigns the positive-button click handler. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        builder.setView(rootView);

        // set Recycler view
        RecyclerView recyclerView = rootView.findViewById(R.id.cs_service_list_recycler_view);
        // The list is looked up with findViewById rather than ButterKnife, and gets a new adapter
        // each time the dialog is created.
        recyclerView.setAdapter(this.createAdapter());

        final AlertDialog dlg = builder.create();

        return dlg;
    }


    /**
     * The positive button only dismisses; the listener is not called.
     */
    @OnClick(R.id.positive_button)
    protected void onBtnCancel() {
        this.dismiss();
    }

    /**
     * Builds the adapter from the shared view-holder factory and adds six fixed categories, each
     * with 0 as the first argument.
     */
    public RecyclerView.Adapter createAdapter() {

        BaseViewHolder adapter = new BaseViewHolder(viewHolderFactory);

        adapter.addItem(0,
            CsCategoryType.FOOD);
        adapter.addItem(0,
            CsCategoryType.TAXI);
        adapter.addItem(0,
            CsCategoryType.POSTAL);
        adapter.addItem(0,
            CsCategoryType.CONVENIENCE);
        adapter.addItem(0,
            CsCategoryType.MESSENGER);
        adapter.addItem(0,
            CsCategoryType.OTHER);

        return adapter;
    }

    @Override
    public void onDestroyView() {
        // Releases the positive-button binding before the view is torn down.
        unbinder.unbind();

        super.onDestroyView();
    }

    // ---------------------------------------------------------------------------------------------------
    // View Holders
    // ---------------------------------------------------------------------------------------------------

    public class CsServiceViewHolder extends BaseViewHolder.BaseItemHolder<CsCategoryType> {

        /**
         * Title text of one category row, assigned by the generated holder binding.
         */
        @BindView(R.id.cs_service_title)
        protected LmTextView message;

        /**
         * Inflates cs_service_cell and binds the title and the row click through
         * CsServiceSelectDialog$CsServiceViewHolder_ViewBinding.
         */
        public CsServiceViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater, parent, R.layout.cs_service_cell);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int viewType, CsCategoryType item) {
            super.bind(viewType, item);

            // The row text is the string resource the category provides.
            message.setText(getResources().getString(item.getCategoryResId()));
        }

        @OnClick(R.id.cs_service_layout)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cs_service_layout:
                    // The callback runs only when both the listener and the row item are present.
                    // Otherwise a tap does nothing, and the dialog stays open.
                    if (StringUtils.isNotEmpty(listener) && StringUtils.isNotEmpty(getItem())) {
                        // The listener is called before dismiss, so it receives a dialog that is
                        // still showing.
                        listener.onMessageClick(CsServiceSelectDialog.this, getItem());
                        CsServiceSelectDialog.this.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------
    // Listener
    // ---------------------------------------------------------------------------------------------------

    public interface MessageClickListener {
        /**
         * Receives the dialog and the tapped category. The dialog dismisses itself right after
         * this returns.
         */
        void onMessageClick(
                final CsServiceSelectDialog dialog,
                CsCategoryType item
        );
    }
}
