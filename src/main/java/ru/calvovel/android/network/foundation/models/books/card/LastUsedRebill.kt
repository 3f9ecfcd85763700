/*
 * Serializable record of a previously used rebill, read from snake_case keys; every field defaults
 * to null, so any key may be absent.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastUsedRebill(
    @SerialName("id")
    val id: Long? = null,
    @SerialName("payment_method")
    val paymentMethod: Int? = null,
    @SerialName("payment_system_id")
    val paymentSystemId: Int? = null,
    @SerialName("info")
    val info: LastUsedRebillInfo? = null
    )
