package ru.calvovel.android.subscription.operator.domain

import androidx.annotation.WorkerThread
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.network.helper.LTDomainHelper

/**
 * A use case for setting the subscription domain based on an operator's subscription.
 *
 * @property preferences Preferences for storing subscription settings.
 * @property domainHelper Network domain configuration helper.
 */
@AllOpen
class SetOperatorSubscriptionDomainUseCase(
    private val preferences: BaseLTPreferences,
    private val domainHelper: LTDomainHelper,
) {

    /**
     * Configures the subscription domain based on the provided operator subscription.
     *
     * @param operatorSubscription The operator subscription to use, or null to leave the domain unchanged.
     */
    @WorkerThread
    suspend operator fun invoke(operatorSubscription: OperatorSubscription?) {
        // Only a subscription that has a host can switch the domain.
        val domain = operatorSubscription?.host
        // Both null subscription and null host fall through to the unchanged notification.
        if (operatorSubscription != null && domain != null) {
            // The partner name is written to two keys before the domain switch, so readers see it
            // once the new domain is set.
            preferences.putString(
                "ru.calvovel.android.utils.SubscriptionHelper.PREF_CURRENT_SUBSCRIPTION_PARTNER_NAME",
                operatorSubscription.subscriptionPartner
            )
            preferences.putString(
                "ru.calvovel.android.domain.megafon.PREF_LAST_DOMAIN_SUBSCRIPTION",
                operatorSubscription.subscriptionPartner
            )
            // Writes 1 under this key alongside the partner name.
            preferences.putInt("ru.calvovel.android.domain.megafon", 1)
            domainHelper.setSubscriptionDomain(domain)
        } else {
            // Still notifies so listeners waiting on a domain decision are not left without an
            // answer.
            domainHelper.notifyDomainNotChanged()
        }
    }
}
