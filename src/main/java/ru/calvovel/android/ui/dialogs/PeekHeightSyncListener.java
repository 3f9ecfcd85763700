/*
 * Once layout has run, sets the bottom sheet's collapsed peek height to the full height of the
 * given view's parent, then unregisters itself so the adjustment happens only once.
 */
package ru.calvovel.android.ui.dialogs;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PeekHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public PeekHeightSyncListener(View view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(((View) view.getParent()).getHeight());
        // Removing the listener after the first pass stops later layouts from resetting the peek
        // height again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
