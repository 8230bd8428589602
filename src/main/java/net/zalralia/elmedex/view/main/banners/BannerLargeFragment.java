/*
 * Banner fragment variant that shows a banner group as a full-width vertical list with no title or
 * padding. newInstance puts the contents into the arguments, onCreate reads them back, and
 * onViewCreated wraps each banner in a BannerItem for the adapter that the base class creates.
 */
package net.zalralia.elmedex.view.main.banners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail;
import com.elmedex.linemanshared.data.model.api.banner.MainBannerListResponse;

import java.util.ArrayList;

public class BannerLargeFragment extends BaseBannerFragment {

  @BindView(R.id.banner_container_layout)
  LinearLayout mContainLayout;

  public static BannerLargeFragment newInstance(MainBannerListResponse.MainBannerContents contents) {
    BannerLargeFragment fragment = new BannerLargeFragment();
    Bundle args = new Bundle();
    // The Bundle is attached before it is filled. This works because the fragment keeps the same
    // Bundle object, so the later put is still visible.
    fragment.setArguments(args);
    args.putParcelable("ExtraData", contents);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, contents keeps whatever value it already had.
    if (getArguments() != null) {
      contents = getArguments().getParcelable("ExtraData");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The base call has to come first, because it creates the adapter that setItems uses below.
    super.onViewCreated(view, savedInstanceState);
    mTitleText.setVisibility(View.GONE);
    mContainLayout.setPadding(0, 0, 0, 0);
    // A default LinearLayoutManager lays the banners out vertically.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
    mRecyclerView.setPadding(0, 0, 0, 0);
    ArrayList<BannerItem> list = new ArrayList<>();

    // Each banner carries the group's name. For example, a group with three banners gives three
    // items, all with the same name. A null list gives an empty adapter.
    if (contents.getBannersData() != null) {
      for (BannerDetail item : contents.getBannersData()) {
        BannerItem itemList = new BannerItem();
        itemList.setName(contents.getName());
        itemList.setBannerDetail(item);
        list.add(itemList);
      }
    }
    adapter.setItems(list);
  }
}
