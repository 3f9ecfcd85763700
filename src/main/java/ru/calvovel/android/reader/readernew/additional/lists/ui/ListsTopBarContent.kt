/*
 * Supplies row content that composes nothing, for a top bar slot that needs a value but stays
 * empty.
 */
package ru.calvovel.android.reader.readernew.additional.lists.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable

/**
 * Пустое содержимое для ListsTopBar.
 */
internal class ListsTopBarContent : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The row scope and changed flags are received but not used.
     */
    override fun invoke(content: RowScope, composer: Composer, changed: Int) = callComposable(composer, 0) {
    }
}
