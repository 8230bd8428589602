/*
 * An autocomplete text field that sets its font from an XML attribute and can delay, trim and gate
 * the filtering of typed text. With debouncing on, each keystroke cancels the previously scheduled
 * filter and schedules a new one, so filtering runs only after the text has stayed unchanged for
 * one second. The minimum length and leading-space trimming are checked again when that scheduled
 * filter runs. With debouncing off, the text goes straight to the superclass filter untrimmed and
 * without the length check.
 */
package com.elmedex.linemanshared.common.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.linecorp.linemanth.android.base.utility.text.FontProvider;
import com.elmedex.linemanshared.R;

public class LmAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public boolean filteringDebounce = false;
    public final Handler debounceHandler = new Handler();
    public int minimumFilteredCharacters = 0, style;
    public boolean trimStartBeforePerformFilter = false;

    public LmAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout previews skip the attribute lookup and font loading; the attribute at index 1 of
        // the styleable defaults to 0, and the array is recycled before it is dropped.
        if (!isInEditMode()) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LmAutoCompleteTextView, 0, 0);
            int typeface = array.getInteger(1, 0);
            array.recycle();
            setTypeface(typeface);
        }
    }

    /**
     * Returns the text, without its leading white space when trimming is enabled.
     *
     * @param text {@link CharSequence} to trim.
     * @return The text, with leading white space removed if trimming is enabled.
     */
    public final String trimLeadingWhitespace(CharSequence text) {
        String txt = text.toString();
        boolean flag = trimStartBeforePerformFilter;
        if (flag && txt != null) {

            int index;
            int n = txt.length();
            if (n == 0)
                return txt;
            // Advances index past each leading whitespace character; for "  ab" it stops at 2 and
            // returns "ab", and a text made only of whitespace yields an empty string.
            for (index = 0; index != n && Character.isWhitespace(txt.charAt(index)); ++index) {
                ;
            }
            return txt.substring(index);
        }
        return txt;
    }

    // Runs the debounced filtering if the text is still long enough.
    private void performFilteringIfLongEnough(CharSequence text, int keyCode) {
        boolean longEnough = text != null && trimLeadingWhitespace(text).length() >= minimumFilteredCharacters;
        if (longEnough) {
            super.performFiltering(trimLeadingWhitespace(text), keyCode);
        }
    }

    public int getStyle() {
        return style;
    }

    @Override
    public final void performFiltering(CharSequence text, int keyCode) {
        if (filteringDebounce) {
            boolean longEnough = text != null
                    && trimLeadingWhitespace(text).length() >= minimumFilteredCharacters;
            if (longEnough) {
                // Passing null removes every pending callback and message on this handler, so only
                // the last qualifying keystroke within one second leads to filtering.
                debounceHandler.removeCallbacksAndMessages(null);
                debounceHandler.postDelayed(() -> performFilteringIfLongEnough(text, keyCode), 1000);
            }
        } else {
            super.performFiltering(text, keyCode);
        }
    }

    public void setFilteringDebounce(boolean filteringDebounce) {
        this.filteringDebounce = filteringDebounce;
    }

    public void setMinimumFilteredCharacters(int minimumFilteredCharacters) {
        this.minimumFilteredCharacters = minimumFilteredCharacters;
    }

    public void setTrimStartBeforePerformFilter(boolean trimStartBeforePerformFilter) {
        this.trimStartBeforePerformFilter = trimStartBeforePerformFilter;
    }

    public void setTypeface(int style) {
        // The style code is kept so getStyle can report it later.
        setTypeface(FontProvider.getTypeface(style));
        this.style = style;
    }
}
