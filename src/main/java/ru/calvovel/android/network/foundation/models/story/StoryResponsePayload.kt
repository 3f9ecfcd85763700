/*
 * Wraps a StoryResponseList under a required top-level data key.
 */
package ru.calvovel.android.network.foundation.models.story

import kotlinx.serialization.Serializable

@Serializable
data class StoryResponsePayload(
    val data: StoryResponseList
)
