/*
 * Shows the grocery best sellers fetched from the API, lets the user set a quantity for each, and
 * hands the chosen items back through EventBus. onCreate reads the caller's current list from the
 * intent, attaches an InputMenuAdapter to the RecyclerView and starts fetchBestSellers. The
 * asynchronous success callback turns each BestSellerData into a zero-quantity GoodsItemData in
 * the shared menuItems list and gives that list to the adapter. onQuantityChanged recounts the
 * total from menuItems, and the done button runs confirmSelection, which checks a 10-item limit
 * against the current list before posting MenuItemBus and finishing.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.buses.items.MenuItemBus;
import com.elmedex.linemanshared.data.model.api.items.BestSellerData;
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData;
import com.elmedex.linemanshared.data.model.api.items.GroceryItemData;
import com.elmedex.linemanshared.data.model.api.items.MenuItemData;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.zalralia.elmedex.adapters.InputMenuAdapter;
import net.zalralia.elmedex.utils.DialogHelper;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This activity handle the action when select best selling item or
 * showing best selling item for Grocery
 */
public class SelectGroceryBestSellerActivity extends BaseActivity implements InputMenuAdapter.OnMenuItemActionListener {

    @BindView(R.id.bestSeller_itemLbl_textView)
    LmTextView mLabelItemTexView;
    @BindView(R.id.bestSeller_itemNumber_textView)
    LmTextView mNumberTexView;
    @BindView(R.id.bestSeller_list_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Items the caller already has; null when the intent has no such extra, and then
     * confirmSelection skips the duplicate and limit checks.
     */
    private ArrayList<GoodsItemData> currentItems;
    private LinearLayoutManager layoutManager;
    private InputMenuAdapter adapter;
    /**
     * Starts empty and is filled only by loadBestSellers, which adds only GoodsItemData, so the
     * casts in onQuantityChanged and confirmSelection hold.
     */
    private List<MenuItemData> menuItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_seller_item);

        ButterKnife.bind(this);
        initToolbar(false);

        menuItems = new ArrayList<>();

        // getParcelableArrayListExtra returns null when the extra is missing.
        currentItems = getIntent().getParcelableArrayListExtra("intent_item_current_item_list");

        setTitle(getString(R.string.grocery_shoppinglist_items_best_title));
        setupRecyclerView();

        // The request runs asynchronously, so the list stays empty until onSuccess fills it.
        fetchBestSellers();

        // The label starts at a count of 0 until the first quantity change recounts it.
        mLabelItemTexView.setText(getResources().getQuantityString(R.plurals.grocery_items_total, 0, ""));
    }

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        WeakReference contextWeakReference = new WeakReference<>(this);
        adapter = new InputMenuAdapter(contextWeakReference, this, false, -1);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Appends one GoodsItemData per entry, with quantity 0 and the entry's name, and a null list
     * leaves both menuItems and the adapter unchanged.
     */
    private void loadBestSellers(ArrayList<BestSellerData> bestSellerList) {
        if (bestSellerList == null) {
            return;
        }
        for (BestSellerData bestSellerData : bestSellerList) {
            GoodsItemData menuItemData = new GoodsItemData();
            menuItemData.setQuantity(0);
            menuItemData.setName(bestSellerData.getName());
            menuItems.add(menuItemData);
        }
        adapter.setItems(menuItems);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    @Override
    public void onQuantityChanged(int position, boolean isIncrease) {
        // position and isIncrease are ignored; the whole list is summed again on each change. For
        // quantities 2, 0 and 3 the count is 5, and 5 also picks the plural form of the label.
        int numberOfItem = 0;

        for (MenuItemData menuItemData : menuItems) {
            if (menuItemData instanceof GoodsItemData) {
                GoodsItemData goodsItemData = (GoodsItemData) menuItemData;
                // Only positive quantities count, so a zero or negative value adds nothing.
                if (goodsItemData.getQuantity() > 0) {
                    numberOfItem += goodsItemData.getQuantity();
                }
            }
        }

        // Appending "" turns the int into the text shown.
        mNumberTexView.setText(numberOfItem + "");
        mLabelItemTexView.setText(getResources().getQuantityString(R.plurals.grocery_items_total, numberOfItem, ""));
    }

    @Override
    public void onFocusChanged(int position) {

    }

    @OnClick(R.id.bestSeller_done_textView)
    public void onClick(View v) {
        // The done view is the only id handled here.
        switch (v.getId()) {
            case R.id.bestSeller_done_textView:
                confirmSelection();
                break;
        }
    }

    /**
     * Collects the items whose quantity is above zero and, when a current list exists, refuses to
     * finish if the new total would pass 10.
     */
    private void confirmSelection() {
        List<GoodsItemData> selectedItems = new ArrayList<>();

        for (MenuItemData menuItemData : menuItems) {
            // The cast relies on menuItems holding only GoodsItemData.
            GoodsItemData itemData = (GoodsItemData) menuItemData;
            if (itemData.getQuantity() > 0) {
                selectedItems.add(itemData);
            }
        }

        if (currentItems != null) {
            List<GoodsItemData> combineItems = new ArrayList<>();
            combineItems.addAll(selectedItems);

            // drop selected items that are already in the current list
            for (GoodsItemData goodsItemData : currentItems) {
                // Walking backwards keeps the indexes still to be visited valid after remove(i).
                // Only the current name is trimmed, so a current "Milk " matches a selected
                // "Milk", but a current "Milk" does not match a selected "Milk ".
                for (int i = combineItems.size() - 1; i >= 0; i--) {
                    if (goodsItemData.getName().trim().equals(combineItems.get(i).getName())) {
                        combineItems.remove(i);
                    }
                }
            }

            // combineItems serves only this count; the post below still sends all of
            // selectedItems. With 8 current items and 4 selected, one of them already present, the
            // total is 8 + 3 = 11, so the dialog appears and the screen stays open.
            int totalItems = currentItems.size() + combineItems.size();
            // Exactly 10 items is still accepted.
            if (totalItems > 10) {
                DialogHelper.showDialog(SelectGroceryBestSellerActivity.this,
                        null, getString(R.string.popup_limit_items), getString(R.string.btn_ok), null, null, null);
                return;
            }
        }
        // Reached with no limit check when currentItems is null.
        EventBus.getDefault().post(new MenuItemBus(selectedItems));
        finish();
    }

    /**
     * Do API request for fetch data
     */
    private void fetchBestSellers() {
        // Call API
        ApiClient.getInstance().getGroceryBestSellers(new ApiCallback<GroceryItemData>() {
            @Override
            public void onSuccess(Call<GroceryItemData> call, Response<GroceryItemData> response) {
                // The body may be null, and then nothing is loaded.
                GroceryItemData data = response.body();
                if (data != null) {
                    ArrayList<BestSellerData> modifierList = data.getItems();
                    loadBestSellers(modifierList);
                }
            }

            @Override
            public void onFailure(Call<GroceryItemData> call, Throwable t) {
                // A failure is only logged, so the list stays empty and the label stays at 0.
                Timber.tag("SelectGroceryBestSellerActivity").e(t, "onFailure # get best seller was failed...");
            }
        });
    }
}
