/*
 * Suspend contract for clearing the book-to-operator-subscription data.
 */
package ru.calvovel.android.account.domain.logout

interface ClearBookIdToOperatorSubscriptionUseCase {
    suspend operator fun invoke()
}
