/*
 * Runs one of two UI actions picked by kind. Kind 0 scrolls a BelverexBookListFragment target to
 * the top, and any other kind asks a ReaderViewActivity's toolbar and app bar layout to lay out
 * again.
 */
package ru.calvovel.android.abonementexclusives.presentation;

import ru.calvovel.android.reader.ui.ReaderViewActivity;

public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewUpdateRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target must have the type its kind expects, or the cast throws ClassCastException
        // when the runnable runs.
        switch (this.kind) {
            case 0:
                ((BelverexBookListFragment) this.target).scrollToTop();
                return;
            default:
                ReaderViewActivity activity = (ReaderViewActivity) this.target;
                activity.getToolbar().requestLayout();
                activity.getMAppBarLayout().requestLayout();
                return;
        }
    }
}
