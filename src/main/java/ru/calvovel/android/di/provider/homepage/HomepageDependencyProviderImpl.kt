/*
 * Connects homepage actions to app services and holds no state of its own beyond the injected
 * collaborators. Opening a book goes either to a static helper or to the e-book launcher. Playback
 * runs on the application-wide coroutine scope using the IO dispatcher. Problem notices appear in
 * one of two ways: as a dialog through the dialog manager, or as a child fragment placed in a
 * container of the host fragment.
 */
package ru.calvovel.android.di.provider.homepage

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.showSingleFragment
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.subscription.ui.BelverexHasProblemFragment
import ru.calvovel.android.subscription.ui.SubscriptionHasProblemFragment
import ru.calvovel.android.ui.bookcard.book.services.BooksService
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.OperatorSubscriptionHasProblemsDialog
import ru.calvovel.android.utils.Utils

class HomepageDependencyProviderImpl(
    private val dialogManager: LTDialogManager,
    private val booksService: BooksService,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val eBookLauncher: EBookLauncher,
    private val applicationScopeProvider: ApplicationScopeProvider
) : HomepageDependencyProvider {
    override fun openBookInLitresApp(bookId: Long) {
        // Only the id is passed on, and any outcome stays inside the helper because the method
        // returns nothing.
        Utils.tryRunRead(bookId)
    }

    override fun openBookInReader(bookId: Long, sourceInternal: SourceInternal) {
        // Only the source's nameParam reaches the launcher, so other fields of SourceInternal do
        // not affect how the book is opened.
        val nameParam = sourceInternal.nameParam
        eBookLauncher.openBookAsync(bookId, nameParam)
    }

    override fun playBook(bookId: Long, forTrial: Boolean, sourceInternal: SourceInternal) {
        // The coroutine belongs to the application scope rather than to the caller, so playBook
        // returns before booksService.playBook runs and passes no result or error back.
        applicationScopeProvider.applicationScope.launch(dispatcherProvider.io()) {
            booksService.playBook(bookId, forTrial, sourceInternal)
        }
    }

    override fun showSubscriptionHasProblemsDialog() {
        val dialog = OperatorSubscriptionHasProblemsDialog.newBuilder().build()
        // The builder is called with no options, so every call shows an identically configured
        // dialog.
        dialogManager.showDialog(dialog)
    }

    override fun showBelverexHasProblemFragment(containerId: Int, host: Fragment) {
        // The fragment goes into the host's child fragment manager, so containerId must point to a
        // view inside the host's layout. The class name is the key passed to showSingleFragment,
        // and the lambda builds the fragment instance.
        host.childFragmentManager.showSingleFragment(
            BelverexHasProblemFragment::class.java.name,
            containerId,
            false
        ) { BelverexHasProblemFragment() }
    }

    /**
     * Same pattern as the belverex screen, keyed by SubscriptionHasProblemFragment's class name.
     */
    override fun showSubscriptionHasProblemsFragment(@IdRes containerId: Int, host: Fragment) {
        host.childFragmentManager.showSingleFragment(
            SubscriptionHasProblemFragment::class.java.name,
            containerId,
            false
        ) { SubscriptionHasProblemFragment() }
    }
}
