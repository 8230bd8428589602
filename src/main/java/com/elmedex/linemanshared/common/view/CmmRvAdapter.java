/*
 * Drives a RecyclerView from a list of ListItem entries, each pairing a view type with its data.
 * The adapter asks the ViewHolderBuilder for a holder per view type, then on bind copies the
 * item's data into the holder and calls bind. Holders must extend ItemViewHolder, since binding
 * casts to it.
 */
package com.elmedex.linemanshared.common.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class CmmRvAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Public and replaced or edited by callers; after changing it they must call the notify
     * methods themselves, as nothing here does.
     */
    public ArrayList<ListItem> items = new ArrayList<ListItem>();

    public final ViewHolderBuilder viewHolderBuilder;

    public CmmRvAdapter ( ViewHolderBuilder viewHolderBuilder )
    {
        this.viewHolderBuilder = viewHolderBuilder;
    }


    // Number of items in the list.
    @Override
    public final int getItemCount()
    {
        return items.size();
    }


    // Creates a view holder for the given view type.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder ( ViewGroup parent, int viewType )
    {
        final LayoutInflater inflater = LayoutInflater.from( parent.getContext() );
        return viewHolderBuilder.createViewHolder( inflater, parent, viewType );
    }


    // Binds without payloads.
    @Override
    public final void onBindViewHolder ( RecyclerView.ViewHolder holder, int position )
    {
        onBindViewHolder( holder, position, null );
    }


    /**
     * The view type stored in each ListItem is passed to the builder in onCreateViewHolder, so
     * equal types share recycled holders.
     */
    @Override
    public final int getItemViewType ( int position )
    {
        return items.get( position ).viewType;
    }


    // Stores the item data on the holder and binds it only for a full (payload-less) update.
    @Override
    public final void onBindViewHolder ( RecyclerView.ViewHolder holder, int position, List payloads )
    {
        // Throws ClassCastException if the builder returned a holder that is not an
        // ItemViewHolder.
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Set on every bind, payloads or not, so holder.data always matches the current position.
        itemHolder.data = items.get( position ).data;

        // With a non-empty payload list bind is skipped and only data is refreshed; for example a
        // notifyItemChanged(3, "x") leaves the views unchanged.
        if ( ( payloads == null ) || payloads.isEmpty() )
            itemHolder.bind( position, itemHolder.data );
    }


    public static final class ListItem < T >
    {
        public final int viewType;
        public final T data;

        public ListItem ( int viewType, T data )
        {
            this.data = data;
            this.viewType = viewType;
        }
    }


    public static class ItemViewHolder < T >
        extends RecyclerView.ViewHolder
    {
        public T data;

        public final FragmentActivity getActivity()
        {
            // Throws ClassCastException unless the item view's context is a FragmentActivity.
            return (FragmentActivity) itemView.getContext();
        }


        public final String getString( int resId )
        {
            return getActivity().getString( resId );
        }


        public ItemViewHolder( View itemView )
        {
            super( itemView );
        }


        public void bind( int position, T data )
        {
        }
    }


    public interface ViewHolderBuilder
    {
        CmmRvAdapter.ItemViewHolder createViewHolder ( LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       int viewType );
    }
}
