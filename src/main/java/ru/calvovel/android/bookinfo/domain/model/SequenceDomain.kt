/*
 * Holds one book sequence's id, name and counts, plus nullable extras such as authors, top and
 * newest ids, rating and subscription flag.
 */
package ru.calvovel.android.bookinfo.domain.model

import ru.calvovel.android.core.models.SequenceAuthorDomain

/**
 * As a data class, equality and copy cover all twelve constructor fields.
 */
public data class SequenceDomain(
    val id: Long,
    val name: String,
    val artsCount: Int,
    val uniqueArtsCount: Int,
    val reviewsCount: Int,
    val authors: List<SequenceAuthorDomain>?,
    val topArtsIds: List<Long>?,
    val newestArtsIds: List<Int>?,
    val averageRate: Float?,
    val description: String?,
    val parentId: Long?,
    val isSubscribed: Boolean?
)
