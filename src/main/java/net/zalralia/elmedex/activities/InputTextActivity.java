/*
 * Edits one free-text field of a form, either an order memo (type 1) or an address detail (type
 * 2), and returns the text through the EventBus rather than an activity result. Intent extras set
 * the title, hint, starting text and whether recent memos are fetched, and a live counter colours
 * the length against a 1000-character limit. The toolbar action checks the length, posts an
 * InputFormBus carrying the text and the caller's position, then finishes. A recent-memo link
 * opens RecentMemoActivity with the fetched list, and a RecentMemoBus received later replaces the
 * text.
 */
package net.zalralia.elmedex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.buses.RecentMemoBus;
import com.elmedex.linemanshared.data.model.api.order.RecentMemoData;
import com.elmedex.linemanshared.data.model.api.order.RecentMemoDataResponse;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import net.zalralia.elmedex.utils.DialogHelper;
import retrofit2.Call;
import retrofit2.Response;

public class InputTextActivity extends BaseActivity {
    @BindView(R.id.inputText_main_editText)
    LmEditText mMainEditText;
    @BindView(R.id.inputText_count_textView)
    LmTextView mCountTextView;
    @BindView(R.id.inputText_recentMemo_textView)
    LmTextView mRecentMemoTextView;

    /**
     * Caller's index for the field, sent back unchanged in the InputFormBus.
     */
    private int position;
    /**
     * 1 means order memo and 2 address detail; also selects which recent-memo list is loaded.
     */
    private int inputType;
    private String title;
    private String defaultText;
    private String hint;
    private boolean showRecent;
    private String orderType;

    /**
     * Filled by either loader; entries with a null memo are removed before counting.
     */
    private ArrayList<RecentMemoData> recentMemos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_text);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; lets onEventMainThread receive a picked memo.
        EventBus.getDefault().register(this);
        setupToolbar(false);
        // Must follow ButterKnife.bind, because setupEditText uses the bound views.
        readIntentExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarBackId() {
        return R.id.toolbar_back_imageButton;
    }

    @Override
    public int getToolbarActionId(){
        return R.id.toolbar_action_textView;
    }

    @Override
    public int getToolbarActionTextId() {
        return R.string.btn_done;
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is set up: no hint, no watcher and no counter text.
        if (extras != null) {
            inputType = extras.getInt("type", 1);
            position = extras.getInt("position", 0);
            title = extras.getString("title", "");
            defaultText = extras.getString("default_text", "");
            hint = extras.getString("hint", "");
            showRecent = extras.getBoolean("show_recent");
            // An absent show_recent reads as false; an absent order_type is null and is passed as
            // is to the memo requests.
            orderType = extras.getString("order_type");
            setToolbarTitle(title);
            setupEditText();
        }
    }

    private void setupEditText() {
        mMainEditText.setHint(hint);
        mMainEditText.setText(defaultText);
        // Puts the cursor at the end of the starting text.
        mMainEditText.setSelection(mMainEditText.getText().length());
        mMainEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the whole text after each change; pasting 10 characters into 995 gives
                // 1005 and switches to the over-limit colour.
                updateCharCount(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Drawn once for the starting text, since the watcher was added after setText and only
        // fires on later changes.
        updateCharCount(defaultText.length());
        if (showRecent) {
            // Type 1 loads order memos; any other type loads address memos.
            if (inputType == 1)
                loadRecentMemos();
            else
                loadRecentMemosHistory();
        }
    }

    private void updateCharCount(int inputCount) {
        // Filled with the count and the fixed 1000 limit; the span below requires the resulting
        // string to contain a '/'.
        String countStr = getString(R.string.text_count, inputCount, 1000);
        Spannable spannable = new SpannableString(countStr);
        int color = getResources().getColor(R.color.color07);
        // Three bands: 0 uses color07, 1 to 1000 color06, above 1000 color21; for example 1001
        // gets color21.
        if (inputCount > 1000) {
            color = getResources().getColor(R.color.color21);
        } else if (inputCount > 0) {
            color = getResources().getColor(R.color.color06);
        }
        // Colour only the current count, the part before the '/'
        spannable.setSpan(new ForegroundColorSpan(color), 0, countStr.indexOf('/'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCountTextView.setText(spannable);
    }

    @Override
    public void onToolbarActionClick(View view) {
        super.onToolbarActionClick(view);
        submitInput();
    }

    protected void submitInput() {
        // Over 1000 characters shows a dialog and keeps the screen open; exactly 1000 passes.
        if (mMainEditText.getText().toString().length() > 1000) {
            DialogHelper.showDialog(this, "Exceeds Text Limit", "Maximum text length is 1000.\nPlease check your text and try again.", "Dismiss", null, null, null);
        } else {
            FormData returnData = new FormData();
            switch (inputType) {
                case 1:
                    // Empty input is sent as the "{*clear*}" marker rather than an empty string.
                    if (mMainEditText.getText().toString().length() > 0)
                        returnData.setOrderMemo(mMainEditText.getText().toString());
                    else
                        returnData.setOrderMemo("{*clear*}");
                    break;
                case 2:
                    if (mMainEditText.getText().toString().length() > 0)
                        returnData.setAddressDetail(mMainEditText.getText().toString());
                    else
                        returnData.setAddressDetail("{*clear*}");
                    break;
            }
            // Any other input type posts a FormData with no field set, together with the position.
            InputFormBus inputFormBus = new InputFormBus(returnData, position);
            EventBus.getDefault().post(inputFormBus);
            finish();
        }
    }

    private void loadRecentMemos() {
        ApiClient.getInstance().getRecentOrderMemos(orderType, new ApiCallback<RecentMemoDataResponse>() {
            @Override
            public void onResponse(Call<RecentMemoDataResponse> call, Response<RecentMemoDataResponse> response) {
                // Only a non-null body is used.
                if (response.body() != null) {
                    recentMemos = response.body().getData();
                    showRecentMemoCount();
                }
            }
        });
    }

    private void loadRecentMemosHistory() {
        ApiClient.getInstance().getRecentAddressMemos(orderType, new ApiCallback<RecentMemoDataResponse>() {
            @Override
            public void onResponse(Call<RecentMemoDataResponse> call, Response<RecentMemoDataResponse> response) {
                if (response.body() != null) {
                    recentMemos = response.body().getData();
                    showRecentMemoCount();
                }
            }
        });
    }

    private void showRecentMemoCount() {
        if (recentMemos == null) return;
        // Iterates backwards so removing an entry does not shift indexes still to be visited.
        for (int i = recentMemos.size() - 1; i >= 0; i--) {
            if (recentMemos.get(i).getMemo() == null)
                recentMemos.remove(i);
        }
        // The link stays hidden when nothing is left, and the null check covers a response that
        // arrives after the bindings were cleared.
        if (recentMemos.size() > 0 && mRecentMemoTextView != null) {
            mRecentMemoTextView.setVisibility(View.VISIBLE);
            mRecentMemoTextView.setText(String.format(getString(R.string.quick_deliverymemo_history), "" + recentMemos.size()));
        }
    }

    @OnClick(R.id.inputText_recentMemo_textView)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inputText_recentMemo_textView:
                // Ignored until a load has stored a list.
                if (recentMemos == null) return;
                Intent intent = new Intent(getApplicationContext(), RecentMemoActivity.class);
                intent.putParcelableArrayListExtra("intent_memo_list", recentMemos);
                startActivity(intent);
                break;
        }
    }

    public void onEventMainThread(RecentMemoBus recentMemoBus) {
        // Blank or whitespace-only picks leave the text unchanged; otherwise setText also updates
        // the counter through the watcher.
        if (recentMemoBus.memo != null && recentMemoBus.memo.trim().length() > 0) {
            mMainEditText.setText(recentMemoBus.memo);
        }
    }
}
