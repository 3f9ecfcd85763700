/*
 * Gives the shared reader module access to app-level screens, dialogs and scenarios by delegating
 * to injected collaborators. It also answers activity-type checks against the app's own reader,
 * splash and main activity classes. It holds no state of its own beyond the injected objects.
 */
package ru.calvovel.android.di.provider

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.domain.usecase.IsReaderInMainActivityEnabledUseCase
import ru.calvovel.android.reader.readernew.navigation.OpenComposeReaderScenario
import ru.calvovel.android.reader.ui.CreateAdsReaderViewActivityIntentScenario
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.shared.reader.EbookDependencyProvider
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.OperatorSubscriptionHasProblemsDialog
import ru.calvovel.android.ui.dialogs.ReaderNotFoundDialog
import ru.calvovel.android.utils.ShortcutHelper

internal class EbookDependencyProviderImpl(
    private val shortcutHelper: ShortcutHelper,
    private val dialogManager: LTDialogManager,
    private val createAdsReaderViewActivityIntentScenario: CreateAdsReaderViewActivityIntentScenario,
    private val openComposeReaderScenario: OpenComposeReaderScenario,
    private val isReaderInMainActivityEnabled: IsReaderInMainActivityEnabledUseCase
) : EbookDependencyProvider {
    override fun openNewReaderIfEnabled(
        readerBookJson: String,
        openFrom: String?
    ): Boolean {
        // The returned Boolean comes straight from the scenario, so its meaning, whether the new
        // reader was opened, is decided there.
        return openComposeReaderScenario(readerBookJson, openFrom)
    }

    override fun isReaderInMainActivityEnabled(): Boolean {
        // Uses this. to reach the injected use case property, because the method of the same name
        // would otherwise be meant.
        return this.isReaderInMainActivityEnabled.invoke()
    }

    override fun updateLatestBooks(bookId: Long) {
        // Passes the book id to the shortcut helper so recently opened books are kept up to date.
        shortcutHelper.updateLatestBooks(bookId)
    }

    override fun showDialogReaderNotFound() {
        // Each call builds a fresh dialog and hands it to the dialog manager, which decides how it
        // is shown.
        dialogManager.showDialog(ReaderNotFoundDialog.newBuilder().build())
    }

    override fun showDialogSubscriptionProblem() {
        dialogManager.showDialog(OperatorSubscriptionHasProblemsDialog.newBuilder().build())
    }

    override fun isReaderViewActivity(activity: AppCompatActivity): Boolean {
        // Both the older and the ads-based new reader activity count as a reader view.
        return activity is ReaderViewActivity || activity is NewAdsReaderViewActivity
    }

    override fun isSplashActivity(activity: AppCompatActivity): Boolean {
        return activity is SplashActivity
    }

    override fun getMainActivityIntent(activity: AppCompatActivity): Intent {
        // Returns an explicit Intent with no flags or extras, so the caller adds whatever it needs
        // before starting it.
        return Intent(activity, MainActivity::class.java)
    }

    override fun createAdsReaderViewActivityIntent(
        activity: AppCompatActivity,
        readerBookJson: String?,
        openFrom: String?,
        detailedBook: DetailedBookDomain
    ): Intent {
        // Forwards every argument unchanged, including a null readerBookJson or openFrom, to the
        // scenario that builds the Intent.
        return createAdsReaderViewActivityIntentScenario(
            activity,
            readerBookJson,
            openFrom,
            detailedBook
        )
    }
}
