/*
 * Renders a server-described confirmation panel as views built in code inside viewContent.
 * bindData rebuilds the panel only when the item's ConfirmData object changes or has not been
 * shown yet, and addRow turns each row into a text row, separator, spacer or button row according
 * to its type string. The FontWeight, RowType and TextAlign enums map row and cell strings to
 * choices, each with its own fallback for empty or unknown input. Text cells and buttons share the
 * two typefaces loaded in the constructor and the same padded-frame layout, with an optional
 * tinted background.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leanplum.fcm.R;
import com.elmedex.base.presentation.util.DimensionUtils;
import android.net.Uri;
import com.linecorp.linemanth.android.base.utility.text.FontProvider;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.parcel.features.neworder.data.ConfirmData;

import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter;
import net.zalralia.elmedex.view.postal.neworder.NewOrderView;

public class PsIxMoConfirm extends BaseViewHolder.BaseItemHolder<NewOrderView> {

    @BindView(R.id.content)
    protected LinearLayout viewContent;

    /**
     * The ConfirmData last rendered; compared by reference in bindData to detect a new data
     * object.
     */
    private ConfirmData shownConfirmData;

    /**
     * Loaded once per holder and reused for every cell; the bold one is used only when a cell's
     * font weight resolves to BOLD.
     */
    private Typeface boldTypeface;
    private Typeface regularTypeface;

    public PsIxMoConfirm(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, com.linecorp.linemanth.R.layout.ps_ix_mo_manual_confirm);
        ButterKnife.bind(this, itemView);

        //set up typeface
        regularTypeface = FontProvider.getTypeface(0);
        boldTypeface = FontProvider.getTypeface(2);
    }

    /**
     * Appends views for one row to viewContent; RowType.getRowType turns empty or unrecognised
     * type strings into SINGLE_ROW before the switch picks a shape.
     */
    private void addRow(ConfirmData.ConfirmRow confirmRow) {

        switch (RowType.getRowType(confirmRow.getType())) {
            case KEY_VALUE:
            case SINGLE_ROW:
                // A text row with no cells, or whose first cell has empty text, adds nothing: the
                // inner break leaves the switch.
                if (confirmRow.getCells() != null && !confirmRow.getCells().isEmpty()) {
                    if (StringUtils.isEmpty(confirmRow.getCells().get(0).getText())) {
                        break;
                    }
                    // Every text row is a fixed 30dp high; its cells are stacked in one
                    // FrameLayout and placed by gravity rather than laid out side by side.
                    int padding = DimensionUtils.dpToPx(30);
                    FrameLayout frame = new FrameLayout(getContext());
                    FrameLayout.LayoutParams flFrame = new FrameLayout.LayoutParams
                           (FrameLayout.LayoutParams.MATCH_PARENT, padding);
                    // index tells the first cell from the second so the defaults below can differ.
                    int index = 0;
                    for (ConfirmData.ConfirmCell cell : confirmRow.getCells()) {

                        // A lone cell defaults to centred text in a set accent colour. These
                        // defaults are written into the cell object itself, so a later rebuild
                        // sees them as explicit values.
                        if(confirmRow.getCells().size() == 1 && index == 0){
                            if (StringUtils.isEmpty(cell.getTextAlign())) {
                                cell.setTextAlign(TextAlign.CENTER.getValue());
                            }
                            if (StringUtils.isEmpty(cell.getTextColor())) {
                                cell.setTextColor("#0eca63");
                            }
                        }

                        // The second cell defaults to right alignment, while the first cell of a
                        // multi-cell row falls back to LEFT through TextAlign.getTextAlign, giving
                        // a key on the left and its value on the right. Cells after the second
                        // keep the LEFT fallback.
                        if (index == 1) {
                            if (StringUtils.isEmpty(cell.getTextAlign())) {
                                cell.setTextAlign(TextAlign.RIGHT.getValue());
                            }
                        }
                        frame.addView(createTextView(cell));
                        index++;
                    }
                    viewContent.addView(frame, flFrame);
                }
                break;
            case SEPARATOR:
                viewContent.addView(createSeparator());
                break;
            case SPACE:
                if (confirmRow.getSize() != null) {
                    confirmRow.getSize().equals("small");
                }
                // A spacer is an empty full-width frame 17dp high.
                int padding15dp = DimensionUtils.dpToPx(17);
                FrameLayout space = new FrameLayout(getContext());
                FrameLayout.LayoutParams spaceParam = new FrameLayout.LayoutParams
                        (FrameLayout.LayoutParams.MATCH_PARENT, padding15dp);
                viewContent.addView(space, spaceParam);
                break;
            case BUTTON:
                // Each button cell becomes its own centred, padded wrapper. The cell list is
                // iterated without a null check, so BUTTON rows need a non-null cell list.
                FrameLayout btnFrame = new FrameLayout(getContext());
                FrameLayout.LayoutParams btnFlFrame = new FrameLayout.LayoutParams
                        (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                for (ConfirmData.ConfirmCell cell : confirmRow.getCells()) {
                    btnFrame.addView(createButton(cell));
                }
                viewContent.addView(btnFrame, btnFlFrame);
                break;
        }
    }

    /**
     * Builds a button sized to its text, 30dp high and centred, inside a padded wrapper frame.
     * Empty text falls back to an empty label, and an empty size falls back to 13dip. A text size
     * that is not an integer makes Integer.valueOf throw NumberFormatException, and a colour
     * string Color.parseColor can't read throws IllegalArgumentException.
     */
    private View createButton(ConfirmData.ConfirmCell cell) {

        int padding10dp = DimensionUtils.dpToPx(8);
        int padding5dp = DimensionUtils.dpToPx(4);

        Button button = new Button(getContext());
        button.setBackgroundResource(com.linecorp.linemanth.R.drawable.ps_round_button);
        button.setText(StringUtils.isNotEmpty(cell.getText()) ? cell.getText() : "");
        button.setTextColor(Color.parseColor(StringUtils.isNotEmpty(cell.getTextColor()) ? cell.getTextColor() : "#aaffffff"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                StringUtils.isNotEmpty(cell.getTextSize()) ? Integer.valueOf(cell.getTextSize()) : 13);
        button.setAllCaps(false);
        button.setTypeface(FontWeight.getFontWeight(cell.getFontWeight()) == FontWeight.BOLD ? boldTypeface : regularTypeface);
        FrameLayout.LayoutParams buttonLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPx(30));
        buttonLp.gravity = Gravity.CENTER;
        button.setLayoutParams(buttonLp);
        // The lambda captures this cell, so each button opens its own link.
        button.setOnClickListener(v -> onButtonClicked(cell, v));

        FrameLayout buttonLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams buttonLayoutLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutLp.gravity = Gravity.CENTER;
        buttonLayout.setLayoutParams(buttonLayoutLp);
        buttonLayout.setPadding(padding10dp, padding5dp, padding10dp, padding5dp);
        // The tinted background is set on the wrapper rather than the button, so the tint covers
        // the padding around the button.
        if (cell.getBackgroundColor() != null) {

            Drawable bg = ContextCompat.getDrawable(getContext(), com.linecorp.linemanth.R.drawable.ps_quote_row_hightlight_bg);
            DrawableCompat.setTint(bg != null ? DrawableCompat.wrap(bg) : null, Color.parseColor(cell.getBackgroundColor()));
            buttonLayout.setBackground(bg);
        }
        buttonLayout.addView(button);
        return buttonLayout;
    }

    private void onButtonClicked(ConfirmData.ConfirmCell cell, View v) {
        // The cell's link string is parsed as a Uri and handed to the deep-link router with the
        // current context.
        DeepLinkRouter.getInstance().route(getContext(), Uri.parse(cell.getLink()), false);
    }

    /**
     * Builds a line of a fixed colour, 0.5dp thick and full width, with 15dp above and below and a
     * 4dp inset at each side.
     */
    private View createSeparator() {

        View separator = new View(getContext());
        separator.setBackgroundColor(Color.parseColor("#3d3e47"));
        FrameLayout.LayoutParams lineLp = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(0.5f));
        lineLp.topMargin = DimensionUtils.dpToPx(15);
        lineLp.leftMargin = DimensionUtils.dpToPx(4);
        lineLp.rightMargin = DimensionUtils.dpToPx(4);
        lineLp.bottomMargin = DimensionUtils.dpToPx(15);
        separator.setLayoutParams(lineLp);
        return separator;
    }

    /**
     * Builds one text cell: the label inside a padded frame whose gravity places it within the
     * row. Cells with a background colour default to 14dip text instead of 16dip, and the same
     * parsing failures as in createButton apply to size and colour.
     */
    private View createTextView(ConfirmData.ConfirmCell cell) {

        boolean hasBackgroundColor = cell.getBackgroundColor() != null;
        int defaultFontSize = hasBackgroundColor ? 14 : 16;

        int padding10dp = DimensionUtils.dpToPx(8);
        int padding5dp = DimensionUtils.dpToPx(4);

        LmTextView textView = new LmTextView(getContext());

        timber.log.Timber.d("text: %s", StringUtils.isNotEmpty(cell.getText()) ? cell.getText() : "");
        textView.setText(StringUtils.isNotEmpty(cell.getText()) ? cell.getText() : "");
        textView.setTextColor(Color.parseColor(StringUtils.isNotEmpty(cell.getTextColor()) ? cell.getTextColor() : "#6b6d7a"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                StringUtils.isNotEmpty(cell.getTextSize()) ? Integer.valueOf(cell.getTextSize()) : defaultFontSize);
        textView.setTypeface(FontWeight.getFontWeight(cell.getFontWeight()) == FontWeight.BOLD ? boldTypeface : regularTypeface);

        FrameLayout.LayoutParams textlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Two sets of params are used: textlp places the text at the bottom of its padded frame,
        // and flp places that frame in the row, vertically centred. Example: a key-value row
        // resolves LEFT for cell 0 and RIGHT for cell 1, so the two frames sit at opposite ends of
        // the 30dp row.
        switch (TextAlign.getTextAlign(cell.getTextAlign())) {
            case LEFT:
                textlp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                flp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case RIGHT:
                textlp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                flp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            case CENTER:
                textlp.gravity = Gravity.CENTER | Gravity.BOTTOM;
                flp.gravity = Gravity.CENTER;
                break;
        }
        textView.setLayoutParams(textlp);

        FrameLayout textFrameLayout = new FrameLayout(getContext());
        textFrameLayout.setLayoutParams(flp);
        textFrameLayout.setPadding(padding10dp, padding5dp, padding10dp, padding5dp);

        // The highlight drawable is tinted with the cell's colour and set as the frame's
        // background.
        if (hasBackgroundColor) {
            Drawable bg = ContextCompat.getDrawable(getContext(), com.linecorp.linemanth.R.drawable.ps_quote_row_hightlight_bg);
            DrawableCompat.setTint(DrawableCompat.wrap(bg), Color.parseColor(cell.getBackgroundColor()));
            textFrameLayout.setBackground(bg);
        }

        textFrameLayout.addView(textView);

        return textFrameLayout;
    }

    /**
     * Matching against these names is exact and case-sensitive.
     */
    public enum FontWeight {
        NORMAL("NORMAL"),
        BOLD("BOLD");

        String value;

        FontWeight(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Empty strings and strings matching no name, such as "bold" in lower case, both resolve
         * to NORMAL.
         */
        public static FontWeight getFontWeight(String value) {
            if (StringUtils.isEmpty(value)) {
                return NORMAL;
            }
            for (FontWeight fontWeight : FontWeight.values()) {
                if (fontWeight.getValue().equals(value)) {
                    return fontWeight;
                }
            }
            return NORMAL;
        }
    }

    public enum RowType {
        KEY_VALUE("KEY_VALUE"),
        SINGLE_ROW("SINGLE_ROW"),
        BUTTON("BUTTON"),
        SEPARATOR("SEPARATOR"),
        SPACE("SPACE"),
        UNKNOWN("UNKNOWN");

        String value;

        RowType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Empty and unrecognised strings become SINGLE_ROW, so an unknown row still renders as
         * text. The exact string "UNKNOWN" maps to UNKNOWN, which has no case in addRow's switch,
         * so such rows add nothing.
         */
        public static RowType getRowType(String value) {
            if (StringUtils.isEmpty(value)) {
                return SINGLE_ROW;
            }
            for (RowType rowType : RowType.values()) {
                if (rowType.getValue().equals(value)) {
                    return rowType;
                }
            }
            return SINGLE_ROW;
        }
    }

    public enum TextAlign {
        LEFT("LEFT"),
        CENTER("CENTER"),
        RIGHT("RIGHT");

        String value;

        TextAlign(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The two fallbacks differ: an empty value gives LEFT, while a value that matches no name,
         * such as "right" in lower case, gives CENTER.
         */
        public static TextAlign getTextAlign(String value) {
            if (StringUtils.isEmpty(value)) {
                return LEFT;
            }
            for (TextAlign textAlign : TextAlign.values()) {
                if (textAlign.getValue().equals(value)) {
                    return textAlign;
                }
            }
            return CENTER;
        }
    }

    /**
     * Rows are built once per ConfirmData. The confirmShown flag stops later rebinds of the same
     * holder from rebuilding them. Null data resets the flag, so the next data is built fresh.
     */
    @Override
    public void bindData(int pos, NewOrderView item) {
        // The check compares by reference, so a new ConfirmData object with equal content still
        // triggers a rebuild. removeAllViews runs first so new rows never pile onto the old ones.
        if (item.getConfirmData() != null
                && (!item.isConfirmShown() || shownConfirmData != item.getConfirmData())) {
            item.setConfirmShown(true);
            shownConfirmData = item.getConfirmData();
            viewContent.removeAllViews();
            for (ConfirmData.ConfirmRow row : item.getConfirmData().getRows()) {
                addRow(row);
            }
            viewContent.setVisibility(View.VISIBLE);
        }
        if (item.getConfirmData() == null) {
            item.setConfirmShown(false);
            shownConfirmData = null;
            viewContent.removeAllViews();
            viewContent.setVisibility(View.GONE);
        }
        // The base holder's bindData runs only after the panel has been updated or cleared.
        super.bindData(pos, item);
    }

}
