/*
 * Shopping-list screen built on BaseSelectItemActivity that supplies its layout and view ids and
 * caps the list at 10 items. Items sent back over MenuItemBus, for example from the best-seller
 * page, are merged into the current goods list. Quantities for matching names are summed, and an
 * add-item row is always placed last. The EventBus subscription starts in setupView and ends in
 * onDestroy. Back press asks for confirmation only while a named goods item is present. Finishing
 * the list shows a notice whose button records an add-to-cart analytics event and closes the
 * screen.
 */
package net.zalralia.elmedex.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub;
import com.elmedex.linemanshared.data.model.api.buses.items.MenuItemBus;
import com.elmedex.linemanshared.data.model.api.items.AddItemData;
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData;
import com.elmedex.linemanshared.data.model.api.items.MenuItemData;

import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.dialogs.BaseDialog;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGroceryActivity extends BaseSelectItemActivity {
	
	private AlertDialog confirmDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_grocery_item;
	}

	@Override
	protected int getRootViewId() {
		return R.id.groceryItem_rootView;
	}

	@Override
	protected int getRecyclerViewId() {
		return R.id.groceryItem_list_recyclerView;
	}

	@Override
	protected void setupView() {
		//Setup Toolbar
		setToolbarTitle(getString(R.string.grocery_shoppinglist));
		
		//Bind ButterKnife
		ButterKnife.bind(this);
        
        // This registration is what delivers MenuItemBus events to onEventMainThread; onDestroy
        // must unregister it.
        EventBus.getDefault().register(this);
	}
	
	@Override
	public String getLimitItemsMessage() {
		return getString(R.string.popup_limit_items);
	}

	@Override
	public int getMaxItems() {
		// The base class uses this cap together with getLimitItemsMessage.
		return 10;
	}

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.groceryItem_bestSeller_linearLayout})
	public void onClick(View view) {
    	switch (view.getId()) {
			case R.id.groceryItem_bestSeller_linearLayout:
				// startActivity does not wait for the new screen, so the list here is compacted
				// right after the best-seller page is launched.
				openBestSellerPage();
				addSelectedItemsToCart();
				break;
		}
    }

    @Override
    public void onBackPressed() {
        // Confirmation is asked only when isModified is set and at least one goods item has a
        // non-empty name. Otherwise back behaves normally.
        if (hasNamedGoodsItems()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitConfirmDialog() {
        // Any earlier dialog is dismissed first, so repeated back presses do not stack dialogs.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new AlertDialog.Builder(SelectGroceryActivity.this)
                .setMessage(R.string.popup_input_cancel)
                .setPositiveButton(R.string.btn_yes, (dialog, which) -> onExitConfirmed(dialog, which))
                .setNegativeButton(R.string.btn_no, (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private boolean hasNamedGoodsItems() {
        return isModified && itemAdapter != null && itemAdapter.getItems() != null
                && itemAdapter.getItems().stream().anyMatch(data -> isNamedGoodsItem(data));
    }

    /**
     * Non-goods rows such as the add-item row count as unnamed, as do goods items with a null or
     * empty name.
     */
    private static Boolean isNamedGoodsItem(MenuItemData data) {
        if (data instanceof GoodsItemData) {
            return !TextUtils.isEmpty(((GoodsItemData) data).getName());
        }
        return false;
    }

    @Override
	protected void onItemsDone() {
		// The notice's negative button does nothing, so only the positive button tracks the event
		// and finishes.
		super.onItemsDone();
		
		//Show Notification
		DialogHelper.showDialog(this, getString(R.string.title_notice_miss), getString(R.string.grocery_shoppinglist_items_done), getString(R.string.btn_okisee_capital), new BaseDialog.BaseDialogListener() {

			@Override
			public void onPositiveClick(View view) {
				//Track Analytics Event
				trackAddToCart();
				
				//Finish Activity
				finish();
			}

			@Override
			public void onNegativeClick(View view) {
			}

		});
	}
	
	private void trackAddToCart() {
		//Prepare Properties
		Map<String, Object> properties = new HashMap<>();
        List<String> names = new ArrayList<>();
        List<Integer> quantities = new ArrayList<>();
        if (itemAdapter != null) {
            for (final MenuItemData data : itemAdapter.getItems()) {
                // Only goods items with a non-null name are reported. names and quantities are
                // filled together, so index i in both lists refers to the same item.
                if (data instanceof GoodsItemData && ((GoodsItemData) data).getName() != null) {
                    names.add(((GoodsItemData) data).getName());
                    quantities.add(((GoodsItemData) data).getQuantity());
                }
            }
        }
        properties.put("af_content", names);
        properties.put("af_quantity", quantities);
		properties.put("af_content_type", "Convenience");
		
		AnalyticsHub.INSTANCE.trackEvent("af_add_to_cart", properties);
	}
    
    private void addSelectedItemsToCart() {
    	// The adapter list is replaced only when at least one goods item is collected; otherwise
    	// it is left as is.
    	ArrayList<GoodsItemData> selectedItemData = collectGoodsItems(itemAdapter.getItems());
    	if (selectedItemData.size() > 0) {
        	ArrayList<MenuItemData> newMenuItemDataList = new ArrayList<>(selectedItemData);
        	itemAdapter.setItems(newMenuItemDataList);
    	}
    }
    
    /**
     * Opening the Best Seller Page
     */
    private void openBestSellerPage() {
    	//Create Intent
    	Intent intentOpenBestSeller = new Intent(SelectGroceryActivity.this, SelectGroceryBestSellerActivity.class);
        // The best-seller page receives the current goods items under this key.
        intentOpenBestSeller.putParcelableArrayListExtra("intent_item_current_item_list", getCurrentGoodsItems());
    	
    	//Open Activity
    	startActivity(intentOpenBestSeller);
    }
    
    public void onEventMainThread(MenuItemBus menuItemBus){
        List<MenuItemData> menuItemDataList = new ArrayList<>();

        List<GoodsItemData> usedItems = getCurrentGoodsItems();
        // Incoming entries with a null or blank name, or a null or below-one quantity, are dropped
        // before merging.
        menuItemBus.itemDataList.removeIf(item -> item.getName() == null || item.getQuantity() == null
                || item.getName().trim().length() < 1 || item.getQuantity() < 1);
        for (GoodsItemData datum : usedItems) {
            // Walking the incoming list backward lets entries be removed by index without skipping
            // the next one.
            for (int i = menuItemBus.itemDataList.size() - 1; i >= 0; i--) {
                GoodsItemData gooditemDataBus = menuItemBus.itemDataList.get(i);
                if (gooditemDataBus.getName() == null || gooditemDataBus.getQuantity() == null
                        || gooditemDataBus.getName().trim().length() < 1
                        || gooditemDataBus.getQuantity() < 1) {
                    menuItemBus.itemDataList.remove(i);
                } else {
                    // Only the current item's name is trimmed before an exact, case-sensitive
                    // match. For example, a current "Milk" with quantity 3 and an incoming "Milk"
                    // with quantity 98 become one "Milk" with quantity 99, because the sum of 101
                    // is capped.
                    if (datum.getName() != null && datum.getName().trim().equals(gooditemDataBus.getName())) {
                        // A matched incoming entry is removed even when the current item has no
                        // quantity, so its amount is then lost.
                        if (datum.getQuantity() != null) {
                            datum.setQuantity(Math.min(99, datum.getQuantity() + gooditemDataBus.getQuantity()));
                        }
                        menuItemBus.itemDataList.remove(i);
                    }
                }
            }
        }
        // Current items keep their order and come first; unmatched incoming items follow them.
        menuItemDataList.addAll(usedItems);
        menuItemDataList.addAll(menuItemBus.itemDataList);

        // An empty result is padded with two blank goods rows, so the list never shows only the
        // add row.
        if (menuItemDataList.size() < 1) {
            menuItemDataList.add(new GoodsItemData());
            menuItemDataList.add(new GoodsItemData());
        }
        AddItemData addItemData = new AddItemData();
        // The add-item row is appended last in every case.
        menuItemDataList.add(addItemData);

        itemAdapter.setItems(menuItemDataList);
    }

}
