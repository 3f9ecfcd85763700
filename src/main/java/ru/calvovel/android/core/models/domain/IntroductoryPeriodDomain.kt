/*
 * Holds an Int value with its DurationTermDomain term and a Float price, and can be serialized and
 * written to a Parcel.
 */
package ru.calvovel.android.core.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class IntroductoryPeriodDomain(
    val value: Int,
    val term: DurationTermDomain,
    val price: Float,
) : Parcelable
