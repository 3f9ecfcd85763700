package app.ui.dradero;

import android.view.View;

import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListFragment;
import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListViewModel;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.customdebug.ui.network.NetworkSettingsFragment;
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesListFragment;
import ru.calvovel.android.ui.fragments.HeaderPlaceholderFragment;
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment;

/**
 * The type value selects the fragment subclass expected: 0 settings, 1 quotes list, 2 full-screen
 * placeholder, 3 network settings, 4 reader quotes, 5 header placeholder, and anything else a
 * SectionFragment. A mismatch throws ClassCastException.
 */
public final class FragmentNavClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final BaseFragment fragment;

    public FragmentNavClickListener(BaseFragment baseFragment, int i) {
        type = i;
        fragment = baseFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ProfileCustomSettingsFragment settingsFragment = (ProfileCustomSettingsFragment) fragment;
                ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
                settingsFragment.getDebugNavigator().openUnfreezeSubscription(UnfreezeSubscriptionNavigationSource.TEXT_ART);
                return;
            case 1:
                QuotesListFragment quotesFragment = (QuotesListFragment) fragment;
                QuotesListFragment.Companion companion2 = QuotesListFragment.Companion;
                ((QuotesListViewModel) quotesFragment.viewModel.getValue()).retryLoadingQuotes();
                return;
            case 2:
                ((FullScreenPlaceholderFragment) fragment).navigationBack();
                return;
            case 3:
                ((NetworkSettingsFragment) fragment).getViewModel().resetStagingServer();
                return;
            case 4:
                ReaderQuotesListFragment readerQuotesFragment = (ReaderQuotesListFragment) fragment;
                // The loading flag stops repeated taps from issuing overlapping quote requests.
                // This code only sets the flag, so something else must clear it before the next
                // retry is possible.
                if (!readerQuotesFragment.loading) {
                    readerQuotesFragment.loading = true;
                    readerQuotesFragment.quotesDataProvider.requestQuotes();
                    return;
                }
                return;
            case 5:
                ((HeaderPlaceholderFragment) fragment).navigationBack();
                return;
            // Every value above 5 lands here and is treated as a SectionFragment.
            default:
                BaseFragment sectionFragment = (SectionFragment) fragment;
                SectionFragment.Companion companion4 = SectionFragment.Companion;
                sectionFragment.navigationBack();
                return;
        }
    }
}
