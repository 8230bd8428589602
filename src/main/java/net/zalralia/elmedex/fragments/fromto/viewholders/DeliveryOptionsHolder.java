/*
 * Binds the round-trip option row. The order options value sets both the switch state and the
 * description text, and the switch is then handed to bindSwitch with the row position.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.FormData;

import net.zalralia.elmedex.fragments.fromto.BaseFromToFragment;

public class DeliveryOptionsHolder extends BaseFromToViewHolder {
    @BindView(R.id.deliveryOptions_roundTripDesc_textView)   public LmTextView descTextView;
    @BindView(R.id.deliveryOptions_roundTrip_switch)         public SwitchCompat roundTripSwitch;

    public DeliveryOptionsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(BaseFromToFragment fragment, FormData data, int position) {
        // Any positive value counts as on: 1 gives the fee text and a checked switch, while 0 or a
        // negative value gives the guide text and an unchecked switch.
        boolean isOn = (data.getOrderOptions() > 0);
        if (isOn) {
            descTextView.setText(R.string.quick_roundtrip_fee);
        }
        else {
            descTextView.setText(R.string.quick_roundtrip_guide);
        }
        roundTripSwitch.setChecked(isOn);

        bindSwitch(roundTripSwitch, position);
    }
}
