package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One widget of an ELK response: its type, load links, payload and item properties (the element
 * order ElkDataSerializers reads). Every field is optional.
 */
@Serializable
@SerialName("sid.sdk.ui.models.root.Item")
data class ElkSection(
    val type: String? = null,
    val load: String? = null,
    val loadLite: String? = null,
    val data: ELKDataResponse? = null,
    val property: ItemProperty? = null,
)
