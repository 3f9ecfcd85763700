/*
 * Serializable payload whose JSON key "data" holds a list of UserLocalBookInProcess entries.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.Serializable

@Serializable
data class UserLocalBookUploadPayload(
    val data: List<UserLocalBookInProcess>
)
