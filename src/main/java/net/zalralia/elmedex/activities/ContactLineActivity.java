/*
 * Lets the user browse and search their friend list. onCreate sets the layout, registers with
 * EventBus, binds the views and calls initData. initData shows a loading dialog, starts loading
 * friends, and sets up the list and the search box. Friends come from FriendRepository, are turned
 * into ContactsData and appended to contacts, which the adapter also receives; typing filters the
 * adapter. An InputFormBus event closes the screen, and onDestroy dismisses the dialog and
 * unregisters.
 */
package net.zalralia.elmedex.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.data.model.api.ContactsData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.line.FriendListDomainModel;
import com.elmedex.linemanshared.data.model.api.line.LineUser;
import com.elmedex.linemanshared.feature.social.friends.FriendDataSource;
import com.elmedex.linemanshared.feature.social.friends.FriendRepository;
import com.elmedex.linemanshared.utils.KeyboardUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.zalralia.elmedex.adapters.ContactListAdapter;

public class ContactLineActivity extends BaseActivity {

    @BindView(R.id.contact_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.etSearchBar)
    EditText mEditTextSearch;

    private ContactListAdapter adapter;

    /**
     * The same list instance is passed to the adapter both before loading and again in onLoaded
     * once friends are appended.
     */
    private ArrayList<ContactsData> contacts;
    private ArrayList<String> filterLabels;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // Registered here and unregistered in onDestroy; while registered, onEventMainThread
        // receives InputFormBus events on the main thread.
        EventBus.getDefault().register(this);

        // Binding comes after setContentView so the view ids resolve.
        ButterKnife.bind(this);

        setBackButtonEnabled(false);

        setToolbarTitle(getString(R.string.quick_lineid_search));

        initData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * filterLabels holds the single section title passed to the adapter. The loading dialog is
     * shown before loadFriends starts, and onLoaded, onFailed or onDestroy dismisses it.
     */
    public void initData() {
        contacts = new ArrayList<>();
        filterLabels = new ArrayList<>();
        filterLabels.add(getString(R.string.quick_lineid_search_friends));
        loadingDialog = ProgressDialog.show(this, "", getString(R.string.common_loading), true);
        loadFriends();
        setupRecyclerView();
        setupSearch();
    }

    private void setupSearch() {
        mEditTextSearch.setHint(R.string.quick_lineid_search_guide);

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Each change refilters with the full current text, using the adapter's own
                // Filter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {


            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the default editor action handling in place after the
                // keyboard is hidden.
                KeyboardUtils.hideKeyboard(v);
                return false;
            }
        });
    }

    private void setupRecyclerView() {

        // The position passed by the caller, or -1 when the extra is absent; the adapter receives
        // it unchanged.
        int intentFrom = getIntent().getIntExtra("intent_from_to_position", -1);
        adapter = new ContactListAdapter(intentFrom);
        // The sticky headers draw from the adapter, whose only section title is the one label in
        // filterLabels.
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration stickyHeader = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration(adapter);

        adapter.setSectionTitles(filterLabels);
        adapter.setContacts(contacts);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(stickyHeader);

    }

    private void loadFriends() {
        FriendRepository.INSTANCE.getFriendList(new FriendDataSource.LoadCallback<FriendListDomainModel>() {

            @Override
            public void onLoaded(FriendListDomainModel response) {
                // A null or empty response adds nothing, but the adapter is still refreshed and
                // the dialog is still dismissed.
                if (response != null &&
                        !response.getContacts().isEmpty()) {

                    for (LineUser friend : response.getContacts()) {
                        ContactsData item = new ContactsData();
                        item.setDisplayName(friend.getDisplayName());
                        // The friend's mid is stored as the line id.
                        item.setLineId(friend.getMid());
                        item.setPhoto(friend.getPictureUrl());

                        contacts.add(item);
                    }
                }

                adapter.setContacts(contacts);
                Handler handler = new Handler(Looper.getMainLooper());
                // One delayed redraw is posted for each current item, all 50 ms out on the main
                // looper. With 20 items, 20 runnables are queued and each rebinds its own
                // position.
                for (int i = 0; i < adapter.getItemCount(); ++i) {
                    final int finalI = i;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(finalI);
                        }
                    }, 50);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(int errorCode) {
                // errorCode is not used, so the list stays as it was and the search has nothing
                // new to filter.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog can still be showing if the screen closes before loading ends, so it is
        // dismissed here to avoid leaking its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    /**
     * Any InputFormBus event closes this screen, whatever it contains.
     */
    public void onEventMainThread(InputFormBus event) {
        finish();
    }

}
