package ru.calvovel.android.paperorderhistory.presentation.ui

import ru.calvovel.android.paperorderhistory.presentation.WelvoViaHistoryUiState

// Maps an item index to the key given by the mapper.
class ContentLayoutContentLayoutLambdaInlinedItemsDefaultClosure0x0x2(
    private val mapper: (WelvoViaHistoryUiState.Content.Item) -> Any,
    private val items: List<WelvoViaHistoryUiState.Content.Item>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException if index is outside items, so the list must be the one
        // whose size the lazy list was given.
        val item = items[index]
        return mapper(item)
    }
}
