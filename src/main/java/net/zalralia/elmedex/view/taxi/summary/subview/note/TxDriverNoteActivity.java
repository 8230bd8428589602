/*
 * Edits the driver note held by the trip summary presenter, which is looked up by the reference id
 * in the intent extras. After binding, the screen closes if no presenter is found; otherwise the
 * field is prefilled with the saved note and the save button stays disabled until the text differs
 * from it. Each edit refreshes the character count and the save state through hasChanges, which
 * also decides whether closing or going back asks before discarding. Saving sends the note to the
 * trip note service, writes it into the presenter, sets the presenter's state to 3 and closes;
 * each resume records a screen view.
 */
package net.zalralia.elmedex.view.taxi.summary.subview.note;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.taxi.trip.domain.TripNoteService;

import net.zalralia.elmedex.view.taxi.common.dialog.TxDlgWithoutSave;
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;

public class TxDriverNoteActivity extends AppCompatActivity {

    private TxSummaryPresenter summary;
    private long refId;

    @BindView(R.id.xt_note_edit_text)
    protected LmEditText inputText;
    @BindView(R.id.xt_note_text_count)
    protected LmTextView countText;
    @BindView(R.id.tx_note_save)
    protected LmTextView saveBtn;

    /**
     * Both services are resolved from the Koin container when the activity object is built.
     */
    private TripNoteService tripNoteService = org.koin.java.KoinJavaComponent.get(TripNoteService.class);
    private TsScreenTracker analyticsTracker = org.koin.java.KoinJavaComponent.get(TsScreenTracker.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tx_sm_note_activity);
        // Binding runs before the summary loads, but onEditNote fires only on text changes, and
        // the first one comes in setupViews after summary is set.
        ButterKnife.bind(this);
        loadSummaryFromIntent();
        // Without its summary (no extras, or a summary no longer in use) the screen only closes.
        if (summary == null) {
            finish();
            return;
        }
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen();
    }

    private void loadSummaryFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        refId = bundle.getLong("intent_ref_id");
        // The presenter is handed over between screens by its reference id
        summary = (TxSummaryPresenter) TxSummaryPresenter.load(refId);
    }

    private void setupViews() {
        // Save starts disabled; prefilling below fires onEditNote, which keeps it off because the
        // text then equals the saved note.
        saveBtn.setEnabled(false);
        inputText.requestFocus();
        // These two calls let the note wrap onto further lines instead of scrolling sideways.
        inputText.setHorizontallyScrolling(false);
        inputText.setLines(Integer.MAX_VALUE);
        if (StringUtils.isNotEmpty(summary.getNote().getText())) {
            inputText.setText(summary.getNote().getText());
            // Puts the cursor after the last character, for example at 5 for a saved note of five
            // characters.
            inputText.setSelection(summary.getNote().getText().length());
        }
    }

    @OnTextChanged(value = R.id.xt_note_edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEditNote(Editable s) {
        saveBtn.setEnabled(hasChanges());
        // The count uses the raw length, spaces included, formatted by StringUtils.
        countText.setText(StringUtils.formatCount(s.toString().length()));
    }

    @OnClick({R.id.tx_close_icon, R.id.tx_note_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_close_icon:
                if (hasChanges()) {
                    confirmDiscard();
                } else
                    finish();
                break;
            case R.id.tx_note_save:
                // The untrimmed text is stored as typed; the service gets it before the presenter
                // is updated and the screen closes.
                String note = inputText.getText().toString();
                saveNote(note);
                summary.getNote().setText(note);
                summary.setState(3);
                finish();
                break;
        }
    }

    private void confirmDiscard() {
        TxDlgWithoutSave.showMessage(getSupportFragmentManager(), getString(R.string.tx_save_popup_message), new TxDlgWithoutSave.WithoutSaveListener() {
            @Override
            public void onSubmit(TxDlgWithoutSave popup) {
                finish();
                popup.dismiss();
            }

            @Override
            public void onCancel(TxDlgWithoutSave popup) {
                popup.dismiss();
            }
        });
    }

    private boolean hasChanges() {
        // Both sides blank counts as unchanged, so saved empty with input of spaces gives false.
        // Otherwise the untrimmed text must match exactly: saved abc with input abc gives false,
        // while abc plus a trailing space gives true.
        if (StringUtils.isEmpty(summary.getNote().getText()) && inputText.getText().toString().trim().length() <= 0) {
            return false;
        } else {
            return !inputText.getText().toString().equals(summary.getNote().getText());
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChanges()) {
            confirmDiscard();
        } else
            super.onBackPressed();
    }

    private void trackScreen() {
        // Called from onResume, so each return to this screen logs the pickup note screen again.
        analyticsTracker.track(new TsScreenTracker.ScreenEvent(TSScreen.TAXI_TRIP_PICKUP_NOTE));
    }

    private void saveNote(String note) {
        tripNoteService.send(new TripNoteService.TripNoteRequest(note));
    }
}
