/*
 * Holds one library's detailed record as decoded from JSON by kotlinx.serialization, with
 * snake_case keys mapped to the properties.
 */
package ru.calvovel.android.network.foundation.models.user.library

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Keys for properties with defaults may be missing from the JSON. Every other key must be present,
 * though title, host and blockingInfo may hold null. The email property reads the "mail" key.
 */
@Serializable
@OpenApiName("DetailedLibrarySerializer")
data class LibraryModel(
    val title: String?,
    val logo: LibraryLogo,
    val host: String?,
    val id: Long,
    @SerialName("libhouse_group")
    val libhouseGroup: Long? = null,
    @SerialName("library_card_number_id")
    val libraryCardNumberId: Int? = null,
    @SerialName("show_library_page")
    val showLibraryPage: Boolean,
    @SerialName("is_blocked")
    val isBlocked: Boolean,
    @SerialName("blocking_info")
    val blockingInfo: UserLibraryBlockingInfo?,
    val phone: String? = null,
    @SerialName("mail")
    val email: String? = null,
    @SerialName("html_description")
    val htmlDescription: String? = null,
    @SerialName("library_cardholder_name")
    val libraryCardholderName: String? = null
)
