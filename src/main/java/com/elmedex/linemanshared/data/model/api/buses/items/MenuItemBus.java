/*
 * Holds one list of goods items, kept by reference as given, so the list travels as a single
 * object.
 */
package com.elmedex.linemanshared.data.model.api.buses.items;

import com.elmedex.linemanshared.data.model.api.items.GoodsItemData;

import java.util.List;

public class MenuItemBus {

    public List<GoodsItemData> itemDataList;

    public MenuItemBus(List<GoodsItemData> itemDataList) {
        this.itemDataList = itemDataList;
    }
}
