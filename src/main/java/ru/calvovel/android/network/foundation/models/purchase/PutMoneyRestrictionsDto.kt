/*
 * Serializable pair of money amounts, min and max, that carries the lower and upper limits of a
 * put-money restriction.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("PutMoneyRestrictions")
public data class PutMoneyRestrictionsDto(
    public val min: MoneyDto,
    public val max: MoneyDto,
)
