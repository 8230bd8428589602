/*
 * Validates the text in the inherited mMainEditText when input is submitted. Text of at most 1000
 * characters is posted on the default EventBus as a RatingOwnReasonBus, and the screen then
 * closes. Longer text shows a dialog and keeps the screen open.
 */
package net.zalralia.elmedex.activities;

import com.elmedex.linemanshared.data.model.api.buses.RatingOwnReasonBus;
import net.zalralia.elmedex.utils.DialogHelper;
import de.greenrobot.event.EventBus;

public class RatingInputOwnReasonActivity extends InputTextActivity {

    @Override
    protected void submitInput() {

        // The limit is strict: 1000 characters passes and 1001 shows the dialog and returns
        // without posting or finishing.
        if (mMainEditText.getText().toString().length() > 1000) {
            DialogHelper.showDialog(this,
                    "Exceeds Text Limit",
                    "Maximum text length is 1000.\nPlease check your text and try again.",
                    "Dismiss",
                    null,
                    null,
                    null);

            return;
        }

        RatingOwnReasonBus bus = new RatingOwnReasonBus(mMainEditText.getText().toString());
        EventBus.getDefault().post(bus);
        finish();
    }

}
