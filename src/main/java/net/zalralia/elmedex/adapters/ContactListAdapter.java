package net.zalralia.elmedex.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedex.linemanshared.data.model.api.ContactsData;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.linecorp.linemanth.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user's LINE friends under one section title; a tap hands the friend (name and LINE id) to
 * the from/to stop at the given position as an InputFormBus.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.Holder>
        implements Filterable, StickyRecyclerHeadersAdapter<ContactListAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.contact_name_textView);
        }
    }

    private final int fromToPosition;
    private List<String> sectionTitles = new ArrayList<>();
    private List<ContactsData> all = new ArrayList<>();
    private List<ContactsData> shown = new ArrayList<>();

    public ContactListAdapter(int fromToPosition) {
        this.fromToPosition = fromToPosition;
    }

    public void setSectionTitles(List<String> sectionTitles) {
        this.sectionTitles = sectionTitles;
    }

    public void setContacts(List<ContactsData> contacts) {
        all = contacts;
        shown = new ArrayList<>(contacts);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactsData contact = shown.get(position);
        holder.name.setText(contact.getDisplayName());
        holder.itemView.setOnClickListener(v -> {
            FormData form = new FormData();
            form.setName(contact.getDisplayName());
            form.setLineId(contact.getLineId());
            EventBus.getDefault().post(new InputFormBus(form, fromToPosition));
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    @Override
    public Holder onCreateHeaderViewHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(Holder holder, int position) {
        holder.name.setText(sectionTitles.isEmpty() ? "" : sectionTitles.get(0));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
                List<ContactsData> found = new ArrayList<>();
                for (ContactsData contact : all) {
                    String name = contact.getDisplayName();
                    if (query.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(query))) found.add(contact);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence text, FilterResults results) {
                shown = (List<ContactsData>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
