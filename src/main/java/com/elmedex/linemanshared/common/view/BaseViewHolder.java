/*
 * A RecyclerView adapter that keeps an ordered list of rows, each a view type and its data. Rows
 * are added with addItem or replaced with setItems. For each position the adapter reports the
 * row's view type, asks the factory for a holder of that type, and hands the row's data to the
 * holder's bind, which stores it and then calls bindData and bindState. Holders reach their
 * context, activity and strings through the row's view.
 */
package com.elmedex.linemanshared.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over (view type, data) rows; the factory makes a holder per view type and
 * each holder binds the data of its row.
 */
public class BaseViewHolder extends RecyclerView.Adapter<BaseViewHolder.BaseItemHolder> {

    /**
     * Row order is the adapter position: row i is shown at position i, and both getItemViewType
     * and onBindViewHolder read it by that index.
     */
    private final ArrayList<Row> rows = new ArrayList<>();
    private final ViewHolderFactory factory;

    public BaseViewHolder(ViewHolderFactory factory) {
        this.factory = factory;
    }

    /** Adds a row of the given view type; call refreshItems() to show it. */
    public void addItem(int viewType, Object data) {
        rows.add(new Row(viewType, data));
    }

    /**
     * Like addItem, clearing tells the list nothing; refreshItems or setItems must follow before
     * the list redraws.
     */
    public void clearItems() {
        rows.clear();
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    /** Replaces the rows by the given data, each of view type 0, and shows them. */
    public void setItems(List<?> items) {
        rows.clear();
        // A null list leaves no rows, so the list shows empty after the redraw below.
        if (items != null) {
            for (Object item : items) {
                rows.add(new Row(0, item));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).viewType;
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so rows inflate with the list's theme.
        return factory.createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        // The row's data is passed on unchecked, so the factory must give, for each view type, a
        // holder whose type parameter matches the data added under that type.
        holder.bind(position, rows.get(position).data);
    }

    private static final class Row {
        final int viewType;
        final Object data;

        Row(int viewType, Object data) {
            this.viewType = viewType;
            this.data = data;
        }
    }

    public interface ViewHolderFactory {
        BaseItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
    }

    /** A row holder inflated from a layout; bind() keeps the row's data and calls bindData/bindState. */
    public static class BaseItemHolder<T> extends RecyclerView.ViewHolder {

        private T item;

        public BaseItemHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
            super(inflater.inflate(layoutId, parent, false));
        }

        public BaseItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * Storing the item first lets bindData and bindState read it back through getItem or
         * getData; bindState always runs after bindData.
         */
        public void bind(int position, T item) {
            this.item = item;
            bindData(position, item);
            bindState(position, item);
        }

        public void bindData(int position, T data) {
        }

        public void bindState(int position, T item) {
        }

        public T getItem() {
            return item;
        }

        public T getData() {
            return item;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public FragmentActivity getActivity() {
            return (FragmentActivity) itemView.getContext();
        }

        public String getString(int resId) {
            return getContext().getString(resId);
        }

        /**
         * The args fill the string's format placeholders, as Context.getString does.
         */
        public String getString(int resId, Object... args) {
            return getContext().getString(resId, args);
        }
    }

    public static class Item<T> extends BaseItemHolder<T> {
        public Item(LayoutInflater inflater, ViewGroup parent, int layoutId) {
            super(inflater, parent, layoutId);
        }
    }
}
