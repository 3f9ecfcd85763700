/*
 * Describes a file by its id, MIME type and pixel dimensions.
 */
package ru.calvovel.android.webtoon.domain.model

data class WebtoonFileDomain(
    val id: String,
    val mime: String,
    val width: Int,
    val height: Int
)
