/*
 * Reacts to a load that failed for lack of audio access. On the UI dispatcher it records a
 * Crashlytics exception carrying the current book and user IDs. It then navigates back, opens the
 * subscription-problem dialog and stops the player with the SUBSCRIPTION reason.
 */
package ru.calvovel.android.playerx.services.player.retry.policy

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.exceptions.SubscriptionBookWithoutSubscriptionException
import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency
import ru.calvovel.android.player.shared.playerx.bookId
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.models.ReasonToStop

class SubscriptionErrorHandler(
    private val playerRepository: ControlPlayerRepository,
    private val playerXServiceDependency: PlayerXServiceDependency,
    private val appNavigator: AppNavigator,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val accountProvider: AccountProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics
) {

    fun handle() {
        // Because this uses GlobalScope, the work outlives the caller and handle() returns
        // immediately. Each call launches its own coroutine, with no guard against repeated calls.
        GlobalScope.launch(coroutineDispatcherProvider.ui()) {

            // A missing controller, media item or user falls back to 0, so the report is still
            // sent.
            val bookId = playerRepository.mediaControllerFlow.value?.currentMediaItem?.bookId ?: 0L
            val userId = accountProvider.user?.userId ?: 0L

            firebaseCrashlytics.recordException(SubscriptionBookWithoutSubscriptionException(bookId, userId))

            appNavigator.back()
            playerXServiceDependency.openDialogSubscriptionProblem()
            playerRepository.stopAndClean(ReasonToStop.SUBSCRIPTION)
        }
    }
}
