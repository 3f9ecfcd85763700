/*
 * A contract with one method, called like a function, that returns a Boolean synchronously.
 */
package ru.calvovel.android.subscription.paywall.domain

interface LitresSubscriptionPaywallIsRuContentLanguageUseCase {
    operator fun invoke(): Boolean
}
