/*
 * Renders one slot of a lazy list: for the given index it reads items[index], then draws a
 * BookItemShimmer placeholder inside the block handed to callComposable with the composer.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable

internal class HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x4(private val items: List<*>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * The scope and changed arguments are not read; an index past the list end throws at the
     * lookup, before any placeholder is drawn.
     */
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        // The item itself is not used, every entry shows the same placeholder
        items[index]
        BookItemShimmer()
    }
}
