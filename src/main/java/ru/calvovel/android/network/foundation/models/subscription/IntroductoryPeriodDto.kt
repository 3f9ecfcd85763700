/*
 * Describes an introductory subscription offer as a duration paired with the price charged for it.
 */
package ru.calvovel.android.network.foundation.models.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.purchase.MoneyDto
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Neither field has a default, so decoding fails when duration or price is missing.
 */
@Serializable
@OpenApiName("IntroductoryPeriodSerializer")
data class IntroductoryPeriodDto(
    val duration: IntroductoryPeriodDurationDto,
    val price: MoneyDto,
)
