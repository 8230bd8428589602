package net.zalralia.elmedex.adapters;

import androidx.annotation.NonNull;

import com.elmedex.linemanshared.data.model.api.ContactsData;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * The user's LINE friends under one section title; a tap hands the friend (LINE name and id) to
 * the from/to stop at the given position as an InputFormBus.
 */
public class ContactListAdapter extends ContactSectionsAdapter {

    private final int fromToPosition;

    public ContactListAdapter(int fromToPosition) {
        this.fromToPosition = fromToPosition;
    }

    public void setSectionTitles(List<String> sectionTitles) {
        setHeaders(sectionTitles);
    }

    /** The friends come after the list was drawn (on the main thread), so setting them refreshes the list. */
    @Override
    public void setContacts(List<ContactsData> contacts) {
        super.setContacts(contacts);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactsData contact = contactAt(position);
        holder.name.setText(contact.getDisplayName());
        holder.itemView.setOnClickListener(v -> {
            FormData form = new FormData();
            form.setLineName(contact.getDisplayName());
            form.setLineId(contact.getLineId());
            EventBus.getDefault().post(new InputFormBus(form, fromToPosition));
        });
    }

    @Override
    protected boolean matches(ContactsData contact, String query) {
        String name = contact.getDisplayName();
        return name != null && name.toLowerCase(Locale.ROOT).contains(query);
    }
}
