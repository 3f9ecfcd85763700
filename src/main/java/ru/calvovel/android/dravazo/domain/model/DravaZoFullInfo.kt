package ru.calvovel.android.dravazo.domain.model

import ru.calvovel.android.core.models.book.domain.PromotionDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

/**
 * secondaryAction and zeroDravaZo may be null, while the primary offer is always present.
 */
data class DravaZoFullInfo(
    val secondaryDravaZoList: List<SecondaryDravaZoDomain>,
    val primaryDravaZo: PrimaryDravaZoDomain,
    val secondaryAction: SecondaryActionDomain?,
    val zeroDravaZo: ZeroDravaZoDomain?,
    val promotions: List<PromotionDomain>,
)
