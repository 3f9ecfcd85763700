/*
 * Compares the user's stored operator subscriptions with a fresh list and, when they differ
 * meaningfully and credentials exist, saves the new list through a full user update and notifies
 * listeners. Change detection and credentials are both resolved before anything is written.
 */
package ru.calvovel.android.account.domain.subscription

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.subscription.OperatorSubscription

class UpdateUserSubscriptionsScenario(
    private val isSubscriptionChangedUseCase: IsSubscriptionChangedUseCase,
    private val fullUpdateUserUseCase: FullUpdateUserUseCase,
    private val userNotifyProvider: UserNotifyProvider,
    private val getUserAuthCredentialsUseCase: GetUserCredentialsUseCase,
) {
    suspend operator fun invoke(currentUser: User, operatorSubscriptions: List<OperatorSubscription>) {
        val isSubscriptionChanged =
            isSubscriptionChangedUseCase(currentUser.operatorSubscriptions, operatorSubscriptions)
        // Fetched even when nothing changed.
        val credentials = getUserAuthCredentialsUseCase()
        // Without credentials nothing is stored or announced, even if the subscriptions changed.
        if (isSubscriptionChanged && credentials != null) {
            // Copying into a new ArrayList keeps later changes to the caller's list from reaching
            // the user object.
            currentUser.operatorSubscriptions = ArrayList(operatorSubscriptions)
            fullUpdateUserUseCase(currentUser, credentials)
            // Notification follows the full update, so listeners react to saved data.
            userNotifyProvider.notifySubscriptionUpdate()
        }
    }
}
