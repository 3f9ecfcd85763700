/*
 * Click handler that throws a RuntimeException from onClick on every click, so tapping its view
 * crashes the app.
 */
package app.ui.dradero;

import android.view.View;

import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;

public final class CrashTestClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
        throw new RuntimeException("Test RuntimeException");
    }
}
