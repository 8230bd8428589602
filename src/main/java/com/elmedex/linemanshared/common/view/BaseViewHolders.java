/*
 * Narrows the row adapter so that its factory returns ItemViewHolder rows. These rows keep their
 * item in a field that subclasses read directly, and they reach the activity's fragment manager
 * and colours.
 */
package com.elmedex.linemanshared.common.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The row adapter under the name the taxi screens use; its holders are ItemViewHolder. */
public class BaseViewHolders extends BaseViewHolder {

    /**
     * The factory type here is the nested one, so only factories that return ItemViewHolder fit.
     */
    public BaseViewHolders(ViewHolderFactory factory) {
        super(factory);
    }

    public interface ViewHolderFactory extends BaseViewHolder.ViewHolderFactory {
        @Override
        ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
    }

    public static class ItemViewHolder<T> extends BaseItemHolder<T> {
        /** The row's item, for the holders' click handlers. */
        protected T item;

        public ItemViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
            super(inflater, parent, layoutId);
        }

        @Override
        public void bind(int position, T item) {
            // The field is set before super.bind, so it already holds the new item when bindData
            // and bindState run.
            this.item = item;
            super.bind(position, item);
        }

        public androidx.fragment.app.FragmentManager getFragmentManager() {
            return getActivity().getSupportFragmentManager();
        }

        public int getColor(int colorRes) {
            return androidx.core.content.ContextCompat.getColor(getContext(), colorRes);
        }
    }
}
