/*
 * Holds a hard-update prompt: two nullable version-code bounds kept as strings, a title and
 * description, a required primary action and an optional secondary one.
 */
package ru.calvovel.android.core.models.softhardupdate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The two annotations let one instance travel in Android bundles and be read from or written to
 * kotlinx serialization formats.
 */
@Parcelize
@Serializable
data class HardUpdateDomain(
    val fromVersionCodeIncludedAndAbove: String?,
    val earlierThanVersionCodeIncluded: String?,
    val title: String,
    val description: String,
    val primaryAction: SoftHardUpdateActionDomain,
    val secondaryAction: SoftHardUpdateActionDomain?
): Parcelable
