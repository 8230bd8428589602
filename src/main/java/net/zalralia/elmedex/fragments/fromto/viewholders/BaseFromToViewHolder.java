package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.activities.ContactLineActivity;
import net.zalralia.elmedex.activities.ContactPhoneActivity;
import net.zalralia.elmedex.activities.GroceryMapActivity;
import net.zalralia.elmedex.activities.InputTextActivity;
import net.zalralia.elmedex.fragments.fromto.BaseFromToFragment;
import net.zalralia.elmedex.widgets.LmContactEditText;

/**
 * A row of the from/to form, bound by ButterKnife. The bind helpers open the pickers for the row's
 * stop; every picker hands its answer back as an InputFormBus with the stop's position.
 */
public abstract class BaseFromToViewHolder extends RecyclerView.ViewHolder {

    /** Stop position of the last bindRow, for the typed name and phone. */
    private int rowPosition;

    public BaseFromToViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** Binds the row to the stop at position. */
    public void bindRow(BaseFromToFragment fragment, FormData data, int position) {
        rowPosition = position;
        bind(fragment, data, position);
    }

    public void bind(BaseFromToFragment fragment, FormData data, int position) {
        bindView(fragment, data, position);
    }

    public void bindView(BaseFromToFragment fragment, FormData data, int position) {
    }

    /** Leaves a text that is already shown alone, so the cursor of a field being typed in stays. */
    protected void setFieldText(TextView view, String text) {
        String shown = text == null ? "" : text;
        if (!shown.equals(view.getText().toString())) {
            view.setText(shown);
        }
    }

    protected void resetText(TextView view) {
        view.setText("");
    }

    /**
     * The typed name (the contact field) or phone goes to the stop when the field loses focus or
     * the keyboard's done key is pressed; an emptied field clears it.
     */
    protected void setupEditText(final EditText editText) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) postTyped(editText);
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) postTyped(editText);
            return false;
        });
    }

    private void postTyped(EditText editText) {
        String text = editText.getText().toString().trim();
        FormData typed = new FormData();
        if (editText instanceof LmContactEditText) {
            typed.setName(text.isEmpty() ? "{*clear*}" : text);
        } else {
            // Shown formatted (081-234-5678); kept as digits.
            typed.setPhone(text.isEmpty() ? "{*clear*}" : text.replace("-", ""));
        }
        EventBus.getDefault().post(new InputFormBus(typed, rowPosition));
    }

    protected void bindAddressPicker(final BaseFromToFragment fragment, View view, FormData data, final int position) {
        view.setOnClickListener(v -> fragment.openMap(position));
    }

    protected void bindContactPicker(final BaseFromToFragment fragment, View view, final int position) {
        view.setOnClickListener(v -> fragment.startActivity(fragment.pickerIntent(ContactPhoneActivity.class, position)));
    }

    protected void bindLinePicker(final BaseFromToFragment fragment, View view, final int position) {
        view.setOnClickListener(v -> fragment.startActivity(fragment.pickerIntent(ContactLineActivity.class, position)));
    }

    /** Opens the text input titled title: the delivery memo (type 1) or the address detail (type 2). */
    protected void bindTextInput(final BaseFromToFragment fragment, final TextView view, final String title, final int position) {
        view.setOnClickListener(v -> {
            boolean memo = title.equals(fragment.getString(R.string.quick_deliverymemo));
            fragment.startActivity(fragment.pickerIntent(InputTextActivity.class, position)
                    .putExtra("type", memo ? 1 : 2)
                    .putExtra("position", position)
                    .putExtra("title", title)
                    .putExtra("order_type", fragment.getOrderType())
                    .putExtra("default_text", view.getText().toString())
                    .putExtra("show_recent", memo));
        });
    }

    /** The round-trip switch: on sends option 1, off -1 (a stop stores it as 0). */
    protected void bindSwitch(SwitchCompat roundTripSwitch, final int position) {
        roundTripSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FormData option = new FormData();
            option.setOrderOptions(isChecked ? 1 : -1);
            EventBus.getDefault().post(new InputFormBus(option, position));
        });
    }

    /** The shop row opens the grocery map at the shop already picked. */
    protected void bindLocation(final BaseFromToFragment fragment, View view, final String placeId, final LatLng latLng, int position) {
        view.setOnClickListener(v -> fragment.startActivity(fragment.pickerIntent(GroceryMapActivity.class, position)
                .putExtra("intent_lat_lng", latLng)
                .putExtra("intent_place_id", placeId)));
    }

    /** The shopping list opens with the items already listed; Done hands them back to the form. */
    protected void bindItems(final BaseFromToFragment fragment, View view, final ArrayList<GoodsItemData> items, final int position) {
        view.setOnClickListener(v -> fragment.pickItems(items, position));
    }
}
