/*
 * Links a PsNoticeItemContent to its views: the constructor finds the two required text views and
 * the item layout in the source view, assigns them to the target, and installs a debounced click
 * listener that calls onClickNewsItem. unbind clears all of these and may run only once, because
 * target is nulled first and a second call throws IllegalStateException.
 */
package net.zalralia.elmedex.view.postal.notice.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsNoticeItemContent_ViewBinding implements Unbinder {
  private PsNoticeItemContent target;

  private View itemLayout;

  public PsNoticeItemContent_ViewBinding(PsNoticeItemContent target, View source) {
    this.target = target;

    target.noticeTopic = Utils.findRequiredViewAsType(source, R.id.ps_notice_topic, "field 'noticeTopic'", LmTextView.class);
    target.noticeDescription = Utils.findRequiredViewAsType(source, R.id.ps_notice_description, "field 'noticeDescription'", LmTextView.class);
    itemLayout = Utils.findRequiredView(source, R.id.ps_item_layout, "method 'onClickNewsItem'");
    itemLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewsItem();
      }
    });
  }

  @Override
  public void unbind() {
    PsNoticeItemContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTopic = null;
    target.noticeDescription = null;

    itemLayout.setOnClickListener(null);
    itemLayout = null;
  }
}
