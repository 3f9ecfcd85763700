/*
 * Holds a chapter's title together with its ordered webtoon items.
 */
package ru.calvovel.android.webtoon.presentation.ui.model

data class WebtoonChapter(
    val title: String,
    val items: List<WebtoonItem>
)
