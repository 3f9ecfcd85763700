/*
 * Copies the grace period's isActive flag and startAt value from the network model into its domain
 * counterpart, field for field.
 */
package ru.calvovel.android.subscription.belverex.data.mapper

import ru.calvovel.android.network.foundation.models.user.subscription.BelverexGracePeriodData
import ru.calvovel.android.subscription.belverex.domain.model.BelverexGracePeriodDomain

fun BelverexGracePeriodData.toDomain(): BelverexGracePeriodDomain {
    return BelverexGracePeriodDomain(
        isActive = this.isActive,
        startAt = this.startAt
    )
}
