/*
 * An auto-complete text field that suggests contacts and publishes the chosen name and phone on
 * the default EventBus as an InputFormBus, tagged with the row number given to setPosition. init
 * reads the font style attribute, applies the typeface, installs SuggestionAdapter and a click
 * listener on its entries. Picking a contact of type 1 posts its first phone number. Picking type
 * 2 opens a choice dialog over the phone list and posts the chosen number with its dashes removed.
 * Gaining focus starts filtering after 300 ms, and enoughToFilter always returns true, so
 * suggestions appear even before anything is typed. Releasing the back key before the input method
 * sees it posts KeyboardBus(true).
 */
package net.zalralia.elmedex.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.base.utility.text.FontProvider;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.FormContactData;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.buses.KeyboardBus;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.zalralia.elmedex.dialogs.BaseDialog;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.logging.TextHighlighter;
import net.zalralia.elmedex.modules.ContactManager;

public class LmContactEditText extends AppCompatAutoCompleteTextView {

    private int style;
    private int fontStyleAttr;
    private int position;
    private SuggestionAdapter adapter;

    public LmContactEditText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LmContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LmContactEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, AttributeSet attrs, int defStyle) {
        // In the layout editor preview, attribute reading, the typeface and the adapter are all
        // skipped.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, net.zalralia.elmedex.R.styleable.LmTextView, defStyle, 0);
        if (a == null) {
            fontStyleAttr = 0;
        } else {
            // Index 1 of the LmTextView styleable is read as the font style, with 0 as the
            // default; the array is recycled once read.
            fontStyleAttr = a.getInteger(1, 0);
            a.recycle();
        }

        setTypeface(fontStyleAttr);

        adapter = new SuggestionAdapter(getContext());
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
                // The contact comes from the adapter's items list at the clicked position; contact
                // types other than 1 and 2 do nothing.
                FormContactData contact = adapter.getContactAt(pos);
                if (1 == contact.getType()) {
                    onContactSelected(contact);
                } else if (2 == contact.getType()) {
                    showPhoneDialog(contact);
                }
            }
        });

        // A threshold of 1 makes a single typed character enough to show suggestions.
        setThreshold(1);
    }

    public void onContactSelected(FormContactData contact) {
        // Expects at least one phone number; get(0) throws on an empty list.
        postFormData(contact.getName(), contact.getPhoneList().get(0));
    }


    public void showPhoneDialog(final FormContactData contact) {

        Context context = getContext();
        // The dialog needs an Activity, so with any other context the tap does nothing.
        if (context instanceof Activity) {
            DialogHelper.showChoiceDialog((Activity) context, contact.getPhoneList(), new BaseDialog.BaseDialogListener() {
                @Override
                public void onConfirm(View dialogView) {
                    // The chosen number is read from the dialog view's tag; for example "12-34"
                    // becomes "1234", and null is posted unchanged.
                    String selectedPhone = (String) dialogView.getTag();
                    if (selectedPhone != null) {
                        // Omit all dashes in contact number.
                        selectedPhone = selectedPhone.replace("-","");
                    }
                    postFormData(contact.getName(), selectedPhone);

                }

                @Override
                public void onCancel(View dialogView) {
                }
            });
        }

    }

    private void postFormData(String name, String phone) {
        FormData formData = new FormData();
        formData.setName(name);
        formData.setPhone(phone);
        // position is the value last passed to setPosition, or 0 if it was never set.
        EventBus.getDefault().post(new InputFormBus(formData, position));
    }

    public void setTypeface(int style) {
        // The integer style is boxed and looked up by FontProvider, then stored so getStyle can
        // return it.
        setTypeface(FontProvider.getTypeface(Integer.valueOf(style)));
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    /*
     * Back key posts a keyboard-hidden event
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Both the down and up events of the back key return false, so normal back handling
        // continues; only the up event posts.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                EventBus.getDefault().post(new KeyboardBus(true));
            }
            return false;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // The 300 ms delay runs filtering with the current text, which may be empty, once
            // focus has settled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    performFiltering(getText(),0);
                }
            }, 300);

        }
    }

    /**
     * Always true, so filtered suggestions are shown even for empty text, as when the focus
     * handler starts filtering.
     */
    @Override public boolean enoughToFilter() {
        return true;
    }

    private class SuggestionAdapter extends ArrayAdapter {

        private LayoutInflater inflater;
        private ArrayList<FormContactData> items;

        public SuggestionAdapter(Context context) {
            super(context, R.layout.quick_search_item);
            inflater = LayoutInflater.from(context);
            items = new ArrayList<FormContactData>();
        }

        private class ViewHolder {
            LmTextView nameView;
        }

        @Override
        public Object getItem(int position) {
            return getContactAt(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.quick_search_item, parent, false);
                holder = new ViewHolder();
                holder.nameView = convertView.findViewById(R.id.quickSearch_name_textView);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            FormContactData contact = getContactAt(position);
            // The part of the name that matches the current text is highlighted.
            holder.nameView.setText(TextHighlighter.highlight(getContext(), contact.getName(), LmContactEditText.this.getText().toString()));

            // Type 1 entries get one icon and every other type gets the person icon.
            if (contact.getType() != 1) {
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_ic_person, 0, 0, 0);
            } else {
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.com_ic_incremental, 0, 0, 0);
            }


            return convertView;
        }

        public FormContactData getContactAt(int pos) {
            return items.get(pos);
        }

        @Override
        public int getCount() {
            // At most 10 suggestions are shown, even when the filter returns more.
            return Math.min(10, items.size());
        }

        Filter filter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Choosing a suggestion puts the contact's name into the text field.
                return toName(resultValue);
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // This local list shadows the adapter's items field until publishResults swaps it
                // in.
                ArrayList<FormContactData> items = new ArrayList<FormContactData>();
                FilterResults filterResults = new FilterResults();

                // Empty or null text yields the first five entries of the contact list; the recent
                // list is not consulted in this case.
                if (constraint == null || constraint.equals("")) {
                    for(FormContactData contact: ContactManager.getInstance().getContactList()) {
                        items.add(contact);
                        if(items.size() >= 5){
                            break;
                        }
                    }
                } else {
                    // Matching is a case-insensitive prefix test, so "ab" matches "Abc" and "ABD"
                    // but not "cab". The contact list is scanned first and the recent list second,
                    // so a contact found in both appears twice.
                    for (FormContactData contact : ContactManager.getInstance().getContactList()) {
                        if (contact.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            items.add(contact);
                        }
                    }

                    for (FormContactData contact : ContactManager.getInstance().getRecentContactList()) {
                        if (contact.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            items.add(contact);
                        }
                    }
                }
                // The results hold this pass's list, which publishResults makes the live items list.
                filterResults.values = items;
                filterResults.count = items.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // items is replaced even when the result is empty, which drops getCount to 0.
                // ArrayAdapter's own list is cleared, refilled and notified only when the count is
                // above 0.
                ArrayList<FormContactData> list = (ArrayList) results.values;
                items = list;
                if (results != null && results.count > 0) {
                    clear();
                    ArrayList<FormContactData> modified = new ArrayList<FormContactData>();
                    modified.addAll(list);

                    for (FormContactData c : modified) {
                        add(c);
                    }
                    notifyDataSetChanged();
                }
            }
        };

        @Override
        public Filter getFilter() {
            return filter;
        }

        public String toName(Object object) {
            return ((FormContactData)object).getName();
        }
    }
}
