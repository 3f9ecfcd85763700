/*
 * Serializable renewal record with an activity check on its status code.
 */
package ru.calvovel.android.subscription.belverex.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BelverexRenewDomain(
    val status : Int? = null,
    val tariffId : Int,
    val price : BelverexPriceDomain,
    val date : String,
    val duration : Int,
    val renewTariffId : Int
){
    /**
     * A null or non-1 status counts as inactive.
     */
    fun isActive() = status == 1
}
