/*
 * Nests CountriesData under the data field of the countries response payload.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class CountriesPayload(
    val data: CountriesData
)
