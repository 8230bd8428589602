/*
 * Value holder carrying one public boolean, showProgress, set at construction.
 */
package com.elmedex.linemanshared.data.model.api.buses;

public class ProgressDialogBus {

    public boolean showProgress;

    public ProgressDialogBus(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
