/*
 * Serializable grace-period state: an active flag plus an optional start-time string, defaulting
 * to null.
 */
package ru.calvovel.android.subscription.belverex.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BelverexGracePeriodDomain(
    val isActive: Boolean,
    val startAt: String? = null
)
