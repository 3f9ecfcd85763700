/*
 * Decides whether subscribing to book updates is offered, based on the current account's email.
 */
package ru.calvovel.android.bookcard.domain

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.account.managers.AccountManager

@StabilityInferred(parameters = 0)
class IsSubscribeToBookUpdateAvailableUseCase(private val accountManager: AccountManager) {
    /**
     * False when there is no user, or the email is null or blank.
     */
    operator fun invoke(): Boolean =
        !accountManager.user?.email.isNullOrBlank()
}
