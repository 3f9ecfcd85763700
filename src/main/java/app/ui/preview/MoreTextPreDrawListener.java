/*
 * Runs a one-time text update on a MoreTextView just before its next draw.
 */
package app.ui.preview;

import android.view.ViewTreeObserver;

import ru.calvovel.android.ui.views.MoreTextView;

public final class MoreTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MoreTextView textView;

    public MoreTextPreDrawListener(MoreTextView textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onPreDraw() {
        MoreTextView textView = this.textView;
        // Removing itself first makes the listener fire only once. Returning true lets that frame
        // draw after the text is recomputed.
        textView.getViewTreeObserver().removeOnPreDrawListener(this);
        textView.computeVisibleEnd();
        textView.refreshText();
        return true;
    }
}
