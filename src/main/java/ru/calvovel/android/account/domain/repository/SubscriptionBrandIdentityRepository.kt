/*
 * Declares one suspend call that returns every operator subscription brand as a list.
 */
package ru.calvovel.android.account.domain.repository

import ru.calvovel.android.core.models.subscription.OperatorSubscriptionBrand

interface SubscriptionBrandIdentityRepository {
    suspend fun getSubscriptionBrandIdentity(): List<OperatorSubscriptionBrand>
}
