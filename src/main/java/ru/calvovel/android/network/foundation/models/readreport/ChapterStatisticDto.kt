/*
 * Holds a single chapter index, serialized under the snake_case name "chapter_index".
 */
package ru.calvovel.android.network.foundation.models.readreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChapterStatisticDto(
    @SerialName("chapter_index") val chapterIndex: Int,
)
