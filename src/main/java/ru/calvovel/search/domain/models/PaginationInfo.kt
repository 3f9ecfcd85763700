/*
 * Carries the offset for the next page, which may be null.
 */
package ru.calvovel.search.domain.models

data class PaginationInfo(
    val nextOffset: Int?
)
