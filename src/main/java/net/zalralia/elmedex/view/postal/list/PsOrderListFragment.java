/*
 * Shows one page of orders, ongoing for list type 0 and completed for any other type, with
 * pull-to-refresh and loading of more items when scrolled to the bottom. newInstance stores the
 * list type in the arguments through an OrderListController. onCreate recovers that controller and
 * subscribes to its data changes. onViewCreated attaches the controller's adapter and listeners
 * and starts the first load. loadOrders runs an OrderListTask through FragmentLoader and feeds the
 * result to the controller. The loading flag and updateLoading then decide between spinner, list
 * and empty message.
 */
package net.zalralia.elmedex.view.postal.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.StateViewHelper;
import com.elmedex.linemanshared.common.utils.data.ObservableData;
import com.elmedex.parcel.features.list.data.PsOrderList;

import net.zalralia.elmedex.common.loader.FragmentLoader;

public class PsOrderListFragment extends Fragment {

    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.txtEmpty)
    protected TextView txtEmpty;

    private OrderListController controller;

    /**
     * Only the first load that starts with an empty list delays its spinner; later loads show it
     * at once.
     */
    private boolean firstLoad = true;

    /**
     * True from the start of loadOrders until success or error. It stops the scroll listener from
     * starting a second page load and lets the delayed spinner check whether it is still needed.
     */
    private boolean loading;

    private StateViewHelper emptyView;
    private Unbinder unbinder;

    public static Fragment newInstance(int position) {

        PsOrderListFragment frg = new PsOrderListFragment();

        OrderListController lc = new OrderListController();

        lc.setListType(position);
        lc.writeToArguments(frg);

        return frg;
    }

    // region LIFE CYCLE ---------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        controller = (OrderListController) OrderListController.fromFragment(this);
        if (controller == null) {
            controller = new OrderListController();
        }
        controller.attachFragment(this);
        // Data changes from the controller arrive through dataListener: type 1 forces a reload,
        // and other types redraw the list.
        controller.setOnDataChangedListener(dataListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.ps_fragment_order_list, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // Any list type other than 0 gets the completed message, matching the adapter's use of 1
        // for the completed tab.
        if (controller.getListType() == 0) {
            txtEmpty.setText(getString(R.string.ps_status_ongoing_empty));
        } else {
            txtEmpty.setText(getString(R.string.ps_status_completed_empty));
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyView = new StateViewHelper(view);
        emptyView.setEmptyViewId(R.id.frmEmpty);
        // The empty message stays hidden until a load finishes with zero items.
        emptyView.hideEmpty();

        recyclerView.setAdapter(controller.getAdapter());
        recyclerView.addOnScrollListener(scrollListener);

        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeResources(
                R.color.color02,
                R.color.color04,
                R.color.color06,
                R.color.color08
        );

        // The first load passes reset false, so it asks with the controller's next cursor rather
        // than null.
        loadOrders(false);
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound view fields; the controller and its data listener stay with the fragment
        // after its view is gone.
        unbinder.unbind();
        super.onDestroyView();
    }

    // endregion -----------------------------------------------------------------------------------------

    // region DATA TASKHANDLER ---------------------------------------------------------------------------

    private ObservableData.OnDataChangedListener dataListener = new ObservableData.OnDataChangedListener() {
        @Override
        public void onDataChanged(Object data, int type) {
            // Type 1 reloads from the first page. Any other type only redraws the adapter and
            // reapplies the current loading flag. For example, when loading is false and the
            // adapter now has 0 items, the empty message appears.
            switch (type) {
                case 1:
                    loadOrders(true);
                    break;
                default:
                    recyclerView.getAdapter().notifyDataSetChanged();
                    updateLoading(loading);
            }
        }
    };

    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // Pull-to-refresh always resets, asking with a null cursor.
            loadOrders(true);
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // canScrollVertically(1) is false once the list cannot move further down. A next page
            // is then asked for only if the controller reports more and no load is running.
            if (!recyclerView.canScrollVertically(1) // reached the bottom
                    && controller.hasMore() && !loading) {
                loadOrders(false);
            }
        }
    };


    // endregion -----------------------------------------------------------------------------------------

    // region UTIL ---------------------------------------------------------------------------------------

    private void updateLoading(boolean b) {

        // While loading, the spinner appears only when the list is empty and the empty message is
        // hidden. Once idle, the spinner stops and the empty message shows exactly when the
        // adapter has 0 items.
        loading = b;


        if (loading) {
            if (controller.getAdapter().getItemCount() == 0) {
                // For the very first empty load the spinner waits 100 ms. A load that completes
                // within that time never flashes it, because the runnable checks loading again
                // before showing.
                if (firstLoad) {
                    firstLoad = false;

                    refreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // may already have been canceled

                            if (loading) {
                                refreshLayout.setRefreshing(true);
                            }
                        }
                    }, 100);
                } else {
                    refreshLayout.setRefreshing(true);
                }
            }
            // Hidden even when items exist, so a stale empty message never sits under a refresh.
            emptyView.hideEmpty();
        } else {
            refreshLayout.setRefreshing(false);
            if (controller.getAdapter().getItemCount() == 0) {
                emptyView.showEmpty();
            } else {
                emptyView.hideEmpty();
            }
        }
    }

    private void loadOrders(final boolean reset) {

        // Setting loading before the request starts blocks the scroll listener from queuing
        // another page meanwhile.
        updateLoading(true);

        FragmentLoader.load(this, new FragmentLoader.LoadCallback<PsOrderList.OrderListTask>() {

            @Override
            public PsOrderList.OrderListTask createRequest() {
                return new PsOrderList.OrderListTask();
            }

            @Override
            public void startRequest(PsOrderList.OrderListTask task) {
                // A reset asks with a null cursor to start from the top; otherwise it continues
                // from the controller's next cursor.
                if (reset) {
                    task.requestOrderList(controller.getRequestStatus(), null);
                } else {
                    task.requestOrderList(controller.getRequestStatus(), controller.getNextCursor());
                }
            }

            @Override
            public void onLoading(PsOrderList.OrderListTask task) {
                updateLoading(true);
            }

            @Override
            public void onSuccess(PsOrderList.OrderListTask task) {

                // The controller gets the same reset flag used for the request, so it knows
                // whether the result starts the list or follows a cursor.
                controller.updateOrders(reset, task.getResult());

                updateLoading(false);
            }

            @Override
            public void onError(PsOrderList.OrderListTask task, int resultCode) {

                // A failure only ends loading. Items already shown stay, and the empty message
                // appears only if there are none.
                updateLoading(false);
            }
        });
    }

}
