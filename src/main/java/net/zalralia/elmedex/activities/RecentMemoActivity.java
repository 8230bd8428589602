/*
 * Shows the memos passed in the intent extra "intent_memo_list" in a vertical RecyclerView.
 * Tapping a row posts that memo's text on the default EventBus as a RecentMemoBus and closes the
 * screen. onCreate must bind views before setupRecyclerView runs, since that method uses
 * mRecyclerView. onDestroy detaches the activity from the adapter.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.data.model.api.buses.RecentMemoBus;
import com.elmedex.linemanshared.data.model.api.order.RecentMemoData;

import java.util.ArrayList;

import net.zalralia.elmedex.adapters.RecentMemoAdapter;
import de.greenrobot.event.EventBus;

public class RecentMemoActivity extends BaseActivity implements RecentMemoAdapter.OnItemClickListener {

  @BindView(R.id.recent_memo_recyclerView)
  RecyclerView mRecyclerView;

  /**
   * This is null when the intent carries no such extra, so both setup and the click handler check
   * for null.
   */
  private ArrayList<RecentMemoData> memoList;
  private RecentMemoAdapter adapter;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recent_memo);
    // Binding must come before setupRecyclerView, which would otherwise find mRecyclerView null.
    ButterKnife.bind(this);
    initToolbar(false);
    setToolbarTitle(getString(R.string.common_deliverymemo));

    memoList = getIntent().getParcelableArrayListExtra("intent_memo_list");
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    adapter = new RecentMemoAdapter();
    adapter.setOnItemClickListener(this);
    // With no list the adapter is still attached but never receives memos.
    if (memoList != null) {
      adapter.setMemos(memoList);
    }

    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public void onItemClick(View view, int position) {
    if (memoList != null) {
      // The click position is used directly as an index into memoList, the same list handed to the
      // adapter.
      RecentMemoData data = memoList.get(position);
      EventBus.getDefault().post(new RecentMemoBus(data.getMemo()));
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    if (adapter != null) {
      // Clearing the listener stops the adapter from keeping a reference to this activity after it
      // is destroyed.
      adapter.setOnItemClickListener(null);
    }
    adapter = null;
    super.onDestroy();
  }

  @Override
  public int getToolbarId() {
    return R.id.toolbar;
  }

  @Override
  public int getToolbarMenuId() {
    return 0;
  }

  @Override
  public int getToolbarTitleId() {
    return R.id.toolbar_title_textView;
  }

  @Override
  public int getToolbarBackButtonId() {
    return R.id.toolbar_back_imageButton;
  }
}
