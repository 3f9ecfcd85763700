/*
 * Holds the decoded channels array, keeping each StoryNetworkModel in the order received.
 */
package ru.calvovel.android.network.foundation.models.story

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoryResponseList(@SerialName("channels") val channels: List<StoryNetworkModel>)
