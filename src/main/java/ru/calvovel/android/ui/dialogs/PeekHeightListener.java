/*
 * One-shot layout listener that, once the view has been laid out, sets the bottom sheet's peek
 * height to the full height of the view's parent, so the collapsed sheet shows all of that parent.
 */
package ru.calvovel.android.ui.dialogs;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PeekHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    public PeekHeightListener(final View view) {
        super();
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {

        final View view = this.view;
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(((View) view.getParent()).getHeight());
        // Unregisters itself after the first layout pass, so later layouts do not reset the peek
        // height.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
