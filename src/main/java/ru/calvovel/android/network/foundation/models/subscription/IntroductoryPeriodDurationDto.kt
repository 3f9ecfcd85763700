/*
 * Gives an introductory period length as an integer count of term units; value 3 means three units
 * of term.
 */
package ru.calvovel.android.network.foundation.models.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.DurationTermDto
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Value is not range-checked, so zero or negative counts decode unchanged.
 */
@Serializable
@OpenApiName("IntroductoryPeriodDuration")
data class IntroductoryPeriodDurationDto(
    val value: Int,
    val term: DurationTermDto,
)
