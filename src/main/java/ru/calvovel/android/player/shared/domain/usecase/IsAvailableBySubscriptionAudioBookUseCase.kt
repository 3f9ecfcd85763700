/*
 * Decides whether an audiobook may be played under subscription rules. It refuses full playback of
 * an unowned book outside the main subscription. It also refuses full playback of an unowned,
 * non-free subscription book when free reading is off and the user has no operator subscriptions.
 * It first awaits the operator-subscription check on the IO dispatcher, then reads the app
 * configuration and the current user. Only the second refusal is also recorded to Crashlytics as a
 * non-fatal exception.
 */
package ru.calvovel.android.player.shared.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.withContext

import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.exceptions.TryOpenSubscriptionBookException

class IsAvailableBySubscriptionAudioBookUseCase(
    private val subscriptionHelperWrapper: SubscriptionHelperWrapper,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val accountProvider: AccountProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics
) {

    suspend operator fun invoke(book: DetailedBookDomain, forFragment: Boolean): Boolean {
        // The call's result is not used here; only its completion is awaited before the checks
        // below run.
        withContext(coroutineDispatcherProvider.io()) {
            subscriptionHelperWrapper.checkUserForOperatorSubscription("audio")
        }

        val configuration = appConfigurationProvider.getAppConfiguration()

        val isBookAvailableByMainSubScr = book.availBySubscr == 1
        val isReadFreeByConfiguration = configuration.isReadFree
        val isUserWithoutOperatorSubscription =
            accountProvider.getUser()?.getOperatorSubscriptions().isNullOrEmpty()

        // Fragment playback and owned books skip both refusals; for example, an unowned full play
        // with availBySubscr 0 returns false here.
        if (!forFragment && !isBookAvailableByMainSubScr && !book.isMine) {
            logger.i("Book is not available by subscription to play, bookID: " + book.hubId)
            return false
        } else if (!forFragment
            && !book.isMine
            && !isReadFreeByConfiguration
            && !book.isFree
            && isBookAvailableByMainSubScr
            && isUserWithoutOperatorSubscription
        ) {
            // Reaching this point means a subscription-only book with free reading off and no
            // operator subscription; a missing user id is reported as 0.
            firebaseCrashlytics.recordException(
                TryOpenSubscriptionBookException(
                    book.hubId,
                    accountProvider.getUser()?.userId ?: 0
                )
            )
            return false
        }
        return true
    }

}
