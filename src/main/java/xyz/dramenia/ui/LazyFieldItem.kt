package xyz.dramenia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Item content that renders the screenshot item at the given index with the form state. */
internal fun lazyFieldItem(
    items: List<ImageData>,
    formState: ScreenshotFieldCallbacks,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    ScreenshotListItem(item, formState)
}
