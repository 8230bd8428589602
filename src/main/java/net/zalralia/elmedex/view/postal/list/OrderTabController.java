package net.zalralia.elmedex.view.postal.list;

import android.app.Activity;
import android.content.Intent;

/**
 * The order list screen's tab choice (0 ongoing, 1 completed), carried in the screen's intent.
 */
public class OrderTabController {

    private static final String EXTRA_SELECTED_TAB = "ps_order_list_selected_tab";

    private int selectedTab = 0;
    private Activity activity;

    /** The choice written into the activity's intent by writeToIntent, or null when there is none. */
    public static Object fromActivity(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_SELECTED_TAB)) {
            return null;
        }
        OrderTabController controller = new OrderTabController();
        controller.setSelectedTab(intent.getIntExtra(EXTRA_SELECTED_TAB, 0));
        return controller;
    }

    public void writeToIntent(Intent intent) {
        intent.putExtra(EXTRA_SELECTED_TAB, selectedTab);
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }
}
