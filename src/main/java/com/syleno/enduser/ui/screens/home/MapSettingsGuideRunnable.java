/*
 * Posted work for a MapSettingsGuideDialog: which 0 runs showGuideStep, 1 runs updateGuideStep,
 * and any other value runs finishGuideStep. Each is a static helper given the dialog held here.
 */
package com.syleno.enduser.ui.screens.home;

public final class MapSettingsGuideRunnable implements Runnable {
    /**
     * Fixed at construction, so one instance always runs the same step; running a different step
     * needs a new runnable.
     */
    public final int which;
    public final MapSettingsGuideDialog dialog;

    public MapSettingsGuideRunnable(MapSettingsGuideDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int which = this.which;
        MapSettingsGuideDialog dialog = this.dialog;
        switch (which) {
            case 0:
                MapSettingsGuideDialog.showGuideStep(dialog);
                return;
            case 1:
                MapSettingsGuideDialog.updateGuideStep(dialog);
                return;
            default:
                MapSettingsGuideDialog.finishGuideStep(dialog);
                return;
        }
    }
}
