/*
 * Binds the row's next button so that a tap calls goToSummary on the fragment passed to the latest
 * bindView.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;

import butterknife.BindView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.data.model.api.FormData;

import net.zalralia.elmedex.fragments.fromto.BaseFromToFragment;

public class NextHolder extends BaseFromToViewHolder {
  @BindView(R.id.next_button)
  public LmButton nextButton;

  public NextHolder(View rootView) {
    super(rootView);
  }

  @Override
  public void bindView(final BaseFromToFragment fragment, FormData formData, int position) {
    // Each bind replaces the previous listener, so a recycled holder always calls the fragment it
    // was last bound with.
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fragment.goToSummary();
      }
    });
  }
}
