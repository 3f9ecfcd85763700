/*
 * Decides where to send the user after a fourth-book present event. On the UI dispatcher it gets
 * the current activity, then picks the first matching path: the auth screen when purchase actions
 * are unavailable, a book list for the offer's collection when the currency is rubles, or the
 * store menu when the activity is MainActivity. The book-list path reads the offer's collection
 * id, builds a URL for its art list sorted by popularity, and pushes a full-screen fragment.
 */
package ru.calvovel.android.domain.fourbook

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.collection.CollectionUrl
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment

class FourBookHasPresentNavigateUseCase(
    private val accountDependencyProvider: AccountDependencyProvider,
    private val currencyManager: LTCurrencyManager,
    private val getFourthBookOfferUseCase: GetFourthBookOfferUseCase,
    private val activityProvider: CurrentActivityProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    suspend operator fun invoke(
        isPurchaseActionsAvailable: Boolean,
        sourceInternal: SourceInternal,
    ) {
        withContext(coroutineDispatcherProvider.ui()) {
            // With no current activity the call ends here, so not even the auth screen is shown.
            val activity = activityProvider.provide() ?: return@withContext
            // The branches are checked in order, so the auth check comes before the currency
            // check. For example, unavailable purchases with rubles still show auth. When no
            // branch matches (not rubles and not MainActivity), nothing happens.
            when {
                isPurchaseActionsAvailable.not() -> {
                    accountDependencyProvider.showAuth(sourceInternal)
                }

                currencyManager.isRubCurrency() -> {
                    navigateToBookListFragment(activity)
                }

                activity is MainActivity -> {
                    activity.navigateToScreen(MainActivity.Screen.STORE_MENU)
                }
            }
        }
    }

    private suspend fun navigateToBookListFragment(activity: AppCompatActivity) {
        // A null offer or a null collection id ends the method without any navigation.
        val collectionId = getFourthBookOfferUseCase()?.collectionId ?: return
        val collectionUrl = CollectionUrl(collectionId)
        val artsUrl = collectionUrl.artListSortedByPopularUrl
        val args = Bundle().apply {
            putParcelable(
                "ARG_URL_LIST_BOOK_ITEM",
                artsUrl.toCommonArtsUrl()
            )
            // The name key is put in the arguments, but its value is null.
            putString("ARG_NAME_LIST_BOOK_ITEM", null)
        }
        FullScreenPlaceholderFragment.newInstance(
            BooksListFragment::class.java,
            args,
            R.drawable.ic_ab_back,
            activity.getString(R.string.choose_present)
        ).also { (activity as? BaseActivity)?.pushFragment(it) }
    }
}
