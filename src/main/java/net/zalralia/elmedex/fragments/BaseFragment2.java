package net.zalralia.elmedex.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Base of the legacy order fragments (the host activity and context are BaseFragment's): calls a
 * number once the user allows phone calls, and shows simple confirm dialogs.
 */
public abstract class BaseFragment2 extends BaseFragment {
    private static final int REQUEST_CALL_PHONE = 2001;

    private String numberToCall;

    @Override
    public String getScreenName() {
        return getFragmentName();
    }

    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    protected void showLoadingProgress() {
    }

    protected void dismissProgress() {
    }

    /** Calls number, asking for the call permission first when it is not granted yet. */
    protected void requestCall(String number) {
        numberToCall = number;
        if (hasCallPermission()) {
            startCall();
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
    }

    protected boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    protected void startCall() {
        if (numberToCall != null) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + numberToCall)));
        }
    }

    /** Opens the dialer with number filled in (no permission needed). */
    protected void dialNumber(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    protected void callCustomerService() {
    }

    /** Told when the user refused the call permission. */
    protected void onPermissionDenied() {
    }

    /** Asks for the call permission; onPermissionGranted follows at once when it is held already. */
    protected void requestCallPermission() {
        numberToCall = null;
        if (hasCallPermission()) {
            onPermissionGranted();
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
    }

    protected boolean shouldShowPermissionRationale() {
        return shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
    }

    /** Tells why the app asks to place calls, and offers to ask again. */
    protected void showPermissionRationale() {
        showConfirmDialog(getString(com.linecorp.linemanth.R.string.call_permission_rationale), getString(com.linecorp.linemanth.R.string.btn_ok),
                getString(com.linecorp.linemanth.R.string.btn_cancel), true, (dialog, which) -> requestCallPermission(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted();
            } else {
                onPermissionDenied();
            }
        }
    }

    protected AlertDialog showConfirmDialog(String message, String positive, String negative, boolean cancelable,
                                            DialogInterface.OnClickListener positiveListener,
                                            DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(requireContext()).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).show();
    }
}
