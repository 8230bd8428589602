/*
 * Abstract Parcelable base with no members, extended by item models such as AddItemData.
 */
package com.elmedex.linemanshared.data.model.api.items;

import android.os.Parcelable;

public abstract class MenuItemData implements Parcelable{
}
