/*
 * Describes the products a checkout can start for. Each variant carries a source history that may
 * be null; the analytics helper replaces a null source with unknown. The subscription variant adds
 * a regular base price, a month count, a plan type and an optional context book id.
 */
package ru.calvovel.android.checkout.analytics.helper

import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

sealed interface Product {
    val sourceInternalHistory: SourceInternalHistory?

    data class LitresBelverex(
        val price: Float,
        val classId: Int,
        override val sourceInternalHistory: SourceInternalHistory?
    ) : Product

    data class LitresSubscription(
        val price: Float,
        val basePrice: Float,
        val classId: Int,
        val monthCount: Int,
        val subscriptionPlanType: SubscriptionPlanTypeDomain?,
        val contextBookId: Long? = null,
        override val sourceInternalHistory: SourceInternalHistory?
    ) : Product
}
