/*
 * Converts the network arts payload into its domain model, passing the nested max price through
 * its own mapper and copying amount as is.
 */
package ru.calvovel.android.subscription.belverex.data.mapper

import ru.calvovel.android.network.foundation.models.user.subscription.BelverexAnyArtsData
import ru.calvovel.android.subscription.belverex.domain.model.BelverexAnyArtsDomain

fun BelverexAnyArtsData.toDomain(): BelverexAnyArtsDomain {
    return BelverexAnyArtsDomain(
        maxPrice = maxPrice.toDomain(),
        amount = amount,
    )
}
