/*
 * Bundles ids, an offer list, a source history and a hide flag into one immutable value that can
 * travel as a Parcelable or as serialized data.
 */
package ru.calvovel.android.core.models.dravazo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

/**
 * With both annotations, every property type, including SecondaryDravaZoDomain and
 * SourceInternalHistory, must itself be serializable and parcelable, or compilation fails.
 */
@Serializable
@Parcelize
data class ShortennedFlowOfferListArgs(
    val artId: Long,
    val planIds: List<Long>,
    val offerList: List<SecondaryDravaZoDomain>,
    val sourceInternalHistory: SourceInternalHistory,
    val shouldHidePpdOffer: Boolean,
) : Parcelable
