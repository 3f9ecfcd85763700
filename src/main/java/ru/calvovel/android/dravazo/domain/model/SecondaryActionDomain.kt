/*
 * Pairs a secondary action type with its full price info so both can be passed as one Parcelable.
 */
package ru.calvovel.android.dravazo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain

@Parcelize
class SecondaryActionDomain (
    val type: SecondaryActionTypeDomain,
    val fullPriceInfoDomain: DravaZoFullPriceInfoDomain
) : Parcelable
