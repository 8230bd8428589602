/*
 * Carries one courier's info through a fragment's arguments as Gson JSON plus a scroll flag, and
 * builds a BaseViewHolder adapter of its rows on first request. Each row holds this item, alone
 * for the title or paired with a section header or a line, so every holder can reach the whole
 * item. from reads back what applyTo writes.
 */
package net.zalralia.elmedex.view.postal.courierinfo;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.courier.data.CourierInfo;
import com.google.gson.Gson;

import net.zalralia.elmedex.view.postal.courierinfo.component.PsIxCiSection;
import net.zalralia.elmedex.view.postal.courierinfo.component.PsIxCiSectionHeader;
import net.zalralia.elmedex.view.postal.courierinfo.component.PsIxCiTitle;

/**
 * One courier's page: its rows (the title row, then each section's header and lines) and whether
 * the page may scroll (only the page in front does). It travels in the page fragment's arguments.
 */
public class CourierInfoItem {

    private static final int TITLE = 0;
    private static final int SECTION_HEADER = 1;
    private static final int SECTION = 2;

    private CourierInfo.Item courierInfo;
    private boolean scrollEnabled;
    private BaseViewHolder adapter;

    public void setCourierInfo(CourierInfo.Item courierInfo) {
        this.courierInfo = courierInfo;
    }

    public CourierInfo.CourierDetail getCourierDetail() {
        // Gives an empty detail when the item has none; courierInfo itself must already be set.
        return courierInfo.getCourierDetail() != null ? courierInfo.getCourierDetail() : new CourierInfo.CourierDetail();
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void applyTo(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString("courier_info", new Gson().toJson(courierInfo));
        args.putBoolean("scroll_enabled", scrollEnabled);
        fragment.setArguments(args);
    }

    /**
     * Without arguments the item stays empty: no courier info and scrolling off.
     */
    public static CourierInfoItem from(Fragment fragment) {
        CourierInfoItem item = new CourierInfoItem();
        Bundle args = fragment.getArguments();
        if (args != null) {
            // getBoolean gives false when the key is absent.
            item.courierInfo = new Gson().fromJson(args.getString("courier_info"), CourierInfo.Item.class);
            item.scrollEnabled = args.getBoolean("scroll_enabled");
        }
        return item;
    }

    public BaseViewHolder getAdapter() {
        // Built once and cached, so later changes to courierInfo do not reach an adapter already
        // made.
        if (adapter == null) {
            adapter = new BaseViewHolder((LayoutInflater inflater, ViewGroup parent, int viewType) -> {
                if (viewType == TITLE) {
                    return new PsIxCiTitle(inflater, parent);
                } else if (viewType == SECTION_HEADER) {
                    return new PsIxCiSectionHeader(inflater, parent);
                }
                // SECTION and any other type get a line holder.
                return new PsIxCiSection(inflater, parent);
            });
            adapter.addItem(TITLE, this);
            if (courierInfo != null && courierInfo.getSections() != null) {
                for (CourierInfo.SectionHeader header : courierInfo.getSections()) {
                    // Each header's row comes before its lines, so a header with two lines adds
                    // three rows after the title.
                    adapter.addItem(SECTION_HEADER, new Pair<>(this, header));
                    if (header.getLines() != null) {
                        for (String line : header.getLines()) {
                            adapter.addItem(SECTION, new Pair<>(this, line));
                        }
                    }
                }
            }
        }
        return adapter;
    }
}
