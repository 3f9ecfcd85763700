/*
 * Bundles an item id, its price and an analytics source into one argument object for passing
 * between screens.
 */
package ru.calvovel.android.core.models.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternalHistory

/**
 * Every property type must support both kotlinx serialization and parceling.
 */
@Serializable
@Parcelize
data class BriviToArgs(
    val artId: Long,
    val price: Float,
    val sourceInternalHistory: SourceInternalHistory
) : Parcelable
