/*
 * Click handler for two screens chosen by type code: code 0 asks a ProfileCustomSettingsFragment's
 * debug navigator to open the URL decoder screen, and any other code passes a ProfileAbout
 * fragment's activity to Utils.runRead.
 */
package app.ui.dradero;

import android.view.View;

import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.ui.fragments.ProfileAbout;
import ru.calvovel.android.utils.Utils;

public final class ProfileAboutClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final BaseFragment fragment;

    /**
     * The fragment's concrete class must fit the code, since onClick casts it; a mismatch fails
     * with ClassCastException at click time.
     */
    public ProfileAboutClickListener(BaseFragment baseFragment, int i) {
        type = i;
        fragment = baseFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ProfileCustomSettingsFragment settingsFragment = (ProfileCustomSettingsFragment) fragment;
                ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
                settingsFragment.getDebugNavigator().openUrlDecoderScreen();
                return;
            default:
                Utils.runRead(((ProfileAbout) fragment).getActivity());
                return;
        }
    }
}
