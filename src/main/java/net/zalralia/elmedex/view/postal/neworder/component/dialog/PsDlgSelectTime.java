/*
 * Shows a bottom dialog for picking a pickup time slot. The factory supplies a PickupStatus, a
 * preselected ScheduleItem and a TimeSelectListener, then shows the fragment. Each group key
 * becomes a tab, and the selected tab's items fill a NumberPicker as begin~end text, with full
 * slots marked. selectedItem is the shared state: a tab change resets it to that group's default,
 * a picker move reads it back, and it decides whether submit is enabled. Submit and cancel both
 * report to the listener, which reads the choice through getSelectedItem.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;
import com.elmedex.parcel.features.common.data.PickupStatus;
import com.elmedex.parcel.features.neworder.data.PsScheduleSet;
import net.zalralia.elmedex.common.util.ViewUtils;

import java.util.ArrayList;

public class PsDlgSelectTime extends DialogFragment {


    //region Static Method
    public static DialogFragment newInstance(FragmentManager fManager
            , PickupStatus scheduleData, PsScheduleSet.ScheduleItem selectedItem, TimeSelectListener listener
    ) {
        // The fields are assigned before show() so they are already set when onCreateDialog runs;
        // the fragment is added without a tag.
        PsDlgSelectTime managedDialog = new PsDlgSelectTime();
        managedDialog.scheduleData = scheduleData;
        managedDialog.selectedItem = selectedItem;
        managedDialog.listener = listener;
        managedDialog.show(fManager, null);
        return managedDialog;
    }
    //endregion Static Method


    //region View binding
    private Unbinder unbinder;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.picker)
    protected NumberPicker picker;
    @BindView(R.id.btnSubmit)
    protected Button btnSubmit;
    //endregion View binding


    // Variables
    private TimeSelectListener listener;
    /**
     * Source of tabs and slots: the order of getGroupKeys gives the tab order, and getItemsByGroup
     * maps each key to its slot list.
     */
    private PickupStatus scheduleData;
    /**
     * The current choice, which may be null. A tab change overwrites it with the group default,
     * and a picker move overwrites it with the slot at the picker index.
     */
    private PsScheduleSet.ScheduleItem selectedItem;



    // Custom Listeners ---------------------------------------------------------------------------------------------------------------------
    public interface TimeSelectListener {
        // Called when the submit button is clicked
        public void onTimeSelected(PsDlgSelectTime dlgSelectTime);

        // Called when the dialog is cancelled
        public void onTimeCancelled(PsDlgSelectTime dlgSelectTime);
    }


    // tab listener
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only selections made after the listener is attached reach here; the initial
            // selection in onCreateDialog happens earlier, so the preselected item survives.
            selectTab(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    // picker listener
    private NumberPicker.OnValueChangeListener pickerListener = (picker, oldVal, newVal) -> onPickerValueChanged(picker, oldVal, newVal);

    // dialog cancel listener
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Calls the listener without a check; onCancel below only invokes this when listener
            // is set.
            listener.onTimeCancelled(PsDlgSelectTime.this);
        }
    };


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForBottom);

        // Listens to dialog events
        dlgBuilder.setCancelable(true);
        dlgBuilder.setOnCancelListener(cancelListener);

        // Create dialog body view
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dlgBodyView = inflater.inflate(R.layout.ps_dlg_select_time, null);
        unbinder = ButterKnife.bind(this, dlgBodyView);


        // set dlg body
        dlgBuilder.setView(dlgBodyView);

        // Recreated by the system (e.g. after a rotation): the schedule and listener the factory set
        // are gone, so the dialog closes and the row can be tapped again.
        if (scheduleData == null) {
            dismiss();
            return dlgBuilder.create();
        }

        // setup tab
        for (String grpKey : scheduleData.getGroupKeys()) {
            // one tab per group
            TabLayout.Tab tab = tabLayout.newTab().setText(grpKey);
            tabLayout.addTab(tab);
        }
        // Select the tab holding selectedItem before attaching tabListener. Otherwise this
        // selection would call selectTab and replace the preselected item with the group's
        // default.
        updateTabSelection();
        tabLayout.addOnTabSelectedListener(tabListener);

        // setup picker
        picker.setOnValueChangedListener(pickerListener);
        // Must run after a tab is selected, because getCurrentItems reads the selected tab
        // position.
        refreshPicker();

        // update submit button state
        updateSubmitState();

        Dialog dialog = dlgBuilder.create();
        ViewUtils.prepare(dlgBodyView.findViewById(R.id.frmBody));

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The check covers an instance recreated by the system, which never received a listener
        // from the factory.
        if (listener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears btnSubmit, tabLayout and picker and detaches the submit click listener; a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    // get current displaying items
    private ArrayList<PsScheduleSet.ScheduleItem> getCurrentItems() {
        // Tab i shows key i because the tabs were added in getGroupKeys order; the key then
        // selects the slot list.
        String key = scheduleData.getGroupKeys().get(tabLayout.getSelectedTabPosition());
        ArrayList<PsScheduleSet.ScheduleItem> list = scheduleData.getItemsByGroup().get(key);

        return list;
    }


    // update tab selection (without changing selected item)
    private void updateTabSelection() {
        // With no preselection, or a group key not found in the schedule, the first tab is shown.
        if (selectedItem == null) {
            tabLayout.getTabAt(0).select();
            return;
        }
        String key = selectedItem.getGroupText();

        int position = scheduleData.getGroupKeys().indexOf(key);
        if (position == -1) {
            // not found
            tabLayout.getTabAt(0).select();
            return;
        } else {
            // select tab
            tabLayout.getTabAt(position).select();
        }
    }

    // event from tab selection
    private void selectTab(int position) {
        // Example: selecting tab 1 takes key getGroupKeys().get(1) and sets selectedItem to that
        // group's default. If the default is null or a full slot, updateSubmitState disables
        // submit.
        String key = scheduleData.getGroupKeys().get(position);
        selectedItem = scheduleData.getDefaultItem(key);
        refreshPicker();
        updateSubmitState();
    }

    // refresh picker items, position
    private void refreshPicker() {
        try {
            ArrayList<PsScheduleSet.ScheduleItem> list = getCurrentItems();
            // set values
            String[] displayValues = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // Available slots show "begin~end"; full ones get the schedule-full string
                // appended. They can still be picked, but submit stays disabled for them.
                if (list.get(i).getAvailable()) {
                    displayValues[i] = list.get(i).getTimeslotBeginText()
                            + "~"
                            + list.get(i).getTimeslotEndText();

                } else {
                    displayValues[i] = list.get(i).getTimeslotBeginText()
                            + "~"
                            + list.get(i).getTimeslotEndText()
                            + getString(R.string.ps_order_popup_schedule_full);

                }

            }
            // NumberPicker needs displayedValues to cover min..max, so the range shrinks to one
            // value first. Example: the previous tab had 6 slots (max 5) and this one has 3;
            // setting the 3-entry array while max is still 5 would index past its end.
            picker.setMaxValue(0);
            picker.setDisplayedValues(displayValues);

            // set boundaries
            picker.setMinValue(0);
            // For 3 slots the range is 0..2. An empty list gives setMaxValue(-1), which
            // NumberPicker rejects with IllegalArgumentException, caught below.
            picker.setMaxValue(list.size() - 1);

            // set position
            if (selectedItem == null) {
                picker.setValue(0);
                return;
            }
            int position = list.indexOf(selectedItem);
            // indexOf compares with equals. If no item in this group matches, the picker shows the
            // first slot and selectedItem is left as it was.
            if (position == -1) {
                picker.setValue(0);
                return;
            }
            picker.setValue(position);
        } catch (Exception e) {

            // Failures here, such as a null group list, are only logged, and the dialog still
            // opens.
            e.printStackTrace();
        }

    }

    // read value to selectedItem
    private void readPickerValue() {
        // The picker value is an index into the selected tab's list; refreshPicker set its range
        // to 0..size-1.
        selectedItem = getCurrentItems().get(picker.getValue());
    }

    // enable/disable submit button
    private void updateSubmitState() {
        // A null or full slot disables submit, so it cannot be pressed for either.
        if (selectedItem == null || !selectedItem.getAvailable()) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    private void onPickerValueChanged(NumberPicker picker, int oldVal, int newVal) {
        // oldVal and newVal are ignored; the choice is re-read from the picker's current value.
        readPickerValue();
        updateSubmitState();
    }

    @OnClick(R.id.btnSubmit)
    protected void onBtnSubmit() {
        // The dialog is not dismissed here; the listener receives this instance and reads
        // getSelectedItem.
        listener.onTimeSelected(PsDlgSelectTime.this);
    }

    // get selected item after this dialog completes
    public PsScheduleSet.ScheduleItem getSelectedItem() {
        // Returns the slot last set by the preselection, a tab change or the picker; this may be
        // null.
        return selectedItem;
    }


}
