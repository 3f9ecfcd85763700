/*
 * Holds a search query paired with its corrected form.
 */
package ru.calvovel.search.data

data class CorrectionInfoItem(
    val sourceQuery: String,
    val fixedQuery: String
)
