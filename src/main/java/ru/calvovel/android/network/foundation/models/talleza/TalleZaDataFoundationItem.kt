/*
 * Holds three optional JSON fields: "cover_url" as a string, and "art_type" and "art_id" as Ints.
 * Each field is null when its key is absent. The class carries an OpenApiName annotation with the
 * value GiftInfoSerializer.
 */
package ru.calvovel.android.network.foundation.models.talleza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("GiftInfoSerializer")
@Serializable
data class TalleZaDataFoundationItem(
    @SerialName("cover_url") val coverUrl: String? = null,
    @SerialName("art_type") val artType: Int? = null,
    @SerialName("art_id") val artId: Int? = null
) {
    companion object
}
