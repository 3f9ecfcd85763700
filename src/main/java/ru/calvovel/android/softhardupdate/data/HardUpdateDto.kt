/*
 * Holds a hard update prompt as decoded from serialized data: an optional version range, localized
 * title and description, and primary and optional secondary actions.
 */
package ru.calvovel.android.softhardupdate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HardUpdateDto(
    @SerialName("version_range_included") val versionRangeIncluded: SoftHardUpdateVersionRangeIncludedDto?,
    @SerialName("title") val title: LocalizedTextDto,
    @SerialName("description") val description: LocalizedTextDto,
    @SerialName("primary_action") val primaryAction: SoftHardUpdateActionDto,
    @SerialName("secondary_action") val secondaryAction: SoftHardUpdateActionDto? = null,
)
