/*
 * Describes a soft-update alert decoded with kotlinx.serialization: its version, reminder
 * thresholds, localized title and description, and one required action plus one optional one.
 */
package ru.calvovel.android.softhardupdate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing day count or secondary action decodes as null, while every other key must be present
 * or decoding fails.
 */
@Serializable
data class SoftUpdateDto(
    @SerialName("alert_version") val alertVersion: Int,
    @SerialName("days_until_remind") val daysUntilRemind: Int? = null,
    @SerialName("app_launches_until_remind") val appLaunchesUntilRemind: Int,
    val title: LocalizedTextDto,
    val description: LocalizedTextDto,
    @SerialName("primary_action") val primaryAction: SoftHardUpdateActionDto,
    @SerialName("secondary_action") val secondaryAction: SoftHardUpdateActionDto? = null,
)
