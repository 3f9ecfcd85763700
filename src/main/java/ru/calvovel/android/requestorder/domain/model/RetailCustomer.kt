package ru.calvovel.android.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Who picks up a paper-book (retail) order. */
@Serializable
@Parcelize
data class RetailCustomer(
    val fullName: String,
    val email: String,
    val phone: String,
) : Parcelable
