package net.zalralia.elmedex.view.postal.compareprice;

import android.app.Activity;
import android.content.Intent;

/** The price screen's input (the name of the screen that opened it), carried in its intent. */
public class PsPriceViewModel {

    private static final String KEY = "PsPriceViewModel.data";
    private String data;

    public static PsPriceViewModel from(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(KEY)) {
            return null;
        }
        PsPriceViewModel vm = new PsPriceViewModel();
        vm.data = intent.getStringExtra(KEY);
        return vm;
    }

    public void applyTo(Intent intent) {
        intent.putExtra(KEY, data);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
