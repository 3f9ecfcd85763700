/*
 * Top-level countries response pairing a CountriesPayload with an integer status through
 * BaseResponse's overridden members.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class CountriesResponse(
    override val payload: CountriesPayload,
    override val status: Int
) : BaseResponse<CountriesPayload>()
