/*
 * Carries a customer's full name, email and phone, both parcelable and serializable.
 */
package ru.calvovel.android.core.models.purchase

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import android.os.Parcelable

@Parcelize
@Serializable
data class CustomerInfoArgs(
    val fullName: String,
    val email: String,
    val phone: String
) : Parcelable
