/*
 * Bundles a primary offer's type with its full price info, display priority and plan ids; only the
 * user-bonus info is optional, defaulting to null so callers may leave it out.
 */
package ru.calvovel.android.dravazo.domain.model

import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.UserBonusesInfoDomain

data class PrimaryDravaZoDomain(
    val type: PrimaryDravaZoTypeDomain,
    val fullPriceInfoDomain: DravaZoFullPriceInfoDomain,
    val displayPriority: DravaZoDisplayPriorityDomain,
    val userBonusesInfoDomain: UserBonusesInfoDomain? = null,
    val planIds: List<Long>,
)
