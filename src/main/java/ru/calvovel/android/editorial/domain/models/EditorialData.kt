/*
 * Pairs a list of editorials with a nullable nextPage string.
 */
package ru.calvovel.android.editorial.domain.models

data class EditorialData (
    val editorialCollection: List<Editorial>,
    val nextPage: String?
)
