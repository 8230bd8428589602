/*
 * Shows one radio row per number and keeps the index of the chosen one in `selected`. A tap moves
 * that index and redraws only the old and new rows. getSelectedPhone reads the same index.
 */
package net.zalralia.elmedex.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A contact's phone numbers, one radio row each; the first is chosen until the user taps another. */
public class PhoneListAdapter extends RecyclerView.Adapter<PhoneListAdapter.PhoneViewHolder> {
    private final Context context;
    private final List<String> phones;
    private int selected = 0;

    public PhoneListAdapter(Context context, List<String> phones) {
        this.context = context;
        // A null list becomes an empty one, so the adapter shows no rows and getSelectedPhone
        // returns null.
        this.phones = phones != null ? phones : new ArrayList<>();
    }

    /** The chosen number, or null when there is none. */
    public String getSelectedPhone() {
        // With no numbers, `selected` stays 0, which is not below the size 0, so the result is
        // null.
        return selected < phones.size() ? phones.get(selected) : null;
    }

    @NonNull
    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RadioButton row = new RadioButton(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PhoneViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneViewHolder holder, int position) {
        RadioButton row = (RadioButton) holder.itemView;
        row.setText(phones.get(position));
        // Each bind sets the check from `selected`, so a recycled row never keeps an old check.
        row.setChecked(position == selected);
        row.setOnClickListener(v -> {
            int previous = selected;
            // The position is read when the tap happens, because the one captured at bind time can
            // be stale. For example, with row 0 chosen and row 2 tapped, `previous` is 0 and
            // `selected` becomes 2, and both rows are rebound.
            selected = holder.getBindingAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selected);
        });
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    static class PhoneViewHolder extends RecyclerView.ViewHolder {
        PhoneViewHolder(RadioButton itemView) {
            super(itemView);
        }
    }
}
