package net.zalralia.elmedex.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * A legacy screen without a title of its own that can call a phone number: the call permission
 * is asked first, and the subclass is told whether it was granted.
 */
public abstract class ToolbarBaseActivity extends BaseAppActivity {
    private static final int REQUEST_CALL_PHONE = 2002;

    @Override
    public int getToolbarTitleId() {
        return 0;
    }

    protected boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    protected void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
    }

    /** Calls phone once the call permission is granted; asks for it otherwise. */
    protected void callPhone(String phone) {
        if (hasCallPermission()) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else {
            requestCallPermission();
        }
    }

    protected void onPermissionGranted() {
    }

    protected void onPermissionDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CALL_PHONE) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) onPermissionGranted();
        else onPermissionDenied();
    }
}
