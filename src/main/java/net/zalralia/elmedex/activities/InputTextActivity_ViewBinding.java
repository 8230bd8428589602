/*
 * Binds InputTextActivity's edit text, counter and recent-memo views to its fields by id, failing
 * when any required view is missing, and routes debounced clicks on the recent-memo view to
 * onClick. unbind clears the target first, so a second call throws, then nulls the three fields
 * and detaches the click listener. It implements Unbinder directly, with no parent binding to
 * release.
 */
package net.zalralia.elmedex.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class InputTextActivity_ViewBinding implements Unbinder {
  private InputTextActivity target;

  private View viewRecentMemo;

  public InputTextActivity_ViewBinding(final InputTextActivity target, View source) {
    this.target = target;

    View view;
    target.mMainEditText = Utils.findRequiredViewAsType(source, R.id.inputText_main_editText, "field 'mMainEditText'", LmEditText.class);
    target.mCountTextView = Utils.findRequiredViewAsType(source, R.id.inputText_count_textView, "field 'mCountTextView'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.inputText_recentMemo_textView, "field 'mRecentMemoTextView' and method 'onClick'");
    target.mRecentMemoTextView = Utils.castView(view, R.id.inputText_recentMemo_textView, "field 'mRecentMemoTextView'", LmTextView.class);
    viewRecentMemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so onClick can switch on its id.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InputTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainEditText = null;
    target.mCountTextView = null;
    target.mRecentMemoTextView = null;

    viewRecentMemo.setOnClickListener(null);
    viewRecentMemo = null;
  }
}
