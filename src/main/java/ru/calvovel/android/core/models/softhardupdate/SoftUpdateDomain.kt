/*
 * Holds a soft-update prompt's text, actions and reminder thresholds, serializable with
 * kotlinx.serialization and Parcelable for passing between Android components.
 */
package ru.calvovel.android.core.models.softhardupdate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only daysUntilRemind and secondaryAction may be null; the launch count and primary action are
 * always required.
 */
@Serializable
@Parcelize
data class SoftUpdateDomain (
    val alertVersion: Int,
    val daysUntilRemind: Int?,
    val appLaunchesUntilRemind: Int,
    val title: String,
    val description: String,
    val primaryAction: SoftHardUpdateActionDomain,
    val secondaryAction: SoftHardUpdateActionDomain?
): Parcelable
