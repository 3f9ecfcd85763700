/*
 * A stateless serializable singleton that implements BlockEditorialResponse and carries no fields.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.Serializable

@Serializable
object UnknownEditorialBlock : BlockEditorialResponse
