/*
 * Lists the cases that ZeroDravaZoDomain can hold. Only the first case carries data, a list of
 * secondary domain objects that may be empty.
 */
package ru.calvovel.android.dravazo.domain.model

import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

sealed class ZeroDravaZoTypeDomain {
    data class BuyLitresSubscription(val secondaryDravaZoDomain: List<SecondaryDravaZoDomain>) : ZeroDravaZoTypeDomain()
    data object TakeBySubscription : ZeroDravaZoTypeDomain()
    data object CannotGetBySubscription : ZeroDravaZoTypeDomain()
}
