package com.elmedex.linemanshared.common.base;

import android.view.View;

/**
 * Base of the older screens: each names its toolbar and fragment container ids, its title, menu and
 * toolbar action (0 = none).
 */
public abstract class BaseActivity2 extends BaseActivity {

    /** The toolbar's action text view, once the screen names one (see getActionId). */
    protected View toolbarActionView;

    public int getTitleResId() { return 0; }

    public int getContentLayoutResId() { return 0; }

    public int getMenuResId() { return 0; }

    public int getNavigationIconResId() { return 0; }

    public int getTabResId() { return 0; }

    public int getThemeResId() { return 0; }

    public int getDrawerResId() { return 0; }

    public int getTitleId() { return 0; }

    public int getActionId() { return 0; }

    public int getSaveTextId() { return 0; }

    @Override
    public int getToolbarTitleId() { return getTitleId(); }

    @Override
    public int getToolbarActionId() { return getActionId(); }

    @Override
    public int getToolbarActionTextId() { return getSaveTextId(); }

    @Override
    public int getToolbarMenuId() { return getMenuResId(); }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        toolbarActionView = getActionId() != 0 ? findViewById(getActionId()) : null;
        if (getTitleResId() != 0) setTitle(getTitleResId());
        View back = getToolbarBackButtonId() == 0 ? null : findViewById(getToolbarBackButtonId());
        if (back != null) {
            back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /** Shows the action bar, or hides it for a screen that draws its own toolbar. */
    public void setToolbarEnabled(boolean enabled) {
        if (getSupportActionBar() == null) return;
        if (enabled) getSupportActionBar().show(); else getSupportActionBar().hide();
    }
}
