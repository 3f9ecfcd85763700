/*
 * Bundles filter queries with an optional history source into one value that can be both
 * serialized and parcelled, so it can pass between screens as arguments.
 */
package ru.calvovel.android.core.models.arts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.FilterQuery

@Serializable
@Parcelize
data class ExtraDataFromDeeplinkArgs(
    val queries: List<FilterQuery>,
    val sourceInternalHistory: SourceInternalHistory?,
) : Parcelable
