/*
 * Holds an author's id and full name; @Parcelize generates the Parcelable code and @Serializable
 * the serializer.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PurchaseAuthorShortDomain(
    val id: Long,
    val fullName: String
) : Parcelable
