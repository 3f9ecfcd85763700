/*
 * Holds an author's numeric id, full name and an optional image URL.
 */
package ru.calvovel.android.core.models

data class SequenceAuthorDomain(
    val id: Int,
    val fullName: String,
    val imageUrl: String?
)
