/*
 * Listener that stores, in a shared AtomicBoolean, whether one inset type bit is set in the
 * controllable-types mask on every change callback.
 */
package app.ui;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean visibleFlag;

    public InsetsVisibilityListener(AtomicBoolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // Only the bit with value 8 is tested; e.g. mask 9 sets true and mask 7 sets false.
        this.visibleFlag.set((typeMask & 8) != 0);
    }
}
