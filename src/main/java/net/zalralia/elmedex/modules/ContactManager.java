package net.zalralia.elmedex.modules;

import com.elmedex.linemanshared.data.model.api.FormContactData;

import java.util.ArrayList;

/** Holds the phone contacts read by the order form, for the contact pickers. */
public class ContactManager {
    private static final ContactManager INSTANCE = new ContactManager();

    private ArrayList<FormContactData> contactList = new ArrayList<>();

    /** Contacts used in earlier orders, offered after the phone book's matches. */
    private final ArrayList<FormContactData> recentContactList = new ArrayList<>();

    public static ContactManager getInstance() {
        return INSTANCE;
    }

    public ArrayList<FormContactData> getContactList() {
        return contactList;
    }

    public ArrayList<FormContactData> getRecentContactList() {
        return recentContactList;
    }

    public void setContactList(ArrayList<FormContactData> contactList) {
        this.contactList = contactList;
    }
}
