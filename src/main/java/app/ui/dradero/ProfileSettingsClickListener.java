/*
 * Click handler with four actions chosen by type code, each casting the untyped target: 0 opens
 * network settings through a ProfileCustomSettingsFragment's debug navigator, 1 runs a Kotlin
 * Function0, 2 refreshes a GenresListFragment's view model, and any other code dismisses a
 * ReaderQuotesAddNoteFragment.
 */
package app.ui.dradero;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.genres.presentation.genreslist.GenresListFragment;
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment;

public final class ProfileSettingsClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final Object target;

    /**
     * Nothing here checks that the target suits the code; a wrong pairing only shows up as a
     * ClassCastException on click.
     */
    public ProfileSettingsClickListener(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ProfileCustomSettingsFragment fragment = (ProfileCustomSettingsFragment) target;
                ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
                fragment.getDebugNavigator().openNetworkSettings();
                return;
            case 1:
                ((Function0) target).invoke();
                return;
            case 2:
                ((GenresListFragment) target).getViewModel().refresh();
                return;
            default:
                ((ReaderQuotesAddNoteFragment) target).dismissFragment();
                return;
        }
    }
}
