/*
 * Offers share options for a subject and text: SMS, shareLine, a generic share, and a plain close
 * button. The factory stores both strings on a new instance and shows it. Each share handler
 * passes them to a PhoneValidator helper and then dismisses the dialog.
 */
package net.zalralia.elmedex.view.postal.detail.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import net.zalralia.elmedex.common.util.PhoneValidator;

public class PsDlgShare extends DialogFragment {

    private String subject;
    private String shareText;

    @BindView(R.id.btnShareOther)
    protected LmTextView btnShareOther;

    private Unbinder unbinder;

    public static PsDlgShare newInstance(FragmentManager fragmentManager, String subject, String shareText){
        PsDlgShare dlg = new PsDlgShare();
        dlg.subject = subject;
        dlg.shareText = shareText;
        dlg.show(fragmentManager,null);
        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PsDlgForCenter);
        builder.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.ps_dlg_share, null);
        unbinder = ButterKnife.bind(this,contentView);
        builder.setView(contentView);

        // OR-ing in the underline flag keeps the existing paint flags while underlining the
        // other-share label.
        btnShareOther.setPaintFlags(btnShareOther.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.btnShareMsg)
    void onShareSms(){
        // Only the SMS route receives the subject; the other two routes pass just the text.
        PhoneValidator.shareSms(getActivity(),subject,shareText);
        // dismiss comes after the share call, so the dialog closes once the share has been
        // started.
        dismiss();
    }

    @OnClick(R.id.btnShareLine)
    void onShareLine(){
        PhoneValidator.shareLine(getActivity(),shareText);
        dismiss();
    }

    @OnClick(R.id.btnShareOther)
    void onBtnShareOther(){
        PhoneValidator.shareOther((Context) getActivity(), shareText);
        dismiss();
    }

    @OnClick(R.id.btnSubmit)
    void onBtnSubmit(){
        // Submit only closes the dialog; nothing is shared.
        dismiss();
    }
}
