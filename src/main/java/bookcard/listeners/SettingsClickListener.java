/*
 * Routes clicks on fragment screens to one of five actions picked by actionId. The fragment is
 * stored as BaseFragment and each branch downcasts it, so a mismatched pair throws
 * ClassCastException on click. Three of the branches reach a view model through the fragment's
 * viewModelDelegate and cast the result before calling it.
 */
package bookcard.listeners;

import android.view.View;

import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.customdebug.presentation.database.DatabaseSettingsViewModel;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.customdebug.ui.database.DatabaseSettingsFragment;
import ru.calvovel.android.genres.presentation.subgeners.SubGenreListViewModel;
import ru.calvovel.android.genres.presentation.subgeners.SubGenresListFragment;
import ru.calvovel.android.ui.fragments.BonusListFragment;
import ru.calvovel.android.ui.viewmodels.BonusListViewModel;
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.AddBookToBookListFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Must be the concrete fragment type that the branch for actionId expects.
     */
    public final BaseFragment fragment;

    public SettingsClickListener(BaseFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BaseFragment addBookFragment = (AddBookToBookListFragment) this.fragment;
                AddBookToBookListFragment.Companion addBookCompanion = AddBookToBookListFragment.Companion;
                // navigationBack is callable on BaseFragment, so the cast only checks that the
                // target is an AddBookToBookListFragment.
                addBookFragment.navigationBack();
                return;
            case 1:
                ProfileCustomSettingsFragment settingsFragment = (ProfileCustomSettingsFragment) this.fragment;
                ProfileCustomSettingsFragment.Companion settingsCompanion = ProfileCustomSettingsFragment.Companion;
                // Calls openReaderContentSettings on the fragment's debug navigator.
                settingsFragment.getDebugNavigator().openReaderContentSettings();
                return;
            case 2:
                SubGenresListFragment subGenresFragment = (SubGenresListFragment) this.fragment;
                SubGenresListFragment.Companion subGenresCompanion = SubGenresListFragment.Companion;
                ((SubGenreListViewModel) subGenresFragment.viewModelDelegate.getValue()).retry();
                return;
            case 3:
                BonusListFragment bonusFragment = (BonusListFragment) this.fragment;
                BonusListFragment.Companion bonusCompanion = BonusListFragment.Companion;
                ((BonusListViewModel) bonusFragment.viewModelDelegate.getValue()).refresh(true);
                return;
            // Every actionId other than 0 to 3 lands here and calls screwUpServerChapterIds on the
            // database settings view model.
            default:
                DatabaseSettingsFragment databaseFragment = (DatabaseSettingsFragment) this.fragment;
                ((DatabaseSettingsViewModel) databaseFragment.viewModelDelegate.getValue()).screwUpServerChapterIds();
                return;
        }
    }
}
