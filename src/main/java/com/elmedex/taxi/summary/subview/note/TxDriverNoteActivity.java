/*
 * Screen for writing a note to the driver for a booking. onCreate looks up the booking by the id
 * passed in the intent, binds the views, hands save clicks to ActionClickListener and text changes
 * to NoteTextWatcher, and prefills any note already saved on the quotation. onResume logs a screen
 * view, and back or close asks for confirmation when hasUnsavedNote finds the text differs from
 * the saved note.
 */
package com.elmedex.taxi.summary.subview.note;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.pc.ActivityData;
import com.elmedex.taxi.common.dialog.TxDlgWithoutSave;

import analytics.ScreenTracker;
import clicklisteners.ActionClickListener;
import di.ServiceLocator;
import noteservice.DriverNoteService;
import noteui.DiscardNoteListener;
import noteui.NoteTextWatcher;
import textutil.TextChecks;
import trip.TripSummary;

public class TxDriverNoteActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public final DriverNoteService driverNoteService;
    public final ScreenTracker analyticsTracker;

    public TripSummary booking;
    public LmTextView saveButton;
    public LmEditText noteEditText;
    public LmTextView charCountView;
    public ImageView closeIcon;

    public TxDriverNoteActivity() {
        // Both services are resolved at construction, before any lifecycle callback.
        driverNoteService = ServiceLocator.get(DriverNoteService.class);
        analyticsTracker = ServiceLocator.get(ScreenTracker.class);
    }

    @Override
    public final void onBackPressed() {
        if(hasUnsavedNote()) {
            TxDlgWithoutSave.showMessage(getSupportFragmentManager(), getString(R.string.tx_save_popup_message), new DiscardNoteListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tx_sm_note_activity);

        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            // finish() only schedules closing; the rest of onCreate still runs here.
            finish();
        } else {
            booking = (TripSummary) ActivityData.findById(extras.getLong("intent_ref_id"));
        }

        saveButton = findViewById(R.id.tx_note_save);
        noteEditText = findViewById(R.id.xt_note_edit_text);
        charCountView = findViewById(R.id.xt_note_text_count);
        closeIcon = findViewById(R.id.tx_close_icon);

        saveButton.setOnClickListener(new ActionClickListener(this, 11));
        closeIcon.setOnClickListener(v -> onBackPressed());

        noteEditText.addTextChangedListener(new NoteTextWatcher(this));

        saveButton.setEnabled(false);
        noteEditText.requestFocus();
        // Turning off horizontal scrolling lets long notes wrap onto further lines.
        noteEditText.setHorizontallyScrolling(false);
        noteEditText.setLines(Integer.MAX_VALUE);

        // Prefill with the note saved earlier, cursor at the end
        if(TextChecks.isNotEmpty(booking.quotation.getDriverNote())){
            noteEditText.setText(booking.quotation.getDriverNote());
            // The cursor goes to the end of the prefilled text, e.g. "Gate 3" puts it at position
            // 6.
            noteEditText.setSelection(booking.quotation.getDriverNote().length());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so each resume logs another view.
        analyticsTracker.track(new ScreenTracker.ScreenViewEvent(TSScreen.TAXI_TRIP_PICKUP_NOTE));
    }

    public final boolean hasUnsavedNote(){
        // Returns false when nothing is saved and the field is blank after trimming; otherwise
        // true whenever the raw text differs from the saved note, untrimmed, so saved "Gate 3"
        // against "Gate 3 " counts as unsaved, while a null saved note with "abc" entered is also
        // unsaved.
        return (TextChecks.isEmpty(booking.quotation.getDriverNote()) && noteEditText.getText().toString().trim().length() <= 0) ? false : !noteEditText.getText().toString().equals(booking.quotation.getDriverNote());
    }
}
