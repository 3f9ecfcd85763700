/*
 * Maps snake_case JSON keys to a churn-survey flag and an optional redirect URL.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("SubscriptionChurnSurveySerializer")
data class SubscriptionProlongCancelData(
    @SerialName("is_churn_survey_needed")
    val isChurnSurveyNeeded: Boolean,
    @SerialName("redirect_url")
    val redirectUrl: String?
)
