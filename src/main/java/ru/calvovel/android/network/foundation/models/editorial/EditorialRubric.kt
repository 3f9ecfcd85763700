/*
 * Serializable rubric that carries only a name, annotated with the OpenAPI schema name it
 * corresponds to.
 */
package ru.calvovel.android.network.foundation.models.editorial

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("EditorialCollectionRubricSerializer")
data class EditorialRubric(
    val name: String
)
