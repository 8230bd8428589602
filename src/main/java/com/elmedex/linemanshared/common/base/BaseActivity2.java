package com.elmedex.linemanshared.common.base;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the older screens: each names its toolbar and fragment container ids (0 = none). */
public abstract class BaseActivity2 extends AppCompatActivity {

    public abstract int getToolbarId();

    public int getContainerId() {
        return 0;
    }

    /** The toolbar's menu resource; 0 = no menu. */
    public int getToolbarMenuId() {
        return 0;
    }

    /** The toolbar's back button, which leaves the screen like the system back; 0 = none. */
    public int getToolbarBackButtonId() {
        return 0;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = getToolbarBackButtonId() == 0 ? null : findViewById(getToolbarBackButtonId());
        if (back != null) {
            back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
