/*
 * Holds the stepper layout's LinearLayout root together with its minus button, plus button and
 * amount text. bind finds the three children in the order btnMinus, btnPlus, tvAmount and returns
 * a binding only when all three are present. inflate creates the tree without a parent and passes
 * it to bind.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexIconButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupStepperBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ElmeDexIconButton btnMinus;

    public final ElmeDexIconButton btnPlus;

    public final ElmeDexText tvAmount;

    public LmdsV3ViewgroupStepperBinding(LinearLayout rootLayout, ElmeDexIconButton btnMinus,
            ElmeDexIconButton btnPlus, ElmeDexText tvAmount) {
        this.rootLayout = rootLayout;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.tvAmount = tvAmount;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * A miss at any step breaks out of missingId with id set to that step's ID, so only the first
     * absent child is reported. For example, a layout lacking both btnPlus and tvAmount throws
     * naming btnPlus, and tvAmount is never searched.
     */
    public static LmdsV3ViewgroupStepperBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnMinus;
            ElmeDexIconButton btnMinus = (ElmeDexIconButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMinus != null) {
                id = R.id.btnPlus;
                ElmeDexIconButton btnPlus = (ElmeDexIconButton) ViewBindings.findChildViewById(rootView, id);
                if (btnPlus != null) {
                    id = R.id.tvAmount;
                    ElmeDexText tvAmount = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                    if (tvAmount != null) {
                        return new LmdsV3ViewgroupStepperBinding((LinearLayout) rootView, btnMinus, btnPlus,
                                tvAmount);
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the full package:type/name form of the failing ID for the
        // NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LmdsV3ViewgroupStepperBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_v3_viewgroup_stepper, null, false);
        return bind(root);
    }
}
