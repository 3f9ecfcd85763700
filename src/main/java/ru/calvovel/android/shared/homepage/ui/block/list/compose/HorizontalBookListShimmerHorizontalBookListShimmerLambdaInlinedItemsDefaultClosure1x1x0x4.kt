package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composes one shimmer placeholder per list entry, whatever the entry holds.
 */
internal class HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x4(private val items: List<*>) :
    @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // The item itself is not used, every entry shows the same placeholder
        items[index]
        // Every index renders the same placeholder, so only the list size shapes the row.
        BookItemShimmer()
    }
}
