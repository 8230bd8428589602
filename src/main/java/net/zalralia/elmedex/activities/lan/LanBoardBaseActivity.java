/*
 * Base notice board screen that binds the toolbar title view and sets its text on creation. It
 * also inflates the layout a subclass names and adds it to the container passed to
 * a(LinearLayout), so subclasses choose the content only through getLayoutId.
 */
package net.zalralia.elmedex.activities.lan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import jp.naver.common.android.notice.board.NoticeBoardActivity;

public abstract class LanBoardBaseActivity extends NoticeBoardActivity {
    @BindView(R.id.toolbar_title_textView)
    LmTextView mTitleTv;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitleTv stays null until this bind runs, so it must come before the setText call.
        ButterKnife.bind(this);
        mTitleTv.setText(b.f);
    }

    @Override
    public void a(LinearLayout container) {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout root's own layout_ attributes; addView then
        // gives the view the container's default layout params.
        View itemView = li.inflate(getLayoutId(), null);
        container.addView(itemView);
    }

}
