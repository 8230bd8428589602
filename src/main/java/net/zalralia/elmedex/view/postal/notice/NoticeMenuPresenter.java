package net.zalralia.elmedex.view.postal.notice;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.neworder.data.PsInit;

import net.zalralia.elmedex.view.postal.notice.holder.PsNoticeItemContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the parcel service's menu (notices, bank account, seller bonus ...) for the notice page, one
 * row per item. It outlives a screen re-created for a configuration change, and goes away when the
 * screen finishes.
 */
public class NoticeMenuPresenter {

    private static final Map<String, NoticeMenuPresenter> retained = new HashMap<>();

    private final MenuAdapter adapter = new MenuAdapter();

    /** The presenter kept for this screen across its re-creation, or null. */
    public static NoticeMenuPresenter getRetained(FragmentActivity activity) {
        return retained.get(activity.getClass().getName());
    }

    public void attach(FragmentActivity activity) {
        String key = activity.getClass().getName();
        retained.put(key, this);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (activity.isFinishing()) {
                    retained.remove(key);
                }
            }
        });
    }

    public MenuAdapter getAdapter() {
        return adapter;
    }

    public void setMenuContent(List<PsInit.HomeMenuContent> menu) {
        adapter.setMenu(menu);
    }

    /** The menu rows; collapsed, it shows the first COLLAPSED_COUNT items only. */
    public static class MenuAdapter extends BaseViewHolder {

        private static final int COLLAPSED_COUNT = 2;

        private final List<PsInit.HomeMenuContent> menu = new ArrayList<>();
        private boolean expanded;

        MenuAdapter() {
            super(new ViewHolderFactory() {
                @Override
                public BaseItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return new PsNoticeItemContent(inflater, parent);
                }
            });
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
            show();
        }

        void setMenu(List<PsInit.HomeMenuContent> items) {
            menu.clear();
            if (items != null) {
                menu.addAll(items);
            }
            show();
        }

        private void show() {
            setItems(expanded ? menu : menu.subList(0, Math.min(COLLAPSED_COUNT, menu.size())));
        }
    }
}
