package ru.calvovel.android.subscription.common.domain.repository

/**
 * [SubscriptionUpsellDontShowAgainRepository] is used to get/set "do not show subscription upsell dialog again" checkbox.
 */
interface SubscriptionUpsellDontShowAgainRepository {
    /**
     * Get status of subscription upsell dialog checkbox "do not show again".
     *
     * @return status of subscription upsell dialog checkbox "do not show again".
     */
    fun getSubscriptionUpsellDontShowAgainStatus(): Boolean

    /**
     * Set subscription upsell dialog checkbox "do not show again".
     */
    fun setSubscriptionUpsellDontShowAgain()
}
