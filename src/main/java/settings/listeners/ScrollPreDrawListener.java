/*
 * Before each draw, this listener sizes a ShortSettingsScroll's height to match its first child's
 * current height, then marks the view initialized. Every later pre-draw leaves the layout alone.
 */
package settings.listeners;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ru.calvovel.android.reader.settings.view.ShortSettingsScroll;

public final class ScrollPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ShortSettingsScroll scrollView;

    public ScrollPreDrawListener(ShortSettingsScroll shortSettingsScroll) {
        this.scrollView = shortSettingsScroll;
    }

    @Override
    public final boolean onPreDraw() {
        ShortSettingsScroll shortSettingsScroll = this.scrollView;
        // The flag on the view makes the resize happen once. Without it, every pre-draw would set
        // new layout params, which requests another layout pass.
        if (!shortSettingsScroll.initialized) {
            ViewGroup.LayoutParams layoutParams = shortSettingsScroll.getLayoutParams();
            shortSettingsScroll.getContext().getResources().getDisplayMetrics();
            // This needs the scroll view to have at least one child.
            layoutParams.height = shortSettingsScroll.getChildAt(0).getHeight();
            shortSettingsScroll.setLayoutParams(layoutParams);
            shortSettingsScroll.initialized = true;
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
