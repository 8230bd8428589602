/*
 * Shows a notice screen with a title and a menu list run by a NoticeMenuPresenter, filled from the
 * PsInit.Home passed in the launch intent. onCreate binds views, then sets up the presenter and
 * reads the home data, then sets the adapter, then fills the content. bindNotice relies on
 * homeInfo having been read in initPresenter first. The close button finishes the activity.
 */
package net.zalralia.elmedex.view.postal.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.parcel.features.neworder.data.PsInit;

public class PsNoticeActivity extends AppCompatActivity {

    private NoticeMenuPresenter presenter;
    private PsInit.Home homeInfo;

    @BindView(R.id.ps_my_menu_recyclerView) RecyclerView myMenuRecyclerView;
    @BindView(R.id.ps_notice_title_caption) LmTextView noticeTitleCaption;

    /**
     * Puts the data under PsInit.Home.TAG, the same key initPresenter reads back.
     */
    public static Intent newIntent(Context context, PsInit.Home data) {
        Intent intent = new Intent(context, PsNoticeActivity.class);
        intent.putExtra(PsInit.Home.TAG, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_activity_notice);

        ButterKnife.bind(this);
        initPresenter();
        setupMenu();
        bindNotice();
    }

    private void initPresenter() {
        // Reuses a retained presenter when one is returned, otherwise creates a new one; either
        // way it is attached to this activity.
        presenter = (NoticeMenuPresenter) NoticeMenuPresenter.getRetained(this);
        if (presenter == null) {
            presenter = new NoticeMenuPresenter();
        }
        presenter.attach(this);

        homeInfo = getIntent().getParcelableExtra(PsInit.Home.TAG);
    }

    private void setupMenu() {
        // The adapter is set to expanded before it is given to the list.
        presenter.getAdapter().setExpanded(true);
        myMenuRecyclerView.setAdapter(presenter.getAdapter());
    }

    private void bindNotice() {
        // Without home data the title and the menu content are left unset.
        if (StringUtils.isEmpty(homeInfo)) return;
        noticeTitleCaption.setText(homeInfo.getScreenTitle());
        presenter.setMenuContent(homeInfo.getHomeMenuContent());
    }

    @OnClick(R.id.btnClose)
    void onBtnClose() {
        finish();
    }
}
