/*
 * Keeps the reader's Compose screen and the system bars in step with the fragment back stack.
 * While a fragment fills the container, the Compose root is hidden; otherwise it is shown. Once
 * the back stack is empty, the draft comment button data is refreshed and the system UI visibility
 * is reapplied from the current book style and interface visibility.
 */
package ru.calvovel.android.reader.readernew;

import android.view.View;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.calvovel.android.R;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;

/**
 * Listener for back stack event
 */
public final class ReaderBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final NewAdsReaderViewActivity activity;

    public ReaderBackStackListener(NewAdsReaderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        final Fragment overlay = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        final boolean hasOverlay = overlay != null;
        final View root = activity.findViewById(R.id.reader_compose_root);
        // The root view may be absent, and the back stack handling below still runs in that case.
        if (root != null) root.setVisibility(hasOverlay ? View.GONE : View.VISIBLE);

        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            activity.getDraftCommentsViewModel().updateDraftButtonData();
            final OReaderBookStyle style = activity.getReaderBridge().currentBookStyle();
            // Without a book style there are no status bar or theme flags to apply, so the system
            // UI is left unchanged.
            if (style != null) {
                // Reads the bridge's current state value, so the bars match the interface
                // visibility at the moment the last overlay is popped.
                final boolean interfaceVisible = activity.getReaderBridge().getState().getValue().getInterfaceVisible();
                Utils.setSystemUiVisibility(new WindowInsetsControllerCompat(
                        activity.getWindow(), activity.getWindow().getDecorView()), activity,
                        interfaceVisible, style.needShowStatusBar(), style.isDarkTheme());
            }
        }
    }
}
