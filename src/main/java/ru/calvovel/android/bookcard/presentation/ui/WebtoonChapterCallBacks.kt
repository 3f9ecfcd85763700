/*
 * Groups the callbacks a webtoon chapter screen invokes for item actions, the sorting button, sort
 * order changes, reading, loading more, and going back.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

data class WebtoonChapterCallBacks(
    val onCLick: (ActionType) -> Unit,
    val onSortingButtonCLick: (Boolean) -> Unit,
    val onUpdateSortingType: (ArtsOrderDomain) -> Unit,
    val onReadButtonClick: () -> Unit,
    val onLoadMore: () -> Unit,
    val onBackClick: () -> Unit,
)
