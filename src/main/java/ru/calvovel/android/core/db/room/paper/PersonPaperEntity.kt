/*
 * Holds one person as serializable data keyed id, full_name and optional role.
 */
package ru.calvovel.android.core.db.room.paper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent role key decodes to null through its default value.
 */
@Serializable
data class PersonPaperEntity(
    @SerialName("id") val id: Long,
    @SerialName("full_name") val fullName: String,
    @SerialName("role") val role: String? = null
)
