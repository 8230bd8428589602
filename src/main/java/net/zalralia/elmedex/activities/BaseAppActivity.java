package net.zalralia.elmedex.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of the legacy order-form screens: shows a fragment in the content container, tells the
 * subclass when its content is ready and laid out, and hands it the phone contacts as a cursor.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    /** Container the screen's fragment goes into. */
    public int getContentLayoutId() {
        return 0;
    }

    public int getContainerId() {
        return getContentLayoutId();
    }

    public abstract int getToolbarId();

    public abstract int getToolbarTitleId();

    protected void onContentReady() {
    }

    protected void onPostLayout() {
    }

    /** Called by initAppBar once the app bar is bound, to fill the header and the content. */
    protected void onSetupHeader() {
    }

    protected void onSetupContent() {
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onContentReady();
        getWindow().getDecorView().post(this::onPostLayout);
    }

    protected void setBackButtonEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    protected void showFragment(Fragment fragment) {
        if (fragment == null) return;
        getSupportFragmentManager().beginTransaction().replace(getContainerId(), fragment).commit();
    }

    protected void setFragment(Fragment fragment) {
        showFragment(fragment);
    }

    /** Reads the phone contacts sorted by contact id when the user has allowed it. */
    protected void queryContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
        if (cursor != null) {
            onCursorLoaded(cursor);
        }
    }

    protected void onCursorLoaded(Cursor data) {
    }
}
