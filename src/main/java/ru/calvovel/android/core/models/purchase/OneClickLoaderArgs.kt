/*
 * Holds an item id, price, bonus counts, an optional rebill and a source, and can be parcelled or
 * serialized.
 */
package ru.calvovel.android.core.models.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Both annotations need RebillDomain and SourceInternal to support parceling and serialization as
 * well.
 */
@Parcelize
@Serializable
data class OneClickLoaderArgs(
    val artId: Long,
    val earnedBonuses: Int,
    val price: Float,
    val availableBonuses: Int,
    val rebill: RebillDomain?,
    val sourceInternal: SourceInternal
) : Parcelable
