/*
 * Carries out player navigation requests: switching tabs, closing the player screen, showing
 * upsell, and showing dialogs. Tab and close requests go to the navigator from NavigatorProvider
 * and do nothing when none is available. Upsell uses the app-wide current activity from LitresApp.
 * Dialog requests are wrapped as ImmediatelyDialog models and passed to ShowDialogUseCase.
 */
package ru.calvovel.android.di.playerx

import android.content.Intent
import ru.calvovel.android.LitresApp
import ru.calvovel.android.commons.compose.isOnScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.navigator.PlayerNavigator
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.ui.activities.MainActivity

class PlayerNavigatorImpl(
    private val navigatorProvider: NavigatorProvider,
    private val logger: Logger,
    private val showDialogUseCase: ShowDialogUseCase
) : PlayerNavigator {

    override fun openMyBook() {
        // A null navigator makes this a no-op.
        navigatorProvider.provide()?.openTab(2)
    }

    override fun closePlayerScreen() {
        val navigator = navigatorProvider.provide() ?: return

        // Closes only when the navigator reports the Player compose screen. Otherwise the current
        // screen is left alone.
        if (navigator.isOnScreen(ComposeScreen.Player::class)) {
            // If the current fragment is not a ComposeFeatureNavigator, the safe cast yields null
            // and nothing is popped.
            val currentFragment = navigator.currentFragment
            (currentFragment as? ComposeFeatureNavigator)?.popBackStackOrClose()
        }
    }

    override fun tryOpenUpsell(bookId: Long) {
        logger.d("Try to show upsale")
        // Reads the activity from the application singleton rather than from an injected provider.
        val currentActivity = LitresApp.getInstance().currentActivity
        if (currentActivity != null) {
            logger.d("Activity is not null, show upsale")
            Intent(currentActivity, MainActivity::class.java).apply {
                action = "ru.calvovel.android.ui.activities.MainActivity.ACTION_SHOW_UPSALE"
                // NEW_TASK lets startActivity work from any context. SINGLE_TOP reuses a
                // MainActivity already on top instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("ru.calvovel.android.ui.activities.MainActivity.EXTRAS_BOOK_ID", bookId)
            }.also(currentActivity::startActivity)
        } else {
            logger.d("Activity is null, postpone show upsale")
            // Without an activity, nothing is started. The book id is only stored in preferences
            // under the postpone key.
            LTPreferences.getInstance()
                .putLong("ru.calvovel.android.POSTPONE_BOOK_LIST", bookId)
        }
    }

    override fun showBelverexDialog(bookId: Long) {
        showDialogUseCase.invoke(ImmediatelyDialog.Belverex.GetBook(bookId))
    }

    override fun showDialogOfferNewPlayerPosition(audioAutoBookmarkDomain: AudioAutoBookmarkDomain) {
        // The bookmark's fields are copied one by one. positionInSeconds is widened to Long, and
        // the argument order must match the constructor's parameter order.
        showDialogUseCase.invoke(
            ImmediatelyDialog.OfferNewPlayerPosition(
                audioAutoBookmarkDomain.artId,
                audioAutoBookmarkDomain.chapterIndex,
                audioAutoBookmarkDomain.chapterId,
                audioAutoBookmarkDomain.positionInSeconds.toLong(),
                audioAutoBookmarkDomain.percent,
                audioAutoBookmarkDomain.version,
                audioAutoBookmarkDomain.deviceName,
                audioAutoBookmarkDomain.episodeNumber,
            )
        )
    }
}
