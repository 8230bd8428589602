package net.zalralia.elmedex.adapters;

import androidx.annotation.NonNull;

import com.elmedex.linemanshared.data.model.api.ContactsData;
import com.elmedex.linemanshared.data.model.api.PhoneNumberData;

import java.util.List;
import java.util.Locale;

/**
 * The phone contacts: the user's own entry under the first header, the device's contacts under
 * the second; the filter keeps the contacts whose name or a number holds the typed text.
 */
public class ContactListAdapter2 extends ContactSectionsAdapter {

    public interface OnContactClickListener {
        void onContactSelected(ContactsData contact);
    }

    private final OnContactClickListener listener;

    public ContactListAdapter2(OnContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactsData contact = contactAt(position);
        holder.name.setText(contact.getDisplayName());
        List<PhoneNumberData> phones = contact.getPhoneNumber();
        holder.phone.setText(phones == null || phones.isEmpty() ? "" : phones.get(0).getPhoneNumber());
        // The no-access row has no phone list: it is no contact, and a tap picks nothing.
        holder.itemView.setOnClickListener(phones == null ? null : v -> listener.onContactSelected(contact));
    }

    @Override
    public long getHeaderId(int position) {
        return contactAt(position).getContactType() == ContactsData.TYPE_ME ? 0 : 1;
    }

    @Override
    protected boolean matches(ContactsData contact, String query) {
        if (contact.getDisplayName() != null && contact.getDisplayName().toLowerCase(Locale.ROOT).contains(query)) return true;
        if (contact.getPhoneNumber() == null) return false;
        for (PhoneNumberData phone : contact.getPhoneNumber()) {
            if (phone.getPhoneNumber() != null && phone.getPhoneNumber().contains(query)) return true;
        }
        return false;
    }
}
