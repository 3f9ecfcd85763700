/*
 * Builds the domain arts model from the network one, sending anyArts through its mapper and
 * passing renewAt and specialSetArts through unchanged.
 */
package ru.calvovel.android.subscription.belverex.data.mapper

import ru.calvovel.android.network.foundation.models.user.subscription.BelverexArtsData
import ru.calvovel.android.subscription.belverex.domain.model.BelverexArtsDomain

fun BelverexArtsData.toDomain(): BelverexArtsDomain {
    return BelverexArtsDomain(
        anyArts = anyArts.toDomain(),
        renewAt = renewAt,
        specialSetArts = specialSetArts
    )
}
