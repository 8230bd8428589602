package net.zalralia.elmedex.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elmedex.linemanshared.common.base.BaseActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the contact pickers: asks for the contacts permission and reads the device's phone
 * numbers (one row per number, by name) off the main thread.
 */
public abstract class BaseContactsActivity extends BaseActivity {

    private static final int REQUEST_CONTACTS = 31;
    private static final String[] PHONE_COLUMNS = {
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI};

    /** The user has answered the permission question (or never had to). */
    private boolean initialLoadDone;

    /** Asks for the contacts permission when it is missing; true while it is missing. */
    protected boolean checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            initialLoadDone = true;
            return false;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        return true;
    }

    protected boolean isInitialLoadDone() {
        return initialLoadDone;
    }

    /** The first load ends without the device's contacts. */
    protected void loadPendingContacts() {
        initialLoadDone = true;
    }

    /** Reads the device's phone numbers and hands them to onCursorLoaded on the main thread. */
    protected void startContactLoad() {
        Handler main = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONE_COLUMNS,
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            Cursor result = cursor != null ? cursor : new MatrixCursor(PHONE_COLUMNS);
            main.post(() -> onCursorLoaded(result));
        });
        executor.shutdown();
    }

    protected void onCursorLoaded(Cursor cursor) {
    }

    /** The permission was given: the list is built again with the device's contacts. */
    protected abstract void reloadWithProgress();

    /** The permission was refused: the list is built again without them. */
    protected abstract void reloadWithoutAccess();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CONTACTS) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initialLoadDone = true;
            reloadWithProgress();
        } else {
            reloadWithoutAccess();
        }
    }
}
