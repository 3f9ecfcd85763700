package app.ui.dradero

import android.view.View

import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListFragment
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment
import ru.calvovel.android.customdebug.ui.network.NetworkSettingsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesListFragment
import ru.calvovel.android.ui.fragments.HeaderPlaceholderFragment
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

/**
 * The type value selects the fragment subclass expected: 0 settings, 1 quotes list, 2 full-screen
 * placeholder, 3 network settings, 4 reader quotes, 5 header placeholder, and anything else a
 * SectionFragment. A mismatch throws ClassCastException.
 * (Kotlin, since the quotes list and network settings keep their view models internal.)
 */
class FragmentNavClickListener(
    @JvmField val fragment: BaseFragment,
    // Selects which click action this listener performs.
    @JvmField val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val settingsFragment = fragment as ProfileCustomSettingsFragment
                settingsFragment.debugNavigator.openUnfreezeSubscription(UnfreezeSubscriptionNavigationSource.TEXT_ART)
            }
            1 -> {
                val quotesFragment = fragment as QuotesListFragment
                quotesFragment.viewModel.retryLoadingQuotes()
            }
            2 -> (fragment as FullScreenPlaceholderFragment).navigationBack()
            3 -> (fragment as NetworkSettingsFragment).viewModel.resetStagingServer()
            4 -> {
                val readerQuotesFragment = fragment as ReaderQuotesListFragment
                // The loading flag stops repeated taps from issuing overlapping quote requests.
                // This code only sets the flag, so something else must clear it before the next
                // retry is possible.
                if (!readerQuotesFragment.loading) {
                    readerQuotesFragment.loading = true
                    readerQuotesFragment.quotesDataProvider.requestQuotes()
                }
            }
            5 -> (fragment as HeaderPlaceholderFragment).navigationBack()
            // Every value above 5 lands here and is treated as a SectionFragment.
            else -> {
                val sectionFragment: BaseFragment = fragment as SectionFragment
                sectionFragment.navigationBack()
            }
        }
    }
}
