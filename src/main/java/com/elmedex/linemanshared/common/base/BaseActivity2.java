package com.elmedex.linemanshared.common.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the older screens: each names its toolbar and fragment container ids (0 = none). */
public abstract class BaseActivity2 extends AppCompatActivity {

    public abstract int getToolbarId();

    public abstract int getContainerId();
}
