/*
 * Shows a number picker anchored at the bottom for choosing a package count from a list of
 * labelled values, and reports the choice to a SelectionListener. showPackageCount stores the
 * list, the current count and the listener. onCreateDialog fills the picker with each entry's
 * text, selects the row for the current count and keeps selectedCount in step with the picker as
 * it scrolls. Submit reports onConfirm, after which the caller reads getSelectedCount, and a
 * cancel reports onCancelled.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.parcel.features.neworder.data.PsInit;
import net.zalralia.elmedex.common.util.ViewUtils;

import java.util.ArrayList;

public class PsDlgSelectPackageCount extends DialogFragment {

    @BindView(R.id.picker)
    protected NumberPicker picker;
    /**
     * Row i of the picker shows the text of entry i, while selectedCount holds that entry's value,
     * not the row index.
     */
    private ArrayList<PsInit.PickerValue> pickerValues;

    private int selectedCount;

    private Unbinder unbinder;

    public interface SelectionListener {
        void onConfirm(PsDlgSelectPackageCount psDlgSelectPackageCount);
        void onCancelled(PsDlgSelectPackageCount psDlgSelectPackageCount);
    }

    /**
     * newVal is a row index, so it is mapped through the list; for example, scrolling to row 2 of
     * entries valued 1, 2 and 5 sets selectedCount to 5.
     */
    private final NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            selectedCount = pickerValues.get(newVal).getValue();
        }
    };

    private SelectionListener listener;

    /**
     * Both the builder and onCancel use this listener, so a cancel is reported as onCancelled.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            listener.onCancelled(PsDlgSelectPackageCount.this);
        }
    };

    /**
     * The fields are assigned before show, so they are in place when onCreateDialog reads them.
     */
    public static PsDlgSelectPackageCount showPackageCount(FragmentManager fm, int selectedCount, ArrayList<PsInit.PickerValue> pickerValues, SelectionListener listener) {
        PsDlgSelectPackageCount dlg = new PsDlgSelectPackageCount();

        dlg.listener = listener;
        dlg.selectedCount = selectedCount;
        dlg.pickerValues = pickerValues;
        dlg.show(fm, null);

        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForBottom);
        builder.setCancelable(true);
        builder.setOnCancelListener(cancelListener);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.ps_dlg_select_package_count, null);
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);

        // Recreated by the system (e.g. after a rotation): the list and listener the factory set
        // are gone, so the dialog closes and the row can be tapped again.
        if (pickerValues == null) {
            dismiss();
            return builder.create();
        }

        // Rows run from 0 to size - 1, for example 0 to 2 for three entries. The list must hold at
        // least one entry, because a row is read back from it below.
        picker.setMinValue(0);
        picker.setMaxValue(pickerValues.size() - 1);

        // One label per row, so the displayed values match the picker's range exactly.
        String[] displayedValues = new String[pickerValues.size()];
        for (int i = 0; i < pickerValues.size(); i++) {
            displayedValues[i] = pickerValues.get(i).getText();
        }
        picker.setDisplayedValues(displayedValues);
        picker.setOnValueChangedListener(valueChangeListener);

        // When the lookup returns -1, the first row is chosen instead. selectedCount is then
        // re-read from the chosen row, so a count not found among values 1, 2 and 5 becomes 1.
        int index = PsInit.PickerValue.Companion.indexOfValue(pickerValues, selectedCount);
        if (index == -1) {
            picker.setValue(0);
        } else {
            picker.setValue(index);
        }
        selectedCount = pickerValues.get(picker.getValue()).getValue();

        AlertDialog dialog = builder.create();
        ViewUtils.prepare(view.findViewById(R.id.frmBody));
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the bound picker before the fragment's view is destroyed; a second unbind would
        // throw.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.btnSubmit)
    protected void onBtnSubmit() {
        listener.onConfirm(this);
    }

    /**
     * Read this after onConfirm; it holds the value of the row the picker last showed.
     */
    public int getSelectedCount() {
        return this.selectedCount;
    }
}
