package ru.calvovel.android.reader.readernew.additional.lists.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Пустое содержимое для ListsTopBar.
 */
internal class ListsTopBarContent : @Composable (RowScope) -> Unit {
    /**
     * Draws nothing, so the top bar row gets no extra items from this content.
     */
    @Composable
    override fun invoke(content: RowScope) {
    }
}
