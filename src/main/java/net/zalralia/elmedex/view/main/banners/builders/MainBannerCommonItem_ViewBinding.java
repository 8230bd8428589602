/*
 * Connects the banner container of a MainBannerCommonItem to its onClickBanner handler, and unbind
 * removes that connection again.
 */
package net.zalralia.elmedex.view.main.banners.builders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class MainBannerCommonItem_ViewBinding implements Unbinder {
    private MainBannerCommonItem target;

    private View viewBannerItemContain;

    public MainBannerCommonItem_ViewBinding(final MainBannerCommonItem target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no banner_item_contain view. The description
        // string names the handler in that error.
        view = Utils.findRequiredView(source, R.id.banner_item_contain, "method 'onClickBanner'");
        viewBannerItemContain = view;
        // The debouncing listener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap reaches onClickBanner once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBanner(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBannerItemContain.setOnClickListener(null);
        viewBannerItemContain = null;

    }
}
