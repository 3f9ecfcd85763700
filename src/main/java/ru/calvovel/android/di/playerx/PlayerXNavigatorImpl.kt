/*
 * Turns player navigation requests into screen changes. Opening the chapter list, the onboarding
 * and the speed selector goes through the navigator supplied by navigatorProvider. The book and
 * saved-position dialogs go through showDialogUseCase, and the upsell is launched as an intent to
 * MainActivity. Every navigatorProvider-based method silently does nothing when no navigator is
 * available at call time. The upsell path instead depends on whether the app has a current
 * activity, and stores the book id in preferences when it has none.
 */
package ru.calvovel.android.di.playerx

import android.content.Intent
import ru.calvovel.android.LitresApp
import ru.calvovel.android.chapterlist.ui.PlayerXViewPagerChapterListFragment
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.navigator.PlayerXNavigator
import ru.calvovel.android.playerx.ui.player.onboarding.PlayerSpeedOnboardingFragment
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.dialogs.SpeedControlBottomSheetDialog

class PlayerXNavigatorImpl(
    private val navigatorProvider: NavigatorProvider,
    private val logger: Logger,
    private val showDialogUseCase: ShowDialogUseCase,
) : PlayerXNavigator {

    override fun openChapterList(bookId: Long) {
        // The navigator is fetched anew on each call, so the one current at that moment is used; a
        // null result drops the request without logging.
        val baseNavigation = navigatorProvider.provide() ?: return
        baseNavigation.pushFragment(
            PlayerXViewPagerChapterListFragment.newInstance(bookId)
        )
    }

    override fun openMyBook() {
        val baseNavigation = navigatorProvider.provide() ?: return
        // Switches to an existing tab instead of pushing a new fragment, so the back stack of the
        // current tab is not extended.
        baseNavigation.openTab(2)
    }

    override fun openOnboarding() {
        val baseNavigation = navigatorProvider.provide() ?: return
        baseNavigation.pushDialogFragment(PlayerSpeedOnboardingFragment.newInstance())
    }

    override fun openSpeedSelectorDialog(artId: Long) {
        val baseNavigation = navigatorProvider.provide() ?: return
        baseNavigation.pushDialogFragment(
           SpeedControlBottomSheetDialog.newInstance(artId)
        )
    }

    override fun showBelverexDialog(bookId: Long) {
        // No navigator is needed here; the dialog is handed to the dialog use case, which decides
        // how it is shown.
        showDialogUseCase(ImmediatelyDialog.Belverex.GetBook(bookId))
    }

    override fun showDialogOfferNewPlayerPosition(
        bookId: Long,
        chapterIndex: Int,
        positionInSec: Long,
    ) {
        showDialogUseCase(
            // This navigator knows only the book, chapter index and position; the other fields
            // of the dialog model stay unknown.
            ImmediatelyDialog.OfferNewPlayerPosition(
                bookId = bookId,
                chapterIndex = chapterIndex,
                chapterId = null,
                positionInSec = positionInSec,
                percent = 0f,
                version = null,
                deviceName = null,
                episodeNumber = null
            )
        )
    }

    override fun tryOpenUpsell(bookId: Long) {
        logger.d("Try to show upsale")
        val currentActivity = LitresApp.getInstance().currentActivity
        if (currentActivity != null) {
            logger.d("Activity is not null, show upsale")
            val intent = Intent(currentActivity, MainActivity::class.java)
            // The action and the book id extra key are plain strings, so the activity handling
            // this intent must read them under exactly these values.
            intent.action = "ru.calvovel.android.ui.activities.MainActivity.ACTION_SHOW_UPSALE"
            // NEW_TASK lets the intent start from any activity context, and SINGLE_TOP makes an
            // already-top MainActivity receive the intent instead of creating a second instance.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("ru.calvovel.android.ui.activities.MainActivity.EXTRAS_BOOK_ID", bookId)
            currentActivity.startActivity(intent)
        } else {
            logger.d("Activity is null, postpone show upsale")
            // With no activity available nothing is shown now; the book id is only stored under
            // the postpone key, overwriting any id stored before.
            LTPreferences.getInstance().putLong("ru.calvovel.android.POSTPONE_BOOK_LIST", bookId)
        }
    }
}
