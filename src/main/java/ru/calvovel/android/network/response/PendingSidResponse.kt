/*
 * Adds a status read from the "status" key to SidResponse; one constructor copies sid, city,
 * currency, country and region from an existing response.
 */
package ru.calvovel.android.network.response

import com.google.gson.annotations.SerializedName

class PendingSidResponse : SidResponse {
    @SerializedName("status")
    private var status: String

    constructor(sidResponse: SidResponse, status: String) : super(sidResponse.sid, sidResponse.city,
            sidResponse.currency, sidResponse.country, sidResponse.region) {
        this.status = status
    }

    /**
     * Comparison ignores case, so "Authorized" also matches.
     */
    fun isAuthorized() = "authorized".equals(status, true)

    fun isPending() = "pending".equals(status, true)

    constructor(sid: String,
                city: String?,
                currency: String,
                country: String?,
                region: String?,
                status: String) : super(sid, city, currency, country, region) {
        this.status = status
    }
}
