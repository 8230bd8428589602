package net.zalralia.elmedex.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of the legacy customer-support forms: keeps the host activity and context, asks for the
 * media permission an attachment needs, and shows a blocking progress while a form is sent.
 */
public abstract class BaseFragment extends Fragment {
    private static final int REQUEST_MEDIA = 2101;

    protected Activity activity;
    protected Context context;
    private ProgressDialog progress;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hideLoading();
        context = null;
        activity = null;
    }

    /** The screen's name for tracking. */
    public abstract String getScreenName();

    /** Told when the screen has nothing to show. */
    protected void onEmptyState() {
    }

    /** Told when the screen should load its data again. */
    protected void onDataRefresh() {
    }

    /** Told once the user answered the media permission request: the screen picks its attachment or says it cannot. */
    protected void requestAttachment() {
    }

    /** Told when the media permission is held; the user then picks the file. */
    protected void onPermissionGranted() {
    }

    private String mediaPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    protected boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(requireContext(), mediaPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the media permission when it is not held; true when it asked (requestAttachment follows the answer). */
    protected boolean requestPermissionIfNeeded() {
        if (isPermissionGranted()) return false;
        requestPermissions(new String[]{mediaPermission()}, REQUEST_MEDIA);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_MEDIA) {
            requestAttachment();
        }
    }

    protected void showLoading() {
        if (progress == null && getActivity() != null) {
            progress = ProgressDialog.show(getActivity(), null, null, true, false);
        }
    }

    protected void hideLoading() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
