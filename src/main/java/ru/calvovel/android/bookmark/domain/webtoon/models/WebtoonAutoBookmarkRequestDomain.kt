/*
 * Carries an auto bookmark for upload, with every field required and non-null.
 */
package ru.calvovel.android.bookmark.domain.webtoon.models

data class WebtoonAutoBookmarkRequestDomain(
    val id: String,
    val createdAt: String,
    val pageNumber: Int,
    val version: Long,
    val deviceName: String,
    val percent: Float
)
