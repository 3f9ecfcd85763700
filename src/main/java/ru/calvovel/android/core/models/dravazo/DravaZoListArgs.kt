/*
 * Carries an art id, a list of secondary items and an analytics source as one value that Android
 * can parcel and kotlinx.serialization can encode.
 */
package ru.calvovel.android.core.models.dravazo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

/**
 * Both annotations need every property type to be parcelable and serializable as well.
 */
@Parcelize
@Serializable
data class DravaZoListArgs(
    val artId: Long,
    val secondaryDravaZoList: List<SecondaryDravaZoDomain>,
    val sourceInternalHistory: SourceInternalHistory
) : Parcelable
