/*
 * Connects the rider-tip bottom sheet layout to typed Java references. inflate parses the layout
 * with no parent and hands the tree to bind, which looks up each required child by resource id in
 * a fixed order. The first id with no matching view ends the lookups, and bind throws a
 * NullPointerException naming that id. When every id resolves, bind passes the views to the
 * constructor, which stores a subset of them in public final fields. Several looked-up views must
 * exist but are not stored, and the root itself must be a LinearLayout.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexGroupFocusableEditText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogRiderTipFragmentBinding implements ViewBinding {
    public final ImageView btnClose;

    public final ElmedexButton btnConfirm;

    public final ElmedexGroupFocusableEditText customAmountInput;

    public final View customAmountLine;

    public final ImageView imvRiderTipSelectPaymentLeft;

    public final ImageView imvRiderTipSelectPaymentRight;

    public final ConstraintLayout layoutRootBottomSheetRiderTip;

    public final View overlayBlocker;

    public final RecyclerView rvBottomSheetDialogRiderTipSelectAmount;

    /**
     * Filled from the view with id btnBottomSheetDialogRiderTipSelectedPayment, which bind casts
     * to ConstraintLayout rather than to a button class.
     */
    public final ConstraintLayout selectedPayment;

    /**
     * Filled from the view with id tvSelectedPayment.
     */
    public final TextView selectedPaymentText;

    /**
     * The inflated layout's top view; bind casts rootView to LinearLayout for it, and getRoot
     * returns it.
     */
    public final LinearLayout root;

    public final AppCompatTextView tvBottomSheetDialogRiderTipWarning;

    /**
     * Stores each argument in the field of the same name. The parameter order differs from the
     * field declaration order, and several parameters share a type (two ImageViews, two
     * ConstraintLayouts, two plain Views). The compiler cannot catch two swapped arguments, so the
     * call in bind must keep this exact order.
     */
    public BottomSheetDialogRiderTipFragmentBinding(LinearLayout root,
                                                    ImageView btnClose, ElmedexButton btnConfirm,
                                                    ConstraintLayout selectedPayment,
                                                    ElmedexGroupFocusableEditText customAmountInput,
                                                    ImageView imvRiderTipSelectPaymentLeft,
                                                    ImageView imvRiderTipSelectPaymentRight,
                                                    ConstraintLayout layoutRootBottomSheetRiderTip,
                                                    RecyclerView rvBottomSheetDialogRiderTipSelectAmount,
                                                    AppCompatTextView tvBottomSheetDialogRiderTipWarning,
                                                    TextView selectedPaymentText,
                                                    View customAmountLine,
                                                    View overlayBlocker) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.selectedPayment = selectedPayment;
        this.customAmountInput = customAmountInput;
        this.imvRiderTipSelectPaymentLeft = imvRiderTipSelectPaymentLeft;
        this.imvRiderTipSelectPaymentRight = imvRiderTipSelectPaymentRight;
        this.layoutRootBottomSheetRiderTip = layoutRootBottomSheetRiderTip;
        this.rvBottomSheetDialogRiderTipSelectAmount = rvBottomSheetDialogRiderTipSelectAmount;
        this.tvBottomSheetDialogRiderTipWarning = tvBottomSheetDialogRiderTipWarning;
        this.selectedPaymentText = selectedPaymentText;
        this.customAmountLine = customAmountLine;
        this.overlayBlocker = overlayBlocker;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Checks the required ids one at a time among rootView's descendants using
     * ViewBindings.findChildViewById. Any miss breaks out of the labeled block, which skips the
     * constructor call and reaches the throw below. For example, if only the confirm button is
     * absent, the close button lookup succeeds. id is then set to
     * R.id.btnBottomSheetDialogRiderTipConfirm, that lookup returns null, and the exception names
     * that id.
     */
    public static BottomSheetDialogRiderTipFragmentBinding bind(View rootView) {
        // Always holds the id being tried, so after a break it names the first view that was not
        // found. It is declared outside the block so the throw below can read it.
        int id;
        missingId:
        {
            id = R.id.btnBottomSheetDialogRiderTipClose;
            // The cast happens right after the lookup, so a view with this id but of another class
            // throws ClassCastException here instead of the missing-view exception.
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnBottomSheetDialogRiderTipConfirm;
            ElmedexButton btnConfirm = (ElmedexButton) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnBottomSheetDialogRiderTipSelectedPayment;
            ConstraintLayout selectedPayment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectedPayment == null) {
                break missingId;
            }

            id = R.id.edtBottomSheetDialogRiderTipCustomAmount;
            ElmedexGroupFocusableEditText customAmountInput =
                    (ElmedexGroupFocusableEditText) ViewBindings.findChildViewById(rootView, id);
            if (customAmountInput == null) {
                break missingId;
            }

            id = R.id.imvRiderTipSelectPaymentLeft;
            ImageView imvRiderTipSelectPaymentLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvRiderTipSelectPaymentLeft == null) {
                break missingId;
            }

            id = R.id.imvRiderTipSelectPaymentRight;
            ImageView imvRiderTipSelectPaymentRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvRiderTipSelectPaymentRight == null) {
                break missingId;
            }

            // This chevron, the container below and the four text views after the list must be
            // present for bind to succeed. The binding keeps no reference to them, so callers
            // cannot reach them through this class.
            id = R.id.imvRiderTipSelectedPaymentChevron;
            ImageView imvRiderTipSelectedPaymentChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvRiderTipSelectedPaymentChevron == null) {
                break missingId;
            }

            id = R.id.layoutMainBottomSheetRiderTip;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.layoutRootBottomSheetRiderTip;
            ConstraintLayout layoutRootBottomSheetRiderTip =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRootBottomSheetRiderTip == null) {
                break missingId;
            }

            // Cast without a lookup, since it is the view bind received. A root that is not a
            // LinearLayout throws ClassCastException here, after the earlier children have already
            // been checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.rvBottomSheetDialogRiderTipSelectAmount;
            RecyclerView rvBottomSheetDialogRiderTipSelectAmount =
                    (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBottomSheetDialogRiderTipSelectAmount == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetDialogRiderTipCustomAmount;
            TextView tvBottomSheetDialogRiderTipCustomAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetDialogRiderTipCustomAmount == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetDialogRiderTipSelectAmount;
            TextView tvBottomSheetDialogRiderTipSelectAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetDialogRiderTipSelectAmount == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetDialogRiderTipTitle;
            TextView tvBottomSheetDialogRiderTipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetDialogRiderTipTitle == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetDialogRiderTipWarning;
            AppCompatTextView tvBottomSheetDialogRiderTipWarning =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetDialogRiderTipWarning == null) {
                break missingId;
            }

            id = R.id.tvSelectPaymentTitle;
            TextView tvSelectPaymentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tvSelectedPayment;
            TextView selectedPaymentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedPaymentText == null) {
                break missingId;
            }

            id = R.id.viewBottomSheetDialogRiderTipCustomAmountLine;
            View customAmountLine = ViewBindings.findChildViewById(rootView, id);
            if (customAmountLine == null) {
                break missingId;
            }

            id = R.id.viewOverlaySelectPaymentTooltipBlocker;
            View overlayBlocker = ViewBindings.findChildViewById(rootView, id);
            if (overlayBlocker == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the field order. Each local
            // was checked non-null above, so every stored field is non-null.
            return new BottomSheetDialogRiderTipFragmentBinding(root, btnClose,
                    btnConfirm, selectedPayment, customAmountInput, imvRiderTipSelectPaymentLeft,
                    imvRiderTipSelectPaymentRight,
                    layoutRootBottomSheetRiderTip, rvBottomSheetDialogRiderTipSelectAmount,
                    tvBottomSheetDialogRiderTipWarning, selectedPaymentText, customAmountLine,
                    overlayBlocker);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name (package, type and entry), so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with a null parent and attachToRoot false. The caller must therefore add the
     * returned root to a container itself, and layout parameters declared on the root are not
     * applied by this call. The tree then goes through bind's checks.
     */
    public static BottomSheetDialogRiderTipFragmentBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_rider_tip_fragment,
                null,
                false);
        return bind(view);
    }
}
