/*
 * Reads the current paywall's version and passes it to saveLastShownVersion. When no paywall is
 * loaded, it returns without saving anything.
 */
package ru.calvovel.android.subscription.paywall.domain

import ru.calvovel.android.subscription.paywall.domain.repository.LitresSubscriptionPaywallRepository

class SavePaywallShovedVersionUseCase(
    private val litresSubscriptionPaywallRepository: LitresSubscriptionPaywallRepository,
) {
    operator fun invoke() {
        val version = litresSubscriptionPaywallRepository.paywall?.version ?: return
        litresSubscriptionPaywallRepository.saveLastShownVersion(version = version)
    }
}
