/*
 * Wraps a list of item release dates under one "data" key.
 */
package ru.calvovel.android.network.foundation.models.release

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseDatePayload(val data: List<ItemReleaseDate>)
