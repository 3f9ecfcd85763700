/*
 * Holds one secondary offer: whether it is preferred, which kind it is, its price data, optional
 * bonus data and its plan ids.
 */
package ru.calvovel.android.core.models.domain.dravazo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The class can be put in an Android Parcel and serialized; a missing userBonusesInfoDomain
 * defaults to null.
 */
@Parcelize
@Serializable
data class SecondaryDravaZoDomain(
    val isPreferred: Boolean,
    val type: SecondaryDravaZoTypeDomain,
    val fullPriceInfoDomain: DravaZoFullPriceInfoDomain,
    val userBonusesInfoDomain: UserBonusesInfoDomain? = null,
    val planIds: List<Long>,
) : Parcelable
