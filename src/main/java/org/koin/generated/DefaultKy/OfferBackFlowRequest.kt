package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Annotated for both Gson and kotlinx.serialization, so either serializer uses the same field
 * names.
 */
@Serializable
class OfferBackFlowRequest(
    @SerializedName("commId") private val commId: String,
    @SerializedName("rType") private val rType: String,
)
