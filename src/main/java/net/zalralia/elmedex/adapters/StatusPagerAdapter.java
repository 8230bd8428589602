/*
 * Pages through tracking fragments that the caller supplies. Each call to setFragments rebuilds
 * every page.
 */
package net.zalralia.elmedex.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import net.zalralia.elmedex.fragments.status.BaseTrackingFragment;

import java.util.ArrayList;
import java.util.List;

/** The pages of the order tracking screen, one per order. */
public class StatusPagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseTrackingFragment> fragments = new ArrayList<>();

    public StatusPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is resumed; the other loaded pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<BaseTrackingFragment> fragments) {
        // The list is copied, so later changes to the caller's list do not show until setFragments
        // is called again.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop every page and create it again, so the new
        // fragments replace the ones already shown.
        return POSITION_NONE;
    }
}
