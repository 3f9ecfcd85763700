/*
 * Holds one A/B test assignment, pairing a numeric test id with an AbTestGroup, serializable
 * through kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("ABTestSerializer")
@Serializable
data class UserAbTest(
    val id: Long,
    val group: AbTestGroup
)
