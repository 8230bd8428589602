/*
 * Keeps two lists: `all`, the full set handed to setContacts, and `shown`, the rows that are
 * displayed. Every position refers to `shown`. The Filter builds a new list from `all` on a worker
 * thread, and publishResults swaps it into `shown` on the main thread and redraws the list. `all`
 * is therefore never edited by filtering, and a later setContacts shows everything again whatever
 * text is typed. setContacts does not redraw by itself. Subclasses bind the rows and decide what a
 * query matches.
 */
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
import com.linecorp.linemanth.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The contact pickers' list: contacts under sticky headers (a row's header id indexes the header
 * titles; all rows sit under the first unless a picker says otherwise), and a filter that keeps the
 * contacts {@link #matches} finds for the typed text (all of them for no text).
 */
public abstract class ContactSectionsAdapter extends RecyclerView.Adapter<ContactSectionsAdapter.Holder>
        implements Filterable, StickyRecyclerHeadersAdapter<ContactSectionsAdapter.Holder> {

    /**
     * Serves both contact rows and headers; a field is null when the inflated layout has no view
     * with its id.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.contact_name_textView);
            phone = view.findViewById(R.id.contact_phone_textView);
        }
    }

    private List<String> headers = new ArrayList<>();
    private List<ContactsData> all = new ArrayList<>();
    private List<ContactsData> shown = new ArrayList<>();

    /** Whether [contact] is found by [query] (trimmed, lower case, not empty). */
    protected abstract boolean matches(ContactsData contact, String query);

    public void setHeaders(List<String> headers) {
        this.headers = headers;
    }

    public void setContacts(List<ContactsData> contacts) {
        // `all` holds the caller's list itself, while `shown` is a copy, so replacing `shown`
        // never changes the caller's list.
        all = contacts;
        shown = new ArrayList<>(contacts);
    }

    protected ContactsData contactAt(int position) {
        return shown.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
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
        // The position is a row position, mapped to its section. With headers ["Me", "Contacts"]
        // and ids 0/1, a device contact's row gets "Contacts". An id at or past the end of the
        // headers list, as with no titles set, gives a blank title.
        int header = (int) getHeaderId(position);
        holder.name.setText(header < headers.size() ? headers.get(header) : "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Null text counts as empty, and " Ann " becomes "ann"; an empty query keeps every
                // contact.
                String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
                List<ContactsData> found = new ArrayList<>();
                // Filtering always starts from `all` rather than `shown`, so deleting a typed
                // character widens the list again.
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
                // The cast holds because performFiltering always stores an ArrayList of contacts
                // here.
                shown = (List<ContactsData>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
