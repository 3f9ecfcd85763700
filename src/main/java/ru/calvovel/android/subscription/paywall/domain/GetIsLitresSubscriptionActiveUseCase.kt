/*
 * A contract with one method, called like a function, that returns a Boolean synchronously.
 */
package ru.calvovel.android.subscription.paywall.domain

interface GetIsLitresSubscriptionActiveUseCase {
    operator fun invoke(): Boolean
}
