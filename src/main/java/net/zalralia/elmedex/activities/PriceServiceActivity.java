/*
 * Hosts the price policy screen. onCreate sets the activity_price_service layout and sets up the
 * toolbar with the view IDs the three getters return. It then sets the toolbar title from a string
 * resource and places a PricePolicyFragment of type All into the content frame.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;

import com.linecorp.linemanth.R;

import base.BaseToolbarActivity;
import net.zalralia.elmedex.fragments.pricepolicy.PricePolicyFragment;

public class PriceServiceActivity extends BaseToolbarActivity {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    public final int getToolbarTitleViewId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public final int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public final int getToolbarBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout goes in before setupToolbar and replaceFragment, so the toolbar views and the
        // content frame can be found.
        setContentView(R.layout.activity_price_service);

        this.setupToolbar();

        setToolbarTitle(getString(R.string.common_pricepolicy_sidemenu_title));

        replaceFragment(R.id.framelayout_price_service_content,
                PricePolicyFragment.Companion.newInstance(PricePolicyFragment.Type.All, null), false);
    }
}
