/*
 * Sealed parent under which editorial blocks are decoded polymorphically by their serial names.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.Serializable

@Serializable
sealed interface BlockEditorialResponse
