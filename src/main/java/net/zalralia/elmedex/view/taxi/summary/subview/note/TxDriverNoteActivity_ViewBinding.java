/*
 * Connects TxDriverNoteActivity's views to its fields and handlers: the constructor looks up each
 * required view in the given root, stores the save button, input and counter on the activity,
 * sends text changes to onEditNote and clicks on save and close to onClick. It keeps references to
 * the views and listeners so unbind can detach them and null the activity's fields, once per
 * binding.
 */
package net.zalralia.elmedex.view.taxi.summary.subview.note;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxDriverNoteActivity_ViewBinding implements Unbinder {
    private TxDriverNoteActivity target;

    private View saveView;
    private View inputTextView;
    private TextWatcher inputTextWatcher;
    private View closeView;

    public TxDriverNoteActivity_ViewBinding(final TxDriverNoteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.tx_note_save, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = Utils.castView(view, R.id.tx_note_save, "field 'saveBtn'", LmTextView.class);
        saveView = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // double tap on save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xt_note_edit_text, "field 'inputText' and method 'onEditNote'");
        target.inputText = Utils.castView(view, R.id.xt_note_edit_text, "field 'inputText'", LmEditText.class);
        inputTextView = view;
        // Only afterTextChanged does work, passing the edited text to onEditNote.
        inputTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onEditNote(editable);
            }
        };
        ((TextView) view).addTextChangedListener(inputTextWatcher);
        // The counter needs only a field, so it is looked up and cast in a single call with no
        // listener.
        target.countText = Utils.findRequiredViewAsType(source, R.id.xt_note_text_count, "field 'countText'", LmTextView.class);
        view = Utils.findRequiredView(source, R.id.tx_close_icon, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TxDriverNoteActivity target = this.target;
        // A second unbind throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveBtn = null;
        target.inputText = null;
        target.countText = null;

        // Removing the listeners and watcher stops them calling into the activity after its fields
        // are nulled.
        saveView.setOnClickListener(null);
        saveView = null;
        ((TextView) inputTextView).removeTextChangedListener(inputTextWatcher);
        inputTextWatcher = null;
        inputTextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
