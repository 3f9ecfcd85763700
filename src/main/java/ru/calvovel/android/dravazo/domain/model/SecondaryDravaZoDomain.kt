/*
 * Bundles a SecondaryDravaZo type and preferred flag with its price info into one Parcelable
 * value.
 */
package ru.calvovel.android.dravazo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * userBonusesInfoDomain defaults to null, so callers may omit it.
 */
@Parcelize
data class SecondaryDravaZoDomain(
    val isPreferred: Boolean,
    val type: SecondaryDravaZoTypeDomain,
    val fullPriceInfoDomain: DravaZoFullPriceInfoDomain,
    val userBonusesInfoDomain: UserBonusesInfoDomain? = null,
) : Parcelable
