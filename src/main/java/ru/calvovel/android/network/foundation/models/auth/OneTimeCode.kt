/*
 * Carries a single code string as a serializable model, labelled with a differing OpenAPI schema
 * name.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("OneTimeAuthCodeResponse")
@Serializable
data class OneTimeCode(
    val code: String,
) { companion object }
