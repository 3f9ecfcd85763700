/*
 * Decodes a response envelope whose "data" key holds the detailed account model.
 */
package ru.calvovel.android.network.foundation.models.user.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class DetailedUserAccountPayload(
    @SerialName("data")
    public val data: DetailedUserAccountModel,
) {

    public companion object
}
