/*
 * Runs one of three click actions, chosen by the integer id fixed at construction, against a
 * target whose type must match that id. Id 0 expects an activity and switches it to the store menu
 * tab with a fixed deep link. Id 1 expects the debug settings fragment and opens its database
 * settings. Any other id expects a yearly-goal view holder and forwards to its listener.
 */
package ru.calvovel.android.ui.fragments.bookshelf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.SelveNixYearlyBlockViewHolder;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.utils.UiUtils;

public final class BookShelfClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    /**
     * The arguments come in the order target, then id, which is the reverse of the field order.
     */
    public BookShelfClickListener(Object obj, int i) {
        id = i;
        target = obj;
    }

    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The casts run only when a click happens, so a target of the wrong type fails
                // here with a ClassCastException rather than at construction.
                FragmentActivity activity = (FragmentActivity) obj;
                final BookShelfFragment.Companion companion_ = BookShelfFragment.Companion;
                UiUtils.navigateToTab(activity, MainActivity.Screen.STORE_MENU, "litresread://content/r/eb");
                return;
            case 1:
                ProfileCustomSettingsFragment fragment = (ProfileCustomSettingsFragment) obj;
                final ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
                fragment.getDebugNavigator().openDatabaseSettings();
                return;
            // Every id other than 0 and 1 lands here, so the target must then be a
            // SelveNixYearlyBlockViewHolder.
            default:
                ((SelveNixYearlyBlockViewHolder) obj).listener.navigateToGoalAchievedScreen();
                return;
        }
    }
}
