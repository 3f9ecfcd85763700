/*
 * Models a person search hit whose "instance" field decodes into PersonListResponse.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.PersonListResponse

@SerialName(SearchItemPerson.TYPE)
@Serializable
data class SearchItemPerson(
    @SerialName("instance")
    val data: PersonListResponse
) : SearchItemResponse {
    companion object {
        const val TYPE = "person"
    }
}
