/*
 * Deserializes the user's role flags and library list from snake_case JSON keys; toLibraryDomain
 * reads only isLibrarian.
 */
package ru.calvovel.android.network.foundation.models.user.library

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * A missing flag defaults to false, but an explicit JSON null stays null. The libraries field has
 * no default, so it is required.
 */
@Serializable
@OpenApiName("DetailedUserLibraryInfoSerializer")
data class UserLibraryInfo (
    @SerialName("is_librarian")
    val isLibrarian: Boolean? = false,
    @SerialName("is_library_user")
    val isLibraryUser: Boolean? = false,
    @SerialName("is_library_domain")
    val isLibraryDomain: Boolean? = false,
    val libraries: List<LibraryModel>
)
