/*
 * SingleLiveEvent carrying a book id and an optional webtoon chapter id to open.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.core.mvvm.SingleLiveEvent

data class OpenReaderEvent(
    val bookId: Long,
    val webtoonChapterId: Long? = null,
) : SingleLiveEvent
