/*
 * Concrete notice board screen: gives the base class lan_board_header as the layout to inflate
 * into its container, and makes the toolbar back button behave like the system Back key.
 */
package net.zalralia.elmedex.activities.lan;

import android.view.View;

import butterknife.OnClick;

import com.linecorp.linemanth.R;

public class LanBoardActivity extends LanBoardBaseActivity {
    @OnClick({R.id.toolbar_back_imageButton})
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back_imageButton) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lan_board_header;
    }
}
