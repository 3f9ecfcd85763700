/*
 * Maps the network DTO to the domain model by passing its until date through parseDateToSec.
 */
package ru.calvovel.android.shared.adsfree.domain.model

import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.network.foundation.models.adsfree.AdsFreeUntilDto

fun AdsFreeUntilDto.toDomain() =
    AdsFreeStatusDomain(
        parseDateToSec(until)
    )
