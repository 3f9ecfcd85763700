/*
 * Top-level response model: Gson reads the JSON key "property" into partnerProperty, and absent
 * fields stay null.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RootELKResponse(

    @SerializedName("property")
    val partnerProperty: PartnerProperty? = null,

    @SerializedName("sections")
    val sections: List<ElkSection>? = null

)
