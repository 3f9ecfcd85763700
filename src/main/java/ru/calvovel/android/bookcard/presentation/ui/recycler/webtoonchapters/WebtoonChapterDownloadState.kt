/*
 * Lists the four download states a webtoon chapter can be in; each state is a data object with no
 * fields.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters

sealed interface WebtoonChapterDownloadState {
    data object Downloading : WebtoonChapterDownloadState
    data object Downloaded : WebtoonChapterDownloadState
    data object NotLoaded : WebtoonChapterDownloadState
    data object NotApplicable : WebtoonChapterDownloadState
}
