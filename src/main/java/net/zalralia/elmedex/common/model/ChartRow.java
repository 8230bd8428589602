package net.zalralia.elmedex.common.model;

/** One row of a chart list: its view type and its texts, by column. */
public class ChartRow {

    private final int viewType;
    private final String[] texts;

    public ChartRow(int viewType, String... texts) {
        this.viewType = viewType;
        this.texts = texts;
    }

    public int getViewType() {
        return viewType;
    }

    /** The text of a column, or "" past the last one. */
    public String getText(int index) {
        return index < texts.length && texts[index] != null ? texts[index] : "";
    }
}
