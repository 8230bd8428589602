/*
 * Shows one courier entry as a vertical list whose scrolling the parent pager can turn on and off.
 * newInstance loads the entry and initial scroll flag into a CourierInfoItem and applies it to the
 * fragment. onCreate sets the presenter field from CourierInfoItem.from(this). onCreateView gives
 * the list that presenter's adapter and a layout manager that consults the presenter's scroll
 * flag. disableScrolling and enableScrolling change that flag, and disabling also jumps the list
 * back to the top.
 */
package net.zalralia.elmedex.view.postal.courierinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elmedex.parcel.features.courier.data.CourierInfo;
import com.linecorp.linemanth.R;

public class PsCourierInfoFragment extends Fragment {

    private CourierInfoItem presenter;
    private CourierLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    private Unbinder binding;

    public static Fragment newInstance(CourierInfo.Item courierItem, boolean isExpanded) {
        PsCourierInfoFragment fragment = new PsCourierInfoFragment();

        CourierInfoItem presenter = new CourierInfoItem();

        presenter.setCourierInfo(courierItem);
        // isExpanded becomes the initial scroll flag, so only the initially selected page starts
        // scrollable.
        presenter.setScrollEnabled(isExpanded);
        presenter.applyTo(fragment);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = (CourierInfoItem) CourierInfoItem.from(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ps_fragment_courier_info, container, false);

        binding = ButterKnife.bind(this, root);

        layoutManager = new CourierLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // The presenter must be set before the list is laid out, because canScrollVertically reads
        // it.
        layoutManager.setPresenter(presenter);

        recyclerView.setAdapter(presenter.getAdapter());
        recyclerView.setLayoutManager(layoutManager);

        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter and drops the layout manager before unbinding, so neither is held
        // after the view goes.
        recyclerView.setAdapter(null);
        layoutManager = null;
        binding.unbind();
        super.onDestroyView();
    }

    /**
     * Can be called while the view is gone. The flag is still updated, but the scroll reset is
     * skipped because layoutManager is then null.
     */
    public void disableScrolling() {
        presenter.setScrollEnabled(false);

        if (layoutManager != null) {
            // 0 is first position of list.
            layoutManager.scrollToPosition(0);
        }
    }

    public void enableScrolling() {
        presenter.setScrollEnabled(true);
    }

    /**
     * Allows vertical scrolling only when the presenter's flag and the base LinearLayoutManager
     * both allow it.
     */
    static class CourierLayoutManager extends LinearLayoutManager {

        private CourierInfoItem presenter;

        public CourierLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            // Throws a NullPointerException if setPresenter was never called.
            return presenter.isScrollEnabled() && super.canScrollVertically();
        }

        public void setPresenter(CourierInfoItem presenter) {
            this.presenter = presenter;
        }
    }
}
