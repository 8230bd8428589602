/*
 * Shared base for banner fragments: it inflates a common container, binds the recycler view and
 * title, and attaches a fresh BaseViewHolder adapter each time the view is created. Subclasses
 * fill contents and then call setItems on the adapter after super.onViewCreated.
 */
package net.zalralia.elmedex.view.main.banners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseFragment;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.data.model.api.banner.MainBannerListResponse;
import net.zalralia.elmedex.view.main.banners.builders.BannerAdapterBuilder;

public abstract class BaseBannerFragment extends BaseFragment {

  @BindView(R.id.main_banner_recyclerview)
  protected RecyclerView mRecyclerView;

  @BindView(R.id.main_banner_title_text)
  protected TextView mTitleText;

  /**
   * Set in onCreateView and released in onDestroyView, so it covers exactly one view lifetime.
   */
  private Unbinder unbinder;
  protected MainBannerListResponse.MainBannerContents contents;

  protected BaseViewHolder adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.main_banner_container, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A new adapter is built for each view, so items from an earlier view are not carried over.
    adapter = new BaseViewHolder(new BannerAdapterBuilder());
    mRecyclerView.setAdapter(adapter);
    // Nested scrolling is turned off so the list does not scroll on its own and an enclosing
    // scrolling parent handles the scrolling.
    mRecyclerView.setNestedScrollingEnabled(false);
  }

  @Override
  public void onDestroyView() {
    // Unbinding before super clears the view references while the fragment's view is being torn
    // down.
    unbinder.unbind();
    super.onDestroyView();
  }

  /** The tag the banner fragment is placed under in its slot. */
  public String bannerTag() {
    // Delegates to getFragmentName, so a subclass that overrides that method changes this tag too.
    return getFragmentName();
  }

  @Override
  public String getFragmentName() {
    // Returns the base class name, so every subclass that does not override this gets
    // "BaseBannerFragment".
    return BaseBannerFragment.class.getSimpleName();
  }

}
