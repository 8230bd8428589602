package com.elmedex.linemanshared.common.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The row adapter under the name the taxi screens use; its holders are ItemViewHolder. */
public class BaseViewHolders extends BaseViewHolder {

    public BaseViewHolders(ViewHolderFactory factory) {
        super(factory);
    }

    public interface ViewHolderFactory extends BaseViewHolder.ViewHolderFactory {
        @Override
        ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
    }

    public static class ItemViewHolder<T> extends BaseItemHolder<T> {
        public ItemViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
            super(inflater, parent, layoutId);
        }
    }
}
