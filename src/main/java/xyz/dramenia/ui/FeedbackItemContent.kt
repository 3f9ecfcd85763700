/*
 * Adds one lazy-list row per ImageData, each a PreviewDialogListItem, and every row gets the same
 * MutableState, so a write from one row is seen by all.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

public fun LazyListScope.imageSelectionItems(
    items: List<ImageData>,
    selection: MutableState<Boolean>,
) {
  items(items) { item -> PreviewDialogListItem(item, selection) }
}
