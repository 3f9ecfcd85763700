/*
 * Holds four Float account amounts as the short serializable implementation of the sealed
 * UserAccountModel, tagged with an OpenAPI schema name.
 */
package ru.calvovel.android.network.foundation.models.user.account

import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ShortUserAccountSerializer")
data class ShortUserAccountModel(
    override val display: Float,
    override val real: Float,
    override val full: Float,
    override val bonus: Float
) : UserAccountModel
