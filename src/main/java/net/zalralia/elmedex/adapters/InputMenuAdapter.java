/*
 * Backs an editable shopping list made of GoodsItemData rows, each with a name field and a
 * quantity counter, and AddItemData rows that insert a blank goods row when tapped. Holders write
 * edits straight into the shared items list and report quantity changes and new focus targets to
 * an OnMenuItemActionListener. Every holder shares focusPosition and focusRequested: touches,
 * button clicks and the add row set them, and updateFocusPosition recomputes focusPosition after
 * the list changes. When focusable is on, bind requests keyboard focus only on the row that
 * matches. Each holder keeps its own position field, set at bind time, and all its handlers use it
 * to find their item.
 */
package net.zalralia.elmedex.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.items.AddItemData;
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData;
import com.elmedex.linemanshared.data.model.api.items.MenuItemData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.zalralia.elmedex.activities.SelectGroceryActivity;
import net.zalralia.elmedex.utils.DialogHelper;
import timber.log.Timber;

public class InputMenuAdapter extends RecyclerView.Adapter<InputMenuAdapter.MenuViewHolder> {
    private List<MenuItemData> items;
    private OnMenuItemActionListener listener;
    /**
     * Held weakly so the adapter does not keep the activity alive.
     */
    private WeakReference<Activity> activityRef;
    /**
     * When false, name fields are made non-focusable and typing does not set a starting quantity.
     */
    private boolean focusable = false;
    /**
     * Index of the row whose name field should take focus on its next bind; 2 is also the value
     * updateFocusPosition falls back to.
     */
    private int focusPosition = 2;

    /**
     * Set by a touch on a name field or by the add row; bind moves focus only once this is true.
     */
    private boolean focusRequested = false;
    /**
     * -1 means no limit; otherwise the add row refuses to add once items.size() exceeds this
     * value.
     */
    private int limit = -1;
    private String title;

    /**
     * Holder for one goods row; it acts as its own TextWatcher and touch listener, so edits and
     * taps update the shared item and the focus state.
     */
    public class GoodsViewHolder extends MenuViewHolder implements TextWatcher, View.OnTouchListener {
        @BindView(R.id.menuItem_name_editText)
        LmEditText itemNameEdt;
        @BindView(R.id.menuItem_minus_imgBtn)
        ImageButton minusBtn;
        @BindView(R.id.menuItem_plus_imgBtn)
        ImageButton plusBtn;
        @BindView(R.id.menuItem_number_tv)
        LmTextView numberTv;

        /**
         * Prompt shown in a toast when a quantity button is pressed while the name field is empty.
         */
        @BindString(R.string.input_item_first)
        String input_item_first;
        /**
         * color14 colours the count while the minus button is disabled, and color16 while it is
         * enabled.
         */
        @BindColor(R.color.color14)
        int color14;
        @BindColor(R.color.color16)
        int color16;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            // bind must run before updateHint and the listener setup, because the view fields are
            // null until then.
            ButterKnife.bind(this, itemView);

            updateHint();

            itemNameEdt.addTextChangedListener(this);
            itemNameEdt.setOnTouchListener(this);
        }

        @OnClick({R.id.menuItem_minus_imgBtn, R.id.menuItem_plus_imgBtn})
        public void onClick(View v) {
            // Recording this row as the focus target lets the rebind that follows restore focus
            // here if a focus request is pending.
            InputMenuAdapter.this.focusPosition = position;
            GoodsItemData item = (GoodsItemData) getItem(position);

            switch (v.getId()) {
                case R.id.menuItem_minus_imgBtn:
                    // decreaseQuantity has no lower bound of its own; updateButtons keeps the
                    // minus button disabled at quantity 0 or below.
                    decreaseQuantity(item);
                    // notifyDataSetChanged rebinds every row, so buttons and counts show the new
                    // quantity.
                    notifyDataSetChanged();
                    break;
                case R.id.menuItem_plus_imgBtn:
                    increaseQuantity(item);
                    notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Timber.tag(InputMenuAdapter.class.getSimpleName()).d("onTouch # focus position: %s", position);
            InputMenuAdapter.this.focusRequested = true;
            InputMenuAdapter.this.focusPosition = position;
            // Returning false leaves the touch unconsumed, so the EditText still handles it and
            // takes focus as usual.
            return false;
        }

        private void updateHint() {
            // activityRef.get() may return null, which instanceof treats as false, so the layout's
            // default hint stays.
            if (activityRef.get() instanceof SelectGroceryActivity) {
                itemNameEdt.setHint(R.string.grocery_shoppinglist_items);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The item is looked up by the holder's stored position, so that field must point at
            // this row before any text event arrives.
            GoodsItemData item = (GoodsItemData) InputMenuAdapter.this.items.get(position);
            item.setName(s.toString());
            // A blank or whitespace-only name clears the item: for "  " the trimmed length is 0,
            // so the name becomes null, the quantity 0, and the check below then fails.
            if (s.toString().trim().length() < 1) {
                resetItem(item);
            }

            if (focusable) {
                // The first non-empty name on an item with quantity below 1 raises it to 1 once.
                // Typing "m" into a fresh row gives quantity 1 and sets hasEvenInput, so later
                // keystrokes leave the quantity alone until a blank name resets the flag.
                if (!item.getHasEvenInput() && item.getName()!=null && item.getName().length() > 0
                        && item.getQuantity() < 1) {
                    item.setHasEvenInput(true);
                    increaseQuantity(item);
                    numberTv.setText(String.valueOf(item.getQuantity()));
                }
            }
            // Buttons are refreshed on every text change, so plus turns on as soon as a name
            // exists.
            updateButtons(item);
        }

        private void increaseQuantity(GoodsItemData item) {
            // hasEmptyName shows the toast and blocks the change when the field is empty.
            if (hasEmptyName()) return;
            changeQuantity(item, item.getQuantity() + 1, true);
        }

        private void decreaseQuantity(GoodsItemData item) {
            if (hasEmptyName()) return;
            changeQuantity(item, item.getQuantity() - 1, false);
        }

        private void changeQuantity(GoodsItemData item, int quantity, boolean addedOrNot) {
            // The field's current text is copied into the item first, so a quantity change also
            // saves the name.
            item.setName(itemNameEdt.getText().toString());
            item.setQuantity(quantity);
            // The listener gets this row's position, with true for an increase and false for a
            // decrease.
            if (listener != null) listener.onQuantityChanged(position, addedOrNot);
        }

        private boolean hasEmptyName() {
            // This checks the raw length, so a name made only of spaces passes here even though
            // afterTextChanged treats it as blank.
            if (itemNameEdt.getText().length() < 1) {
                showNameRequiredToast();
                return true;
            }
            return false;
        }

        private void showNameRequiredToast() {
            Toast.makeText(activityRef.get()
                    , input_item_first, Toast.LENGTH_LONG).show();
        }

        /**
         * Clears the name, the quantity and the auto-quantity flag, and shows 0 on the counter
         * even when item is null.
         */
        private void resetItem(GoodsItemData item) {
            if (item != null) {
                item.setName(null);
                item.setQuantity(0);
                item.setHasEvenInput(false);
            }
            setNumber(0);
        }

        private void setNumber(int quantity) {
            if (numberTv != null) {
                numberTv.setText(String.valueOf(quantity));
            }
        }

        private void updateButtons(GoodsItemData item) {

            // Plus is enabled only when the item has a non-blank name.
            plusBtn.setEnabled(true);
            if (item.getName() == null || item.getName().trim().length() < 1) {
                plusBtn.setEnabled(false);
            }

            minusBtn.setEnabled(false);
            if (item.getQuantity() > 0) {
                minusBtn.setEnabled(true);
            }

            // This check sets the final minus state and count colour: a present name with a
            // positive quantity enables minus and uses color16, and anything else disables it and
            // uses color14.
            if (item.getName() == null || item.getQuantity() <= 0) {
                minusBtn.setEnabled(false);
                numberTv.setTextColor(color14);
            } else {
                minusBtn.setEnabled(true);
                numberTv.setTextColor(color16);
            }
        }

        private void bind(int position) {
            Timber.tag(InputMenuAdapter.class.getSimpleName()).d("setupItemMenuContent # position %s", position);
            // position must be set before the setText below, because setText runs
            // afterTextChanged, which looks up the item by this position.
            this.position = position;
            GoodsItemData item = (GoodsItemData) items.get(position);
            // A null name shows as empty text, and the afterTextChanged this triggers resets the
            // item to quantity 0 before the count is shown.
            itemNameEdt.setText(item.getName());
            numberTv.setText("" + item.getQuantity());
            updateButtons(item);

            // Focus moves only to the one row that matches focusPosition after a request; with
            // focusable off, the field cannot take focus at all.
            if (focusable) {
                if (InputMenuAdapter.this.focusPosition == position && focusRequested) {
                    Timber.tag(InputMenuAdapter.class.getSimpleName()).i("setupItemMenuContent # focus position: %s", position);
                    itemNameEdt.setFocusableInTouchMode(true);
                    itemNameEdt.setFocusable(true);
                    itemNameEdt.requestFocus();
                    // Places the cursor after the existing name.
                    itemNameEdt.setSelection(itemNameEdt.length());
                }
            } else {
                itemNameEdt.setFocusable(false);
            }
        }
    }

    /**
     * Holder for an add row; its click inserts a blank goods row or shows the limit dialog.
     */
    public class ItemAddViewHolder extends MenuViewHolder {

        public ItemAddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.menuItem_add_textView)
        public void onClick() {
            // With limit 5, six entries bring up the dialog; items.size() counts every entry, add
            // rows included.
            if (limit != -1 && InputMenuAdapter.this.items.size() > limit) {
                DialogHelper.showDialog(activityRef.get(), null
                        , getTitle()
                        , activityRef.get().getString(R.string.btn_ok), null, null, null);
            } else {
                // The new row goes at size - 1, just before the last entry, so [A, B, Add] becomes
                // [A, B, new, Add].
                insertItem(InputMenuAdapter.this.items.size() - 1, new GoodsItemData());
                // After the insert the new row sits at size - 2, which is index 2 in the example,
                // and becomes the focus target; this overrides the value updateFocusPosition set
                // inside insertItem.
                InputMenuAdapter.this.focusPosition = InputMenuAdapter.this.items.size() - 2;
                if (InputMenuAdapter.this.focusPosition < 0) {
                    InputMenuAdapter.this.focusPosition = 0;
                }
                InputMenuAdapter.this.focusRequested = true;
                Timber.tag(InputMenuAdapter.class.getSimpleName()).d("onTouch # focus position: %s", position);

                if (listener != null) listener.onFocusChanged(InputMenuAdapter.this.focusPosition);
            }
        }
    }

    /**
     * Common base so the adapter can hold both row types; position is set at bind time and read by
     * the click and text handlers in place of the adapter position.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public int position;

        public MenuViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A limit of -1 turns off the row cap; items starts empty so getItemCount works before
     * setItems is called.
     */
    public InputMenuAdapter(WeakReference<Activity> activity, OnMenuItemActionListener listener, boolean focusable, int limit) {
        this.activityRef = activity;
        this.listener = listener;
        this.focusable = focusable;
        this.limit = limit;
        items = new ArrayList<>();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String getTitle() {
        // Falls back to the popup_limit_items string when no title has been set.
        return this.title != null ? this.title : activityRef.get().getString(R.string.popup_limit_items);
    }

    public void addItem(MenuItemData item) {
        if (item != null) {
            items.add(item);
        }
        // The focus target is recomputed before the insert at the last index is announced.
        updateFocusPosition();
        notifyItemInserted(items.size() - 1);
    }

    /**
     * position follows List.add rules: from 0 to size inclusive, otherwise
     * IndexOutOfBoundsException.
     */
    public void insertItem(int position, MenuItemData item) {
        if (item != null) {
            items.add(position,item);
        }
        updateFocusPosition();
        notifyItemInserted(position);
    }

    /**
     * A null list keeps the current one; any other list is stored as given, not copied, and
     * holders edit its items in place.
     */
    public void setItems(List<MenuItemData> items) {
        if (items != null) {
            this.items = items;
        }
        updateFocusPosition();
        notifyDataSetChanged();
    }

    public List<MenuItemData> getItems() {
        return items;
    }

    public MenuItemData getItem(int position) {
        if (items != null) {
            return (MenuItemData) items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks an add row and 0 a goods row; onCreateViewHolder and onBindViewHolder both
        // depend on these two values.
        MenuItemData item = (MenuItemData) items.get(position);
        if (item instanceof AddItemData) {
            return 1;
        }
        return 0;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets a goods row.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_common, parent, false);
            return new GoodsViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_add, parent, false);
        return new ItemAddViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        Timber.tag(InputMenuAdapter.class.getSimpleName()).d("onBindViewHolder # position %s", position);
        // The type is read again from the item, so the cast matches the holder that was created
        // for that type.
        if (getItemViewType(position) != 1) {
            bindGoodsViewHolder((GoodsViewHolder) holder, position);
        } else {
            bindItemAddViewHolder((ItemAddViewHolder) holder, position);
        }
    }

    private void bindGoodsViewHolder(GoodsViewHolder holder, int position) {
        holder.bind(position);
    }

    private void bindItemAddViewHolder(ItemAddViewHolder holder, int position) {
        holder.position = position;
    }

    /**
     * Examples: ["milk", "", Add] gives focusPosition 1. A first item with no name, or a first
     * item that is not a goods row, gives 2. If every later goods row already has a name,
     * focusPosition keeps its previous value.
     */
    private void updateFocusPosition() {
        GoodsItemData firstItem = null;
        if (items.size() > 0 && items.get(0) instanceof GoodsItemData) {
            firstItem = (GoodsItemData) items.get(0);
        }

        // First item already has a name: focus the first empty item after it
        if (firstItem != null && firstItem.getName() != null && !firstItem.getName().isEmpty()) {
            Timber.tag(InputMenuAdapter.class.getSimpleName()).v("setFocusPosition # has initial item...");
            for (int i = 1; i < items.size(); i++) {
                if (items.get(i) instanceof GoodsItemData) {
                    GoodsItemData item = (GoodsItemData) items.get(i);
                    if (item.getName() == null || item.getName().isEmpty()) {
                        focusPosition = i;
                        break;
                    }
                }
            }
        } else {
            Timber.tag(InputMenuAdapter.class.getSimpleName()).v("setFocusPosition # no item has been initialed...");
            // 2 is used even when the list has fewer than three entries, in which case no bind
            // ever matches it.
            focusPosition = 2;
        }
    }

    /**
     * Receives quantity changes with their direction, and the index chosen as the focus target
     * after a row is added.
     */
    public interface OnMenuItemActionListener {
        void onQuantityChanged(int position, boolean addedOrNot);

        void onFocusChanged(int position);
    }
}
