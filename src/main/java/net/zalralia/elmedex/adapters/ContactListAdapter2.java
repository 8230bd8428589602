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
import com.elmedex.linemanshared.data.model.api.PhoneNumberData;
import com.linecorp.linemanth.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The phone contacts: the user's own entry under the first header, the device's contacts under
 * the second; the filter keeps the contacts whose name or a number holds the typed text.
 */
public class ContactListAdapter2 extends RecyclerView.Adapter<ContactListAdapter2.Holder>
        implements Filterable, StickyRecyclerHeadersAdapter<ContactListAdapter2.Holder> {

    public interface OnContactClickListener {
        void onContactSelected(ContactsData contact);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.contact_name_textView);
            phone = view.findViewById(R.id.contact_phone_textView);
        }
    }

    private final OnContactClickListener listener;
    private List<String> headers = new ArrayList<>();
    private List<ContactsData> all = new ArrayList<>();
    private List<ContactsData> shown = new ArrayList<>();

    public ContactListAdapter2(OnContactClickListener listener) {
        this.listener = listener;
    }

    public void setHeaders(List<String> headers) {
        this.headers = headers;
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
        List<PhoneNumberData> phones = contact.getPhoneNumber();
        holder.phone.setText(phones == null || phones.isEmpty() ? "" : phones.get(0).getPhoneNumber());
        holder.itemView.setOnClickListener(v -> listener.onContactSelected(contact));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public long getHeaderId(int position) {
        return shown.get(position).getContactType() == ContactsData.TYPE_ME ? 0 : 1;
    }

    @Override
    public Holder onCreateHeaderViewHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(Holder holder, int position) {
        int header = (int) getHeaderId(position);
        holder.name.setText(header < headers.size() ? headers.get(header) : "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
                List<ContactsData> found = new ArrayList<>();
                for (ContactsData contact : all) {
                    if (query.isEmpty() || matches(contact, query)) found.add(contact);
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

    private static boolean matches(ContactsData contact, String query) {
        if (contact.getDisplayName() != null && contact.getDisplayName().toLowerCase(Locale.ROOT).contains(query)) return true;
        if (contact.getPhoneNumber() == null) return false;
        for (PhoneNumberData phone : contact.getPhoneNumber()) {
            if (phone.getPhoneNumber() != null && phone.getPhoneNumber().contains(query)) return true;
        }
        return false;
    }
}
