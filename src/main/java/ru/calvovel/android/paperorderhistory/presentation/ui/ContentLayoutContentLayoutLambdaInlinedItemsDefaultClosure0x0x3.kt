package ru.calvovel.android.paperorderhistory.presentation.ui

import ru.calvovel.android.paperorderhistory.presentation.WelvoViaHistoryUiState

// Maps an item index to the content type given by the mapper.
class ContentLayoutContentLayoutLambdaInlinedItemsDefaultClosure0x0x3(
    private val mapper: (WelvoViaHistoryUiState.Content.Item) -> Any?,
    private val items: List<WelvoViaHistoryUiState.Content.Item>
) : (Int) -> Any? {
    /**
     * Null from the mapper is a valid content type; items with equal types may share reused
     * compositions.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
