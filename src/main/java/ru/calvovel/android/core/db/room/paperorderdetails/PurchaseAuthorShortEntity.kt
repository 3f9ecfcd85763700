/*
 * A serializable holder for one author's full name, keyed as "fullName".
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseAuthorShortEntity(
    @SerialName("fullName")
    val fullName: String,
)
