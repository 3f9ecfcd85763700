package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item that shows the clipped header of the table of contents.
internal val tocTabLazyItem: @Composable LazyItemScope.() -> Unit = {
    ClippedHeader()
}
