package net.zalralia.elmedex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus;
import com.elmedex.linemanshared.data.model.api.items.AddItemData;
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData;
import com.elmedex.linemanshared.data.model.api.items.MenuItemData;
import com.linecorp.linemanth.R;

import net.zalralia.elmedex.adapters.InputMenuAdapter;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A shopping list to fill in: editable rows of name and quantity (two blank ones to start, or the
 * intent's "intent_item_list"), an add row below them up to getMaxItems rows, and Done, which needs
 * at least one named item with a quantity and gives the list back as "intent_item_list".
 */
public abstract class BaseSelectItemActivity extends BaseActivity implements InputMenuAdapter.OnMenuItemActionListener {

    public static final String EXTRA_ITEM_LIST = "intent_item_list";

    protected InputMenuAdapter itemAdapter;
    /** Set once the user changed a quantity or added a row. */
    protected boolean isModified;
    private RecyclerView recyclerView;

    protected abstract int getLayoutId();

    protected abstract int getRootViewId();

    protected abstract int getRecyclerViewId();

    protected abstract void setupView();

    public abstract String getLimitItemsMessage();

    public abstract int getMaxItems();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolbar(false);

        recyclerView = findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter = new InputMenuAdapter(new WeakReference<>(this), this, true, getMaxItems());
        itemAdapter.setTitle(getLimitItemsMessage());
        recyclerView.setAdapter(itemAdapter);

        List<MenuItemData> items = new ArrayList<>();
        ArrayList<GoodsItemData> given = getIntent().getParcelableArrayListExtra(EXTRA_ITEM_LIST);
        if (given != null && !given.isEmpty()) {
            items.addAll(given);
        } else {
            items.add(new GoodsItemData());
            items.add(new GoodsItemData());
        }
        items.add(new AddItemData());
        itemAdapter.setItems(items);

        setupView();
        findViewById(R.id.selectItem_done_textView).setOnClickListener(v -> onDoneClicked());
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    private void onDoneClicked() {
        if (getCurrentGoodsItems().isEmpty()) {
            Toast.makeText(this, R.string.input_item_first, Toast.LENGTH_LONG).show();
            return;
        }
        onItemsDone();
    }

    /**
     * The list is done: it goes back to the caller. Opened by the grocery map right after a shop was
     * picked (the map has closed), it goes to the form's stop as the shop did, as an InputFormBus.
     */
    protected void onItemsDone() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_ITEM_LIST, getCurrentGoodsItems()));
        if (getIntent().getBooleanExtra("FROM_GROCERY_MAP", false)) {
            FormData update = new FormData();
            update.setOrderItems(getCurrentGoodsItems());
            EventBus.getDefault().post(new InputFormBus(update, getIntent().getIntExtra("intent_from_to_position", 0)));
        }
    }

    @Override
    public void onQuantityChanged(int position, boolean isIncrease) {
        isModified = true;
    }

    @Override
    public void onFocusChanged(int position) {
        isModified = true;
        recyclerView.scrollToPosition(position);
    }

    /** The goods rows that have a name and a quantity above 0. */
    protected ArrayList<GoodsItemData> collectGoodsItems(List<MenuItemData> items) {
        ArrayList<GoodsItemData> goods = new ArrayList<>();
        if (items == null) return goods;
        for (MenuItemData item : items) {
            if (item instanceof GoodsItemData) {
                GoodsItemData data = (GoodsItemData) item;
                if (!TextUtils.isEmpty(data.getName()) && data.getName().trim().length() > 0
                        && data.getQuantity() != null && data.getQuantity() > 0) {
                    goods.add(data);
                }
            }
        }
        return goods;
    }

    protected ArrayList<GoodsItemData> getCurrentGoodsItems() {
        return collectGoodsItems(itemAdapter.getItems());
    }
}
