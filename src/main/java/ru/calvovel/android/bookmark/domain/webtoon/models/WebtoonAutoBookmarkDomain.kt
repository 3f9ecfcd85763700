/*
 * Holds one chapter's auto bookmark position; version, deviceName and percent may be absent.
 */
package ru.calvovel.android.bookmark.domain.webtoon.models

data class WebtoonAutoBookmarkDomain(
    val chapterId: Long,
    val id: String,
    val createdAt: String,
    val pageNumber: Int,
    val version: Long?,
    val deviceName: String?,
    val percent: Float?
)
